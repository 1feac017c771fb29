/*
 * Routes calls made through gnu.expr ModuleMethod objects to the Fifth form, picking the target by
 * the method's numeric selector in one switch per argument count. Each applyN method casts
 * arguments to the types the target needs and rethrows a failed cast as WrongType, naming the
 * procedure and the 1-based argument position. It then calls Fifth, or a static Fifth body, and
 * turns void results into Values.empty and boolean results into boxed Booleans. Each matchN method
 * runs the same type tests without throwing; on success it fills the CallContext and returns 0,
 * otherwise it returns a negative code. Selectors that are not listed fall through to ModuleBody.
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

public class Fifth$frame extends ModuleBody {

    /**
     * The Fifth instance that instance-level selectors call into. It is read on every call, so it
     * must be set before any such selector runs; while it is unset those calls throw
     * NullPointerException, but the static body selectors in apply0 still work.
     */
    Fifth $main;

    /**
     * Handles selectors that take one argument. Where the target declares a Bundle or Symbol
     * parameter, the argument is cast first, and a ClassCastException is rethrown as WrongType
     * with position 1. The other cases pass obj through unchanged, null included.
     */
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                Bundle bundle;
                try {
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                this.$main.onCreate(bundle);
                // onCreate returns void, so Values.empty is returned as the no-value result, the
                // same as for the other void targets below.
                return Values.empty;
            case 2:
                this.$main.androidLogForm(obj);
                return Values.empty;
            // Selector 4 also appears in apply2. Called with one argument it uses the
            // single-argument lookupInFormEnvironment; called with two, it also passes the second
            // argument along.
            case 4:
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            case 6:
                Symbol symbol2;
                try {
                    symbol2 = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // The primitive result is mapped to the shared Boolean constants because the apply
                // methods must return an Object.
                return this.$main.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
            case 11:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 12:
                this.$main.sendError(obj);
                return Values.empty;
            case 13:
                this.$main.processException(obj);
                return Values.empty;
            default:
                // Any selector not listed here for one argument, such as 3 or 7, is handed to
                // ModuleBody's own apply1.
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Checks whether a one-argument call can go ahead, without running it. On a match it writes
     * the argument to value1, this method to proc and 1 to pc, then returns 0.
     */
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        ModuleMethod moduleMethod2 = moduleMethod;
        switch (moduleMethod.selector) {
            case 1:
                if (!(obj instanceof Bundle)) {
                    // A null or wrongly typed argument fails the instanceof test, so -786431 comes
                    // back before anything in the CallContext is written.
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod2;
                callContext.pc = 1;
                return 0;
            // Selectors 2, 11, 12 and 13 take a plain Object, so they accept any argument, null
            // included, with no test.
            case 2:
                callContext.value1 = obj;
                callContext.proc = moduleMethod2;
                callContext.pc = 1;
                return 0;
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod2;
                callContext.pc = 1;
                return 0;
            case 6:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod2;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = obj;
                callContext.proc = moduleMethod2;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod2;
                callContext.pc = 1;
                return 0;
            case 13:
                callContext.value1 = obj;
                callContext.proc = moduleMethod2;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    /**
     * Handles two-argument selectors. Only the first argument is ever cast, and only for the
     * environment operations that key on a Symbol; in every case the second argument is passed on
     * as an untyped value.
     */
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 3:
                Fifth fifth = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                // addToFormEnvironment returns void, so the caller gets Values.empty rather than
                // the bound value.
                fifth.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            case 4:
                Fifth fifth2 = this.$main;
                Symbol symbol2;
                try {
                    symbol2 = (Symbol) obj;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                }
                return fifth2.lookupInFormEnvironment(symbol2, obj2);
            case 7:
                Fifth fifth3 = this.$main;
                Symbol symbol3;
                try {
                    symbol3 = (Symbol) obj;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "add-to-global-var-environment", 1, obj);
                }
                fifth3.addToGlobalVarEnvironment(symbol3, obj2);
                return Values.empty;
            case 8:
                // Selectors 8 and 10 forward both arguments with no cast here.
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 10:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 15:
                // Like selector 4, this passes lookupHandler's result back to the caller; the void
                // targets above return Values.empty instead.
                return this.$main.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    /**
     * Mirrors the apply2 checks for two arguments. Selectors 3, 4 and 7 require a Symbol as the
     * first argument and the rest accept anything; a match stores both values and sets pc to 2.
     */
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        ModuleMethod moduleMethod2 = moduleMethod;
        switch (moduleMethod.selector) {
            case 3:
                if (!(obj instanceof Symbol)) {
                    // A rejection at the first argument returns -786431, the same code match1 uses
                    // for its single argument.
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod2;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod2;
                callContext.pc = 2;
                return 0;
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod2;
                callContext.pc = 2;
                return 0;
            case 8:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod2;
                callContext.pc = 2;
                return 0;
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod2;
                callContext.pc = 2;
                return 0;
            case 15:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod2;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    /**
     * Handles four-argument selectors. Selector 9 forwards its values untouched. Selector 14 casts
     * each argument in turn, so when several are wrong, WrongType reports the earliest position.
     */
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 9:
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 14:
                Fifth fifth = this.$main;
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e4) {
                    throw new WrongType(e4, "dispatchEvent", 1, obj);
                }
                String str;
                try {
                    str = (String) obj2;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "dispatchEvent", 2, obj2);
                }
                String str2;
                try {
                    str2 = (String) obj3;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "dispatchEvent", 3, obj3);
                }
                Object[] objArr;
                try {
                    // Because Java arrays are covariant, this cast accepts any reference array,
                    // such as a String[]. A List, or an array of primitives, fails here and is
                    // reported as position 4.
                    objArr = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                return fifth.dispatchEvent(component, str, str2, objArr) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    /**
     * Type tests for the four-argument selectors. Selector 9 accepts four values of any type, so
     * it always matches, storing all four with pc set to 4.
     */
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        ModuleMethod moduleMethod2 = moduleMethod;
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod2;
                callContext.pc = 4;
                return 0;
            case 14:
                // Tests run left to right, and each accepted argument is stored before the next
                // test runs. A call whose third argument is not a String therefore returns -786429
                // with value1 and value2 already written and proc unset.
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    // The failure code rises by one per position: -786431 for argument 1, -786430
                    // for 2, -786429 for 3 and -786428 for 4.
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod2;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * Entry point for calls with no arguments. The static body selectors run without touching
     * $main, but the other selectors need it set.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 16:
                return Fifth.nullValueBody();
            case 17:
                // Whatever $define returns is dropped; the caller receives Values.empty.
                this.$main.$define();
                return Values.empty;
            case 18:
                return Fifth.formBody();
            case 19:
                // The back-press, initialize and ad-loaded handlers are instance methods.
                // Selectors 19, 20 and 25 therefore read $main and return the handler's value
                // directly.
                Fifth fifth = this.$main;
                return fifth.Fifth$BackPressed();
            case 20:
                Fifth fifth2 = this.$main;
                return fifth2.Fifth$Initialize();
            case 21:
                return Fifth.horizontalArrangement1Body();
            case 22:
                return Fifth.horizontalArrangement1ComponentBody();
            case 23:
                return Fifth.adMobBanner1Body();
            case 24:
                return Fifth.adMobBanner1ComponentBody();
            // Selector numbers are local to this class. Here 25 goes to the banner ad handler,
            // while the same number in First maps to a static body.
            case 25:
                Fifth fifth3 = this.$main;
                return fifth3.AdMob_Banner1$AdLoaded();
            case 26:
                return Fifth.horizontalArrangement2Body();
            case 27:
                return Fifth.horizontalArrangement2ComponentBody();
            case 28:
                return Fifth.label1Body();
            case 29:
                return Fifth.label1ComponentBody();
            case 30:
                return Fifth.horizontalArrangement3Body();
            case 31:
                return Fifth.horizontalArrangement3ComponentBody();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Zero-argument calls have nothing to test, so every selector from 16 to 31 matches, recording
     * only the method and pc 0; any other number goes to ModuleBody.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        ModuleMethod moduleMethod2 = moduleMethod;
        switch (moduleMethod.selector) {
            case 16:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 17:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 28:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 29:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 30:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            case 31:
                callContext.proc = moduleMethod2;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
