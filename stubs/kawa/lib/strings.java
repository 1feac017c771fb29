// Stand-in for Kawa's kawa.lib.strings: only what the screens call.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings {
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new Frame(), 1, "string-append", -4096);

  public static FString stringAppend(Object... args) {
    StringBuilder joined = new StringBuilder();
    for (Object arg : args)
      joined.append((CharSequence) arg);
    return new FString(joined);
  }

  private static final class Frame extends ModuleBody {
    @Override
    public Object applyN(ModuleMethod proc, Object[] args) {
      return stringAppend(args);
    }
  }
}
