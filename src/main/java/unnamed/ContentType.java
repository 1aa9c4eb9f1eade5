/*
 * Maps content type names and integer values to constants. fromName returns _TRIO_UNKNOWN_ for any
 * name not in the table, null included.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ContentType {
  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  
  VIDEO("video", 0),
  ;
  
  /**
   * Filled in the static block from each constant's toString, so lookups use wire names such as
   * video rather than constant names such as VIDEO.
   */
  private static final Map<String, ContentType> typesByName = new HashMap<String, ContentType>();
  static {
    for (ContentType type : ContentType.values()) {
      typesByName.put(type.toString(), type);
    }
  }
  
  private static final Map<Integer, ContentType> typesByValue = new HashMap<Integer, ContentType>();
  static {
    for (ContentType type : ContentType.values()) {
      typesByValue.put(type.getValue(), type);
    }
  }
  
  private String name;
  private Integer value;
  
  ContentType(String name, Integer value) {
    this.name = name;
    this.value = value;
  }
  public final int getValue() {
    return value;
  }
  public final String toString() {
    return name;
  }
  public static ContentType fromName(String name) {
    ContentType val = typesByName.get(name);
    return (val == null) ? _TRIO_UNKNOWN_ : val;
  }
}
