// Stand-in for Kawa's gnu.mapping.Environment: only what the screens call.
package gnu.mapping;

import java.util.HashMap;

public class Environment {
  private final String name;
  private final HashMap<String, Object> bindings = new HashMap<>();

  private Environment(String name) {
    this.name = name;
  }

  public static Environment make(String name) {
    return new Environment(name);
  }

  public void put(Symbol symbol, Object value) {
    bindings.put(symbol.getName(), value);
  }

  public boolean isBound(Symbol symbol) {
    return bindings.containsKey(symbol.getName());
  }

  /**
   * This throws a plain RuntimeException, where Kawa throws UnboundLocationException.
   */
  public Object get(Symbol symbol) {
    if (!bindings.containsKey(symbol.getName()))
      throw new RuntimeException("unbound location " + symbol + " in " + name);
    return bindings.get(symbol.getName());
  }

  @Override
  public String toString() {
    return name;
  }
}
