// Stand-in for Kawa's gnu.mapping.SimpleSymbol: only what the screens call.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /** The one interned symbol of this name; the first one asked for becomes it. */
  public Object readResolve() {
    return table.computeIfAbsent(name, n -> this);
  }
}
