/*
 * Defines the headend provisioning states, each with a text label and an integer code. Label
 * lookup uses a map that is filled once when the enum class initializes. A label that is not in
 * the map resolves to the unknown constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum HeadendProvisionState {
  /**
   * Integer.MIN_VALUE keeps this code apart from the real codes 1 and 2.
   */
  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  HEADEND_PROVISIONED("headendProvisioned", 1),
  HEADEND_UN_PROVISIONED("headendUnProvisioned", 2),
  ;

  HeadendProvisionState (String label, Integer code) {
    this.label = label;
    this.code = code;
  }

  public final int getCode () {
    return this.code;
  }
  public final String toString () {
    return this.label;
  }
  private String label;
  private Integer code;

  // Unknown labels map to _TRIO_UNKNOWN_.
  public static HeadendProvisionState fromLabel (String label) {
     // A null label matches no key in the HashMap, so it also falls through to the unknown
     // constant.
     HeadendProvisionState result = HeadendProvisionState.byLabel.get(label);
    if (result == null) {
      result = HeadendProvisionState._TRIO_UNKNOWN_;
    }
    return result;
  }
  private static final Map<String, HeadendProvisionState> byLabel = new HashMap<String, HeadendProvisionState> ();
  private static final Map <Integer, HeadendProvisionState> byCode;
  static {
    // Runs after the constants and the byLabel initializer exist, so both maps are filled before
    // any lookup. If two constants shared a label or code, the later one would overwrite the
    // earlier.
    for (HeadendProvisionState value: HeadendProvisionState.values()) {
      HeadendProvisionState.byLabel.put(value.toString(), value);
    }
    byCode = new HashMap <Integer, HeadendProvisionState> ();
    for (HeadendProvisionState value: HeadendProvisionState.values()) {
      HeadendProvisionState.byCode.put(value.getCode(), value);
    }
  }
}
