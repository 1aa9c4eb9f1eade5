/*
 * Maps each snooze choice to a text label and an integer code, with both lookup tables built once
 * when the class loads. fromLabel finds an option by its label and falls back to _TRIO_UNKNOWN_
 * when the label is not found.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SnoozeOption {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    LATER("later", 4),
    MAYBE_LATER("maybeLater", 1),
    NOW("now", 2);
    
    private static final Map<String, SnoozeOption> valuesByLabel;
    private static final Map<Integer, SnoozeOption> valuesByCode;
    private String label;
    private Integer value;

    static {
        valuesByLabel = new HashMap<>();
        for (SnoozeOption z : values()) {
            valuesByLabel.put(z.toString(), z);
        }
        valuesByCode = new HashMap<>();
        for (SnoozeOption z2 : values()) {
            valuesByCode.put(z2.getValue(), z2);
        }
    }

    SnoozeOption(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    public static SnoozeOption fromLabel(String label) {
        SnoozeOption z = valuesByLabel.get(label);
        // A null or unrecognized label gives _TRIO_UNKNOWN_, so fromLabel never returns null.
        if (z == null) {
            return _TRIO_UNKNOWN_;
        }
        return z;
    }
}
