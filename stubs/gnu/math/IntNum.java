// Stand-in for Kawa's gnu.math.IntNum: only what the screens call.
package gnu.math;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * No equals is defined, so two equal values are not equals; Kawa's IntNum compares by value.
 */
public class IntNum extends Number {
  private final BigInteger value;

  private IntNum(BigInteger value) {
    this.value = value;
  }

  public static IntNum make(int value) {
    return new IntNum(BigInteger.valueOf(value));
  }

  /** words are 32-bit, lowest first, two's complement: {-3355444, 0} is 0xFFCCCCCC. */
  public static IntNum make(int[] words) {
    ByteBuffer bytes = ByteBuffer.allocate(4 * words.length);
    for (int i = words.length; --i >= 0; )
      bytes.putInt(words[i]);
    return new IntNum(new BigInteger(bytes.array()));
  }

  @Override
  public int intValue() {
    return value.intValue();
  }

  @Override
  public long longValue() {
    return value.longValue();
  }

  @Override
  public float floatValue() {
    return value.floatValue();
  }

  @Override
  public double doubleValue() {
    return value.doubleValue();
  }


  @Override
  public String toString() {
    return value.toString();
  }
}
