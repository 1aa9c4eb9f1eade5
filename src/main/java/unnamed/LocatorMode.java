/*
 * Converts LocatorMode labels to constants and numeric codes. A static block indexes every
 * constant by label once the class loads, fromLabel reads that index with _TRIO_UNKNOWN_ as the
 * fallback, and toString returns the label.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum LocatorMode {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * Here ordinal and value agree for every constant except _TRIO_UNKNOWN_: BODY is 1, BOTH 2,
     * CONSTANT 3 and MIND 4, while _TRIO_UNKNOWN_ has value Integer.MIN_VALUE.
     */
    BODY("body", 1),
    BOTH("both", 2),
    CONSTANT("constant", 3),
    MIND("mind", 4),
    ;

    private static final Map<String, LocatorMode> byLabel = new HashMap<String, LocatorMode>();
    private static final Map<Integer, LocatorMode> byValue;

    static {
        for (LocatorMode r : values()) {
            byLabel.put(r.toString(), r);
        }

        byValue = new HashMap<Integer, LocatorMode>();
        for (LocatorMode r : values()) {
            byValue.put(r.getValue(), r);
        }
    }

    private LocatorMode(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    private String label;
    private Integer value;

    public final int getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * The match is exact: "both" gives BOTH, while null or "Both" gives _TRIO_UNKNOWN_.
     */
    public static LocatorMode fromLabel(String label) {
        LocatorMode result = byLabel.get(label);
        return (result == null)?_TRIO_UNKNOWN_:result;
    }
}
