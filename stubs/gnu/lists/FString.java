// Stand-in for Kawa's gnu.lists.FString: only what the screens call.
package gnu.lists;

public class FString implements CharSequence {
  /**
   * A fixed copy here; Kawa's FString can be changed in place.
   */
  private final String text;

  public FString(CharSequence s) {
    text = s.toString();
  }

  @Override
  public int length() {
    return text.length();
  }

  @Override
  public char charAt(int index) {
    return text.charAt(index);
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return text.subSequence(start, end);
  }


  @Override
  public String toString() {
    return text;
  }
}
