/*
 * Maps the outcome of an operation to a wire text and an integer code, and parses incoming text
 * back to a constant. _TRIO_UNKNOWN_ stands for any text that matches none.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ResultStatus {

  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

  /**
  The operation failed.
  */
  FAILURE("failure", 1),

  /**
  The operation succeeded.
  */
  SUCCESS("success", 2);

  private String text;
  private Integer code;

  ResultStatus(String text, Integer code) {
    this.text = text;
    this.code = code;
  }

  public final int getCode() {
    return this.code;
  }
    

  @Override
  public final String toString() {
    return this.text;
  }

  private static final Map<String,ResultStatus> valuesByName =
    new HashMap<String,ResultStatus>();

  static {
    // The map is keyed by toString text, so the lookup in fromName matches the exact strings
    // "failure", "success" and "_TRIO_UNKNOWN_".
    for (ResultStatus value : ResultStatus.values()) {
      valuesByName.put(value.toString(), value);
    }
  }
  private static final Map<Integer,ResultStatus> valuesByCode =
    new HashMap<Integer,ResultStatus>();

  static {
    for (ResultStatus value : ResultStatus.values()) {
      valuesByCode.put(value.getCode(), value);
    }
  }
  /**
   * Any unmatched or null name, such as "Success", yields _TRIO_UNKNOWN_.
   */
  public static ResultStatus fromName(String name) {
    ResultStatus value = valuesByName.get(name);
    if (value == null) {
      return _TRIO_UNKNOWN_;
    } else {
      return value;
    }
  }
}
