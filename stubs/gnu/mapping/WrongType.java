// Stand-in for Kawa's gnu.mapping.WrongType: only what the screens call.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public String procname;
  public int number;
  public Object argValue;

  public WrongType(ClassCastException cause, String procname, int argNo, Object argValue) {
    super(cause);
    this.procname = procname;
    this.number = argNo;
    this.argValue = argValue;
  }

  @Override
  public String getMessage() {
    return "argument " + number + " to '" + procname + "' has the wrong type (" + argValue + ")";
  }
}
