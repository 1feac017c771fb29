// Stand-in for App Inventor's EventDispatcher: which component names each form handles which
// events for, and the hand-off of a fired event to the form.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
  // delegate -> event name -> component names registered for it
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    registry.computeIfAbsent(delegate, d -> new HashMap<>())
        .computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    Set<String> names = namesFor(delegate, eventName);
    if (names != null) {
      names.remove(componentName);
    }
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  // Offers the event under each registered name (a copy: a dispatch may unregister); true if one took it.
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching delegate = component.getDispatchDelegate();
    Set<String> names = namesFor(delegate, eventName);
    boolean handled = false;
    if (names != null) {
      for (String componentName : new ArrayList<>(names)) {
        if (delegate.dispatchEvent(component, componentName, eventName, args)) {
          handled = true;
        }
      }
    }
    return handled;
  }

  private static Set<String> namesFor(HandlesEventDispatching delegate, String eventName) {
    Map<String, Set<String>> events = registry.get(delegate);
    return events == null ? null : events.get(eventName);
  }
}
