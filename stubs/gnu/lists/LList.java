// Stand-in for Kawa's gnu.lists.LList: only what the screens call.
package gnu.lists;

public class LList {
  public static final LList Empty = new LList();

  LList() {
  }

  public static LList list2(Object a, Object b) {
    return new Pair(a, new Pair(b, Empty));
  }

  public static LList list4(Object a, Object b, Object c, Object d) {
    return new Pair(a, new Pair(b, new Pair(c, new Pair(d, Empty))));
  }

  public static LList makeList(Object[] arr, int offset) {
    LList list = Empty;
    for (int i = arr.length; --i >= offset; )
      list = new Pair(arr[i], list);
    return list;
  }

  /** Reverses the list by relinking its pairs; the old list is used up. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }
}
