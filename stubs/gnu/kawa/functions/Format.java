// Stand-in for Kawa's gnu.kawa.functions.Format: only what the screens call.
package gnu.kawa.functions;

public class Format {
  /** Replaces each ~A in format with the next argument, as by String.valueOf. */
  public static Object formatToString(int column, String format, Object[] args) {
    StringBuilder out = new StringBuilder();
    int from = 0;
    int next = 0;
    for (int at; (at = format.indexOf("~A", from)) >= 0; from = at + 2)
      out.append(format, from, at).append(String.valueOf(args[next++]));
    return out.append(format, from, format.length()).toString();
  }
}
