/*
 * Holds a named value located in a stream by type, start offset and length. The four public fields
 * are final and fixed at construction, and subclasses supply writing to a ByteSink, comparison
 * with another value and matching against a MatchCursor.
 */
package unnamed;

import java.io.IOException;

/**
 * A named value lying at value_start, value_length bytes long, in a stream of the given type.
 * Subclasses say how the value is written out and matched.
 */
public abstract class AbstractValue {
  public final String value_name;
  public final int type;
  public final int value_start;
  public final int value_length;

  protected AbstractValue(String value_name,
                          int type,
                          int value_start,
                          int value_length) {
    this.value_name = value_name;
    this.type = type;
    this.value_start = value_start;
    this.value_length = value_length;
  }

  /**
   * The abstract methods are package-private, so only classes in this package can implement them.
   */
  abstract void writeTo(ByteSink byteSink)
      throws IOException;

  abstract boolean contentEquals(AbstractValue other);

  abstract boolean matchesAt(MatchCursor cursor, long stream_pos);

  abstract boolean matches(MatchCursor cursor);

  /**
   * Gives "name=content", e.g. "title=abc".
   */
  protected String describe(String content) {
    return value_name + "=" + content;
  }
}
