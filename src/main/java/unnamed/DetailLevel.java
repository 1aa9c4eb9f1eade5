/*
 * Maps the labels "low", "medium" and "high" to constants with numeric codes. A static block fills
 * a label index from values(), fromLabel reads that index, and toString returns the label, so the
 * same text goes back out when the constant is appended to JSON.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum DetailLevel {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    HIGH("high", 2),
    LOW("low", 0),
    MEDIUM("medium", 1),
    ;

    private static final Map<String, DetailLevel> byLabel = new HashMap<String, DetailLevel>();
    private static final Map<Integer, DetailLevel> byValue;

    static {
        for (DetailLevel r : values()) {
            byLabel.put(r.toString(), r);
        }

        byValue = new HashMap<Integer, DetailLevel>();
        for (DetailLevel r : values()) {
            byValue.put(r.getValue(), r);
        }
    }

    private DetailLevel(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    private String label;
    private Integer value;

    /**
     * ordinal() and compareTo follow declaration order, so HIGH sorts before LOW. getValue gives 0
     * for LOW, 1 for MEDIUM and 2 for HIGH.
     */
    public final int getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * "medium" gives MEDIUM; "MEDIUM" or null gives _TRIO_UNKNOWN_, because labels are matched
     * exactly.
     */
    public static DetailLevel fromLabel(String label) {
        DetailLevel result = byLabel.get(label);
        return (result == null)?_TRIO_UNKNOWN_:result;
    }
}
