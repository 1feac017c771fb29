// Stand-in for Kawa's gnu.kawa.functions.IsEqual: only what the screens call.
package gnu.kawa.functions;

import gnu.lists.Pair;
import java.util.Objects;

public class IsEqual {
  /** Scheme's equal?: strings by content, pairs element by element, else Objects.equals. */
  public static boolean apply(Object a, Object b) {
    if (a instanceof CharSequence && b instanceof CharSequence)
      return a.toString().equals(b.toString());
    if (a instanceof Pair && b instanceof Pair) {
      Pair p = (Pair) a;
      Pair q = (Pair) b;
      return apply(p.getCar(), q.getCar()) && apply(p.getCdr(), q.getCdr());
    }
    return Objects.equals(a, b);
  }
}
