// Stand-in for Kawa's gnu.expr.ModuleBody: only what the screens call.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
  public Object apply0(ModuleMethod proc) throws Throwable {
    return applyN(proc, new Object[] {});
  }

  public Object apply1(ModuleMethod proc, Object a) throws Throwable {
    return applyN(proc, new Object[] {a});
  }

  public Object apply2(ModuleMethod proc, Object a, Object b) throws Throwable {
    return applyN(proc, new Object[] {a, b});
  }

  public Object apply3(ModuleMethod proc, Object a, Object b, Object c) throws Throwable {
    return applyN(proc, new Object[] {a, b, c});
  }

  public Object apply4(ModuleMethod proc, Object a, Object b, Object c, Object d) throws Throwable {
    return applyN(proc, new Object[] {a, b, c, d});
  }

  /**
   * This stub always throws, whatever the count; Kawa's ModuleBody passes a count the method
   * accepts, up to four, on to apply0 through apply4 first.
   */
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    throw new IllegalArgumentException(proc.getName() + ": wrong number of arguments (" + args.length + ")");
  }

  /** A matchK returns 0 once it has stored the call in ctx; -1 means no such selector. */
  public int match0(ModuleMethod proc, CallContext ctx) {
    return -1;
  }

  public int match1(ModuleMethod proc, Object a, CallContext ctx) {
    return -1;
  }

  public int match2(ModuleMethod proc, Object a, Object b, CallContext ctx) {
    return -1;
  }

  public int match3(ModuleMethod proc, Object a, Object b, Object c, CallContext ctx) {
    return -1;
  }

  public int match4(ModuleMethod proc, Object a, Object b, Object c, Object d, CallContext ctx) {
    return -1;
  }

  /** Puts the saved consumer back, then rethrows failure (if any) unchanged. */
  public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
    ctx.consumer = saved;
    if (failure != null)
      sneakyThrow(failure);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable failure) throws T {
    throw (T) failure;
  }
}
