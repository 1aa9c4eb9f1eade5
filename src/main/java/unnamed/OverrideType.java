/*
 * Maps override kinds to enum constants by label, with a sentinel for labels it does not know, and
 * gives each kind an integer code from 0 to 2.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum OverrideType
{
    // Returned by fromLabel when no constant has the given label.
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    AUTO_OVERRIDDEN("autoOverridden", 2),
    PARTNER_OVERRIDDEN("partnerOverridden", 1),
    SELF("self", 0);

    private static final Map<String, OverrideType> byName = new HashMap<String, OverrideType>();
    static {
        for(OverrideType e : values()) {
            byName.put(e.toString(), e);
        }
    }

    private static final Map<Integer, OverrideType> byCode = new HashMap<Integer, OverrideType>();
    static {
        for(OverrideType e : values()) {
            // Codes are distinct, so each constant gets its own key. The sentinel sits under
            // Integer.MIN_VALUE, away from the real codes 0, 1 and 2.
            byCode.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    OverrideType(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() {
        return label;
    }

    public static OverrideType fromLabel(String label) {
        OverrideType e = byName.get(label);
        return (e == null) ? _TRIO_UNKNOWN_ : e;
    }

}
