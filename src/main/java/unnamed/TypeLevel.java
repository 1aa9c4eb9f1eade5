/*
 * Converts TypeLevel labels to constants and numeric codes. Once the class loads, a static block
 * indexes every constant by its label. fromLabel reads that index, falling back to _TRIO_UNKNOWN_,
 * and toString returns the label.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum TypeLevel {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    NONE("none", 1),
    TYPE_I("typeI", 2),
    /**
     * Constant names differ from labels: TYPE_I_I has name() "TYPE_I_I" but label "typeII", so
     * fromLabel needs "typeII" and valueOf needs "TYPE_I_I".
     */
    TYPE_I_I("typeII", 3),
    TYPE_I_I_I("typeIII", 4),
    ;

    private static final Map<String, TypeLevel> byLabel = new HashMap<String, TypeLevel>();
    private static final Map<Integer, TypeLevel> byValue;

    static {
        for (TypeLevel r : values()) {
            byLabel.put(r.toString(), r);
        }

        byValue = new HashMap<Integer, TypeLevel>();
        for (TypeLevel r : values()) {
            byValue.put(r.getValue(), r);
        }
    }

    private TypeLevel(String label, Integer value) {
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
     * "typeIII" gives TYPE_I_I_I with code 4; null or unmatched text gives _TRIO_UNKNOWN_.
     */
    public static TypeLevel fromLabel(String label) {
        TypeLevel result = byLabel.get(label);
        return (result == null)?_TRIO_UNKNOWN_:result;
    }
}
