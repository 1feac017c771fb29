// Stand-in for Kawa's gnu.expr.ModuleMethod: only what the screens call.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  public int numArgs;
  private final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  /** Only source locations are set, and nothing reads them back. */
  public void setProperty(String key, Object value) {
  }

  @Override
  public String getName() {
    return name == null ? null : name.toString();
  }

  @Override
  public Object apply0() throws Throwable {
    return module.apply0(this);
  }

  @Override
  public Object apply1(Object a) throws Throwable {
    return module.apply1(this, a);
  }

  @Override
  public Object apply2(Object a, Object b) throws Throwable {
    return module.apply2(this, a, b);
  }

  @Override
  public Object apply3(Object a, Object b, Object c) throws Throwable {
    return module.apply3(this, a, b, c);
  }

  @Override
  public Object apply4(Object a, Object b, Object c, Object d) throws Throwable {
    return module.apply4(this, a, b, c, d);
  }

  /** Runs what the module's matchK stored; a code of -786432 + i means argument i is wrong. */
  @Override
  public Object applyN(Object[] args) throws Throwable {
    int n = args.length;
    if (numArgs < 0 || n > 4)
      return module.applyN(this, args);
    CallContext ctx = CallContext.getInstance();
    int code;
    switch (n) {
      case 0: code = module.match0(this, ctx); break;
      case 1: code = module.match1(this, args[0], ctx); break;
      case 2: code = module.match2(this, args[0], args[1], ctx); break;
      case 3: code = module.match3(this, args[0], args[1], args[2], ctx); break;
      default: code = module.match4(this, args[0], args[1], args[2], args[3], ctx);
    }
    if (code == 0) {
      ModuleMethod proc = (ModuleMethod) ctx.proc;
      switch (ctx.pc) {
        case 0: return module.apply0(proc);
        case 1: return module.apply1(proc, ctx.value1);
        case 2: return module.apply2(proc, ctx.value1, ctx.value2);
        case 3: return module.apply3(proc, ctx.value1, ctx.value2, ctx.value3);
        default: return module.apply4(proc, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      }
    }
    int argNo = code + 786432;
    if (argNo > 0 && argNo <= n)
      throw new WrongType(null, getName(), argNo, args[argNo - 1]);
    // Every failure code other than a bad argument type gives a plain IllegalArgumentException
    // here; Kawa throws WrongArguments, which is a subclass of it.
    throw new IllegalArgumentException(getName() + ": wrong number of arguments (" + n + ")");
  }
}
