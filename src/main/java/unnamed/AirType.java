/*
 * Turns text labels into AirType constants and back. Once the class loads, a static block indexes
 * every constant by its label. fromLabel looks labels up in that index, and toString and getValue
 * hand back the label and the numeric code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum AirType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    DELAY("delay", 1),
    LIVE("live", 3),
    TAPE("tape", 2),
    ;

    private static final Map<String, AirType> byLabel = new HashMap<String, AirType>();
    private static final Map<Integer, AirType> byValue;

    static {
        for (AirType r : values()) {
            byLabel.put(r.toString(), r);
        }

        byValue = new HashMap<Integer, AirType>();
        for (AirType r : values()) {
            byValue.put(r.getValue(), r);
        }
    }

    private AirType(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    private String label;
    private Integer value;

    /**
     * The code comes from the constructor, not the declaration order. LIVE has ordinal 2 but value
     * 3, and TAPE has ordinal 3 but value 2.
     */
    public final int getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * The lookup is exact and case-sensitive: "tape" gives TAPE, while "Tape", null or any other
     * unmatched text gives _TRIO_UNKNOWN_, never null.
     */
    public static AirType fromLabel(String label) {
        AirType result = byLabel.get(label);
        return (result == null)?_TRIO_UNKNOWN_:result;
    }
}
