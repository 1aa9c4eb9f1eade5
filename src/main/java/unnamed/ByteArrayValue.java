/*
 * Wraps a named byte array as a value that can be written to a ByteSink and compared byte by byte
 * with another such value, but that never reports a match against a cursor.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Logger;

public class ByteArrayValue extends AbstractValue {
  private static Logger logger = Logger.getLogger(ByteArrayValue.class.getName());

  public byte[] data;

  public ByteArrayValue(String value_name,
                        int type,
                        int value_start,
                        int value_length,
                        byte[] the_data) {
    super(value_name, type, value_start, value_length);
    // The array reference is stored as given, so later changes by the caller show up in writes and
    // comparisons.
    data = the_data;
  }

  @Override
  void writeTo(ByteSink byteSink)
      throws IOException {
    byteSink.write(data, 0, data.length);
  }

  @Override
  boolean contentEquals(AbstractValue other) {
    // The cast assumes other is a ByteArrayValue; any other subtype throws ClassCastException.
    ByteArrayValue otherValue = (ByteArrayValue)other;
    if (otherValue.data.length == data.length) {
      // Scans from the last index down and stops at the first difference; arrays of different
      // length are unequal without any scan.
      int idx = data.length;
      while (idx-- > 0) {
        if (otherValue.data[idx] != data[idx]) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  boolean matchesAt(MatchCursor cursor, long stream_pos) {
    return false;
  }

  @Override
  boolean matches(MatchCursor cursor) {
    return false;
  }

  @Override
  public String toString() {
    String s;
    // Arrays over 10 bytes show only the first 7 decoded with the platform charset plus ..., so a
    // 12-byte array prints 7 characters and the dots.
    if (data.length > 10) {
      s = new String(data, 0, 7) + "...";
    }
    else {
      s = new String(data);
    }
    return describe(s);
  }
}
