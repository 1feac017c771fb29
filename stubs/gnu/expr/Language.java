// Stand-in for Kawa's gnu.expr.Language: only what the screens call.
package gnu.expr;

public class Language {
  private static Language defaultLanguage;

  public static void setDefaults(Language lang) {
    defaultLanguage = lang;
  }
}
