/*
 * Routes Kawa calls on `Second`'s `ModuleMethod` objects back to Java methods, chosen by each
 * method's selector number. The `match` methods type-check arguments, store them in the
 * `CallContext` and record how many there are. The `apply` methods cast the same arguments,
 * raising `WrongType` on a mismatch, and call the form. Selectors a switch does not handle fall
 * through to the `ModuleBody` defaults.
 */
package com.beltenex.Shortcut_Math_Technique;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The `Second` constructor sets `form` right after creating this frame and before any
 * `ModuleMethod` can be called, so instance cases can use it without a null check.
 */
public class SecondFrame extends ModuleBody {
  Second form;

  @Override
  public Object apply0(ModuleMethod proc) throws Throwable
  {
    // Selectors 16 to 31 take no arguments. Static bodies and thunks are called on the class,
    // while the handlers and `$define` are called on `form`.
    switch (proc.selector)
    {
    case 16:
      return Second.nullValueBody();
    case 17:
      this.form.$define();
      // `$define` returns nothing, so the Scheme empty-values object stands in as its result.
      return Values.empty;
    case 18:
      return Second.formBody();
    case 19:
      return this.form.Second$Initialize();
    case 20:
      return this.form.Second$BackPressed();
    case 21:
      return Second.horizontalArrangement1Body();
    case 22:
      return Second.horizontalArrangement1ComponentBody();
    case 23:
      return Second.horizontalArrangement2Body();
    case 24:
      return Second.horizontalArrangement2ComponentBody();
    case 25:
      return Second.label1Body();
    case 26:
      return Second.label1ComponentBody();
    case 27:
      return Second.horizontalArrangement3Body();
    case 28:
      return Second.horizontalArrangement3ComponentBody();
    case 29:
      return Second.adMobBanner2Body();
    case 30:
      return Second.adMobBanner2ComponentBody();
    case 31:
      return this.form.AdMob_Banner2$AdLoaded();
    }
    return super.apply0(proc);
  }

  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    switch (proc.selector)
    {
      // `onCreate` needs a `Bundle`; any other argument raises `WrongType` naming argument 1.
      case 1: {
        Bundle bundle;
        try {
          bundle = (Bundle) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "onCreate", 1, arg1);
        }

        this.form.onCreate(bundle);
        return Values.empty;
      }
      // Selectors 2, 11, 12 and 13 accept any object and return empty values because the form
      // methods are void.
      case 2:
        this.form.androidLogForm(arg1);
        return Values.empty;
      case 4: {
        Symbol sym;
        try {
          sym = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, arg1);
        }

        // The one-argument lookup uses `FALSE` as its default, so an unbound symbol returns
        // `FALSE` instead of failing.
        return this.form.lookupInFormEnvironment(sym);
      }
      case 6: {
        Symbol sym;
        try {
          sym = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "is-bound-in-form-environment", 1, arg1);
        }

        // The Java boolean is boxed to the shared `Boolean` constants that Scheme code compares
        // against.
        return this.form.isBoundInFormEnvironment(sym) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 11:
        this.form.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 12:
        this.form.sendError(arg1);
        return Values.empty;
      case 13:
        this.form.processException(arg1);
        return Values.empty;
    }

    return super.apply1(proc, arg1);
  }

  /**
   * Selectors 3, 4 and 7 need a `Symbol` first argument; 8, 10 and 15 pass both arguments through
   * unchanged.
   */
  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable
  {
    Symbol objectName;

    switch (proc.selector)
    {
      case 3:
        try {
          objectName = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-form-environment", 1, arg1);
        }

        this.form.addToFormEnvironment(objectName, arg2);
        return Values.empty;
      case 4:
        try {
          objectName = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, arg1);
        }

        // Two-argument lookup: the caller's second argument is returned when the symbol is
        // unbound.
        return this.form.lookupInFormEnvironment(objectName, arg2);
      case 7:
        try {
          objectName = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-global-var-environment", 1, arg1);
        }

        this.form.addToGlobalVarEnvironment(objectName, arg2);
        return Values.empty;
      case 8:
        this.form.addToEvents(arg1, arg2);
        return Values.empty;
      case 10:
        this.form.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 15:
        // Returns the handler procedure, or `FALSE` when none is bound under the full event name.
        return this.form.lookupHandler(arg1, arg2);
    }

    return super.apply2(proc, arg1, arg2);
  }

  /**
   * Selector 9 queues a component descriptor without checks; selector 14 casts each of its four
   * arguments and reports the position, 1 to 4, of the first that fails.
   */
  @Override
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    Component component;

    switch (proc.selector)
    {
      case 9:
        this.form.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14:
        try {
          component = (Component) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 1, arg1);
        }

        String componentName;

        try {
          componentName = (String) arg2;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 2, arg2);
        }

        String eventName;
        try {
          eventName = (String) arg3;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 3, arg3);
        }

        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 4, arg4);
        }

        // The dispatch result is boxed to a Scheme boolean.
        return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }

    return super.apply4(proc, arg1, arg2, arg3, arg4);
  }

  /**
   * Every zero-argument selector succeeds the same way: it records the procedure and sets `pc` to
   * 0. Across all the `match` methods, `pc` equals the number of arguments stored.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
    {
      case 16:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 17:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 18:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 19:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 20:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 21:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 22:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 23:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 24:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 25:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 26:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 27:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 28:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 29:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 30:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 31:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }

    return super.match0(proc, ctx);
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {
    switch (proc.selector)
    {
      // When the type check fails, a nonzero code is returned before anything is stored in the
      // context, and the call does not go ahead.
      case 1:
        if (!(arg1 instanceof Bundle))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      // Untyped selectors store the argument and always match.
      case 2:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 4:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 6:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 11:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 12:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 13:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }

    return super.match1(proc, arg1, ctx);
  }

  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    switch (proc.selector)
    {
      // Selectors 3, 4 and 7 reject a non-`Symbol` first argument; the second argument is not
      // checked.
      case 3:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 4:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 7:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 8:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 10:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 15:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
    }

    return super.match2(proc, arg1, arg2, ctx);
  }

  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (proc.selector)
    {
      // Component descriptors are stored without type checks; `$define` casts their parts when it
      // reads them.
      case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      // Arguments are checked in order, and each position returns its own nonzero code on failure.
      // Earlier arguments may already be stored in the context when a later check fails.
      case 14:
        if (!(arg1 instanceof Component))
          return -786431;
        ctx.value1 = arg1;
        if (!(arg2 instanceof String))
          return -786430;
        ctx.value2 = arg2;
        if (!(arg3 instanceof String))
          return -786429;
        ctx.value3 = arg3;
        if (!(arg4 instanceof Object[]))
          return -786428;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
    }

    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }
}
