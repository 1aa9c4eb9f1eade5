/*
 * Lists the partner kinds, each with a wire label and an integer code. Labels are resolved back to
 * constants through a map that is built once, when the enum class initializes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Partner Type enums.
 */
public enum PartnerType {

  /**
   * fromLabel returns this constant for any label not in the table. Its code, Integer.MIN_VALUE,
   * lies outside the 1 to 4 range the other constants use.
   */
  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.valueOf(Integer.MIN_VALUE)),

  CONTENT_SUPPLIER("contentSupplier", Integer.valueOf(4)),

  MSO("mso", Integer.valueOf(3)),

  PAID_CDS("paidCds", Integer.valueOf(2)),

  VIDEO_PROVIDER("videoProvider", Integer.valueOf(1));

  private static final Map<String, PartnerType> byLabel = new HashMap<String, PartnerType>();

  private static final Map<Integer, PartnerType> byCode;

  private String label;

  private Integer code;

  static {
    for (PartnerType e : PartnerType.values()) {
      // The map is keyed by toString(), which returns the label, so lookups take strings such as
      // "mso", not constant names such as "MSO".
      byLabel.put(e.toString(), e);
    }

    byCode = new HashMap<Integer, PartnerType>();
    for (PartnerType e : PartnerType.values()) {
      byCode.put(e.getCode(), e);
    }
  }

  PartnerType(String label, Integer code) {
    this.label = label;
    this.code = code;
  }

  public final int getCode() {
    return code;
  }

  @Override
  public final String toString() {
    return label;
  }

  public static PartnerType fromLabel(String s) {
    PartnerType e = byLabel.get(s);
    // The lookup is case-sensitive and never returns null. For example, "paidCds" gives PAID_CDS,
    // while "PaidCds" or null gives _TRIO_UNKNOWN_.
    return (e == null) ? _TRIO_UNKNOWN_ : e;
  }
}
