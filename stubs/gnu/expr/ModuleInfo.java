// Stand-in for Kawa's gnu.expr.ModuleInfo: only what the screens call.
package gnu.expr;

public class ModuleInfo {
  /** Nothing here looks modules up again, so a module needs no record beyond itself. */
  public static void register(Object module) {
  }
}
