/*
 * Enum of subscription UI types, each with a wire name and an integer code. Maps by name and by
 * code are filled in static blocks once the constants exist. fromName turns a wire name into a
 * constant and falls back to _TRIO_UNKNOWN_ for anything unrecognised.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SubscriptionUiType {
  /**
   * Its name is in byName too, so fromName("_TRIO_UNKNOWN_") returns it directly.
   */
  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  /**
   * Codes do not follow declaration order (WEB is 1, RESERVATION is 2), so go by getCode, not
   * ordinal.
   */
  CDS("cds", 0),
  RESERVATION("reservation", 2),
  WEB("web", 1);

  /**
   * Declared before the static block that fills it, because static initializers run in textual
   * order after all constants are created.
   */
  private final static Map<String, SubscriptionUiType> byName = new HashMap<String, SubscriptionUiType>();

  static {
    for (SubscriptionUiType item : SubscriptionUiType.values()) {
      // Keys are the wire names, so lookup is case-sensitive: fromName("CDS") falls back to
      // _TRIO_UNKNOWN_, as does a null name.
      byName.put(item.toString(), item);
    }
  }

  /**
   * Filled by the second static block. Codes are distinct, so each code maps to exactly one
   * constant.
   */
  private final static Map<Integer, SubscriptionUiType> byCode = new HashMap<Integer, SubscriptionUiType>();

  static {
    for (SubscriptionUiType item : SubscriptionUiType.values()) {
      byCode.put(item.getCode(), item);
    }
  }


  SubscriptionUiType(String wireName, Integer code) {
    this.wireName = wireName;
    this.code = code;
  }

  /**
   * Assigned in the constructor above; where an instance field is declared does not affect that.
   */
  private Integer code;
  private String wireName;

  public final int getCode() {
    // Auto-unboxes the stored code, which every constant sets from a literal.
    return this.code;
  }

  @Override
  public final String toString() {
    return this.wireName;
  }

  // Unknown names fall back to _TRIO_UNKNOWN_
  public static SubscriptionUiType fromName(String name) {
    SubscriptionUiType value = byName.get(name);
    if (value == null) {
      value = _TRIO_UNKNOWN_;
    }
    return value;
  }
}
