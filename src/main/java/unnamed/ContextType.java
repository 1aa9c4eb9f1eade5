package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the wire labels of context types to constants and back, with each constant also carrying a
 * fixed int value.
 */
public enum ContextType {
    /**
     * Sentinel returned by fromLabel for any label that matches no constant.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
/**
* Body context.
*/
    BODY("body", 1),
/**
* Mind context.
*/
    MIND("mind", 2),
/**
* PC to body context.
*/
    PC_BODY("pcBody", 3);

    private String label;
    private Integer value;

    ContextType(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Get the predefined value
     *
     * @return int enum value
     */
    public final int getValue() {
        return value;
    }

    /**
     * Get the string representation (label)
     *
     * @return label, displayed string
     */
    @Override
    public final String toString() {
        return label;
    }

    private static final Map<String, ContextType> byLabel = new HashMap<String, ContextType>();
    private static final Map<Integer, ContextType> byValue;

    static {
        // Runs after all constants are built, keying each one by its label so that fromLabel can
        // look it up.
        for (ContextType v : ContextType.values()) {
            byLabel.put(v.toString(), v);
        }
        byValue = new HashMap<Integer, ContextType>();
        for (ContextType v: ContextType.values()) {
            byValue.put(v.getValue(), v);
        }
    }

    /**
     * Matching is exact and case-sensitive: "pcBody" gives PC_BODY, while "PCBODY" or null gives
     * _TRIO_UNKNOWN_.
     */
    public static ContextType fromLabel(String label) {
        final ContextType value = byLabel.get(label);
        return value == null ? _TRIO_UNKNOWN_ : value;
    }
}
