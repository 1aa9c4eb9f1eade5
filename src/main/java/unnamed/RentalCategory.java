/*
 * Maps each rental category to a wire text and an integer code, and turns incoming text back into
 * a constant. Text that no constant carries falls back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RentalCategory {

  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

  LAST_CHANCE("lastChance", 1),

  MY_RENTALS("myRentals", 2),

  NEW("new", 3);

  private String text;
  private Integer code;

  RentalCategory(String text, Integer code) {
    this.text = text;
    this.code = code;
  }

  /**
   * Unboxes the stored code, so _TRIO_UNKNOWN_ returns Integer.MIN_VALUE.
   */
  public final int getCode() {
    return this.code;
  }
    

  @Override
  public final String toString() {
    return this.text;
  }

  private static final Map<String,RentalCategory> valuesByName =
    new HashMap<String,RentalCategory>();

  static {
    for (RentalCategory value : RentalCategory.values()) {
      valuesByName.put(value.toString(), value);
    }
  }
  private static final Map<Integer,RentalCategory> valuesByCode =
    new HashMap<Integer,RentalCategory>();

  static {
    for (RentalCategory value : RentalCategory.values()) {
      valuesByCode.put(value.getCode(), value);
    }
  }
  /**
   * Looks the name up case-sensitively by toString text: "new" gives NEW, while "New" or null
   * gives _TRIO_UNKNOWN_.
   */
  public static RentalCategory fromName(String name) {
    RentalCategory value = valuesByName.get(name);
    if (value == null) {
      return _TRIO_UNKNOWN_;
    } else {
      return value;
    }
  }
}
