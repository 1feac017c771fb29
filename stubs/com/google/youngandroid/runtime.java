// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): *this-form*, setting
// properties and calling methods of components by name, primitives, and the REPL helpers.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.Language;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kawa.standard.Scheme;

public class runtime {
  public static final runtime $instance = new runtime();
  // Only a companion would set this; no companion is rebuilt.
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;

  public static final Procedure close$Mnscreen = new Procedure() {
    @Override
    public Object apply0() {
      Form.getActiveForm().finish();
      return Values.empty;
    }

    @Override
    public String getName() {
      return "close-screen";
    }
  };

  public void run() {
    Language.setDefaults(Scheme.getInstance());
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) {
    return call(component, propertyName, new Object[] {value}, new Object[] {type});
  }

  public static Object callComponentMethod(Object component, Object methodName, Object argList, Object typeList) {
    return call(component, methodName, items(argList), items(typeList));
  }

  /**
   * The type list and name are not used here: arguments go to the procedure as they are, while App
   * Inventor's runtime first coerces them to their types and reports a type error when that fails.
   */
  public static Object callYailPrimitive(Object procedure, Object argList, Object typeList, Object name) {
    try {
      return ((Procedure) procedure).applyN(items(argList));
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
  }

  // Creates the component in its container at once, binds it under its name, then runs its thunk.
  public static Object addComponentWithinRepl(Object containerName, Object className, Object componentName, Object initThunk) {
    Object container = lookup(containerName);
    Object component;
    try {
      component = Class.forName(className.toString()).getConstructor(ComponentContainer.class).newInstance(container);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new YailRuntimeError("Cannot create a " + className + ": " + e, "Runtime Error");
    }
    addToCurrentFormEnvironment((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE) {
      try {
        ((Procedure) initThunk).applyN(new Object[0]);
      } catch (Throwable failure) {
        throw rethrow(failure);
      }
    }
    return Values.empty;
  }

  // A Symbol names a component in *this-form*'s environment, where Boolean.FALSE means unbound.
  private static Object lookup(Object component) {
    if (!(component instanceof Symbol)) {
      return component;
    }
    Object found = ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component);
    if (found == Boolean.FALSE) {
      throw new YailRuntimeError("Unknown component: " + component, "Runtime Error");
    }
    return found;
  }

  // Calls the public method of that name and arity with the arguments coerced to their types.
  private static Object call(Object component, Object methodName, Object[] args, Object[] types) {
    Object target = lookup(component);
    String name = methodName.toString();
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
      Object[] coerced = new Object[args.length];
      for (int i = 0; i < args.length; i++) {
        coerced[i] = coerce(args[i], types[i], method.getParameterTypes()[i], name);
      }
      try {
        Object result = method.invoke(target, coerced);
        return method.getReturnType() == void.class ? Values.empty : result;
      } catch (InvocationTargetException e) {
        throw rethrow(e.getCause());
      } catch (IllegalAccessException | IllegalArgumentException e) {
        throw new YailRuntimeError("Cannot pass those arguments to " + name + ": " + e, "Runtime Error");
      }
    }
    throw new YailRuntimeError(target.getClass().getSimpleName() + " has no " + name
        + " taking " + args.length + " argument(s)", "Runtime Error");
  }

  private static Object coerce(Object value, Object type, Class<?> parameter, String name) {
    switch (type.toString()) {
      // A numeric text such as "5" is refused here, while App Inventor's runtime turns such text
      // into a number.
      case "number":
        if (value instanceof Number) {
          Number number = (Number) value;
          if (parameter == int.class) return number.intValue();
          if (parameter == float.class) return number.floatValue();
          return number.doubleValue();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) return value;
        break;
      // A boolean is refused here, while App Inventor's runtime turns true and false into the
      // texts "true" and "false".
      case "text":
        if (value instanceof CharSequence || value instanceof Number) return value.toString();
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " given to " + name + " is not a " + type, "Runtime Error");
  }

  private static Object[] items(Object list) {
    ArrayList<Object> items = new ArrayList<>();
    for (Object rest = list; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
      items.add(((Pair) rest).getCar());
    }
    return items.toArray();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable failure) throws T {
    throw (T) failure;
  }
}
