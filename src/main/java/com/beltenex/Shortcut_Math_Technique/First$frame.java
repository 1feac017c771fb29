/*
 * Routes calls made through gnu.expr ModuleMethod objects to the First form, with a switch on the
 * method's selector for each supported argument count: zero, one, two and four. The applyN methods
 * cast typed parameters, rethrow a failed cast as WrongType carrying the procedure name and
 * 1-based position, and call First or one of its static bodies. The matchN methods apply the same
 * tests without throwing; they fill the CallContext and return 0 when the call fits, or return a
 * negative code when it does not. The $main field links the frame to its First instance and must
 * be set before any instance-level selector runs.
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

public class First$frame extends ModuleBody {

    /**
     * The First instance behind every non-static selector. Nothing here assigns it, so a selector
     * that reads it throws NullPointerException until it is set; the static bodies reached from
     * apply0 do not read it.
     */
    First $main;

    /**
     * One-argument dispatch. Selectors 1, 4 and 6 need a typed argument (a Bundle or a Symbol) and
     * cast it before the call, with a failure becoming WrongType at position 1; selectors 2, 11,
     * 12 and 13 hand obj over as is.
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
                // The void call's result is reported as Values.empty, which is also what selectors
                // 2, 11, 12 and 13 return.
                return Values.empty;
            case 2:
                this.$main.androidLogForm(obj);
                return Values.empty;
            // With one argument, selector 4 calls the single-argument lookupInFormEnvironment;
            // apply2 handles the same selector with an extra second value.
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
                // Boxed through the Boolean constants because the result must be returned as an
                // Object.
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
                // Other selector numbers called with one argument, for example 3, 7 or 14, are
                // passed to ModuleBody.apply1.
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Decides whether a one-argument call fits, without making it. A fit stores obj in value1 and
     * the method in proc, sets pc to 1 and returns 0.
     */
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        ModuleMethod moduleMethod2 = moduleMethod;
        switch (moduleMethod.selector) {
            case 1:
                if (!(obj instanceof Bundle)) {
                    // null also lands here, since instanceof is false for null. The return happens
                    // before any CallContext field is touched.
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod2;
                callContext.pc = 1;
                return 0;
            // No type test for selectors 2, 11, 12 and 13: every argument, null included, matches.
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
     * Two-argument dispatch. Selectors 3, 4 and 7 take a Symbol key, cast with WrongType at
     * position 1 on failure, plus an untyped value. Selectors 8, 10 and 15 pass both arguments
     * without a cast.
     */
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 3:
                First first = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                // The call returns nothing, so Values.empty goes back to the caller.
                first.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            case 4:
                First first2 = this.$main;
                Symbol symbol2;
                try {
                    symbol2 = (Symbol) obj;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                }
                return first2.lookupInFormEnvironment(symbol2, obj2);
            case 7:
                First first3 = this.$main;
                Symbol symbol3;
                try {
                    symbol3 = (Symbol) obj;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "add-to-global-var-environment", 1, obj);
                }
                first3.addToGlobalVarEnvironment(symbol3, obj2);
                return Values.empty;
            case 8:
                // Both arguments of selectors 8 and 10 go to First uncast.
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 10:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 15:
                // lookupHandler's result is returned unchanged, as with the lookup in selector 4.
                return this.$main.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    /**
     * The two-argument counterpart of match1. Only the first argument of selectors 3, 4 and 7 is
     * tested; every accepted call stores both values and sets pc to 2.
     */
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        ModuleMethod moduleMethod2 = moduleMethod;
        switch (moduleMethod.selector) {
            case 3:
                if (!(obj instanceof Symbol)) {
                    // A non-Symbol first argument returns -786431 before value1 or value2 is
                    // written.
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
     * Four-argument dispatch. Selector 9 passes all four values straight to addToComponents.
     * Selector 14 casts component, two Strings and an Object[] in that order, so the first bad
     * argument decides the position WrongType reports.
     */
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 9:
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 14:
                First first = this.$main;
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
                    // Any reference array passes this cast because Java arrays are covariant; for
                    // example, a String[] is accepted while a List or an int[] is not.
                    objArr = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                return first.dispatchEvent(component, str, str2, objArr) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    /**
     * Four-argument type tests. Selector 9 has none and matches any four values, storing them all
     * with pc set to 4.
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
                // Each argument is tested and then stored before the next test. For example, a
                // non-String second argument returns -786430 after value1 is already set, with
                // proc still unset.
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    // The codes step by one with the failing position: -786431, -786430, -786429
                    // and -786428 for arguments 1 to 4.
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
     * Entry point for calls with no arguments. The static body selectors need no $main, but the
     * remaining selectors do.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 16:
                return First.nullValueBody();
            case 17:
                // The call is made for its effect; its return value is discarded in favour of
                // Values.empty.
                this.$main.$define();
                return Values.empty;
            case 18:
                return First.formBody();
            case 19:
                // Selectors 19, 20 and 31 call instance handlers on $main and return whatever
                // those handlers return.
                First first = this.$main;
                return first.First$BackPressed();
            case 20:
                First first2 = this.$main;
                return first2.First$Initialize();
            case 21:
                return First.horizontalArrangement1Body();
            case 22:
                return First.horizontalArrangement1ComponentBody();
            // Selectors 21 to 30 return values from static First bodies, so they run even while
            // $main is unset.
            case 23:
                return First.horizontalArrangement2Body();
            case 24:
                return First.horizontalArrangement2ComponentBody();
            case 25:
                return First.label1Body();
            case 26:
                return First.label1ComponentBody();
            case 27:
                return First.horizontalArrangement3Body();
            case 28:
                return First.horizontalArrangement3ComponentBody();
            case 29:
                return First.adMobInterstitial2Body();
            case 30:
                return First.adMobInterstitial2ComponentBody();
            // Selector numbers are local to this class. Here 31 goes to the interstitial ad
            // handler, while Fifth uses 31 for a static body and 25 for its ad handler.
            case 31:
                First first3 = this.$main;
                return first3.AdMob_Interstitial2$AdLoaded();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * With no arguments there is nothing to test, so every selector from 16 to 31 matches with pc
     * set to 0; any other number is left to ModuleBody.match0.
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
