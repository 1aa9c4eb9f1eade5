/*
 * Lists the image-rule matching modes, each with a JSON label and an integer code. fromString
 * resolves a label through a map built at class load and returns _TRIO_UNKNOWN_ for anything it
 * lacks, including null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RuleType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    BEST_MATCH_ASPECT("bestMatchAspect", 1),
    BEST_MATCH_DIMENSION("bestMatchDimension", 2),
    EXACT_MATCH_ASPECT("exactMatchAspect", 3),
    EXACT_MATCH_DIMENSION("exactMatchDimension", 4);

    private String name;
    private Integer value;

    private static final Map<String, RuleType> BY_NAME = new HashMap<>();

    static {
        for (RuleType t: values()) {
            BY_NAME.put(t.toString(), t);
        }
    }

    private static final Map<Integer, RuleType> BY_VALUE = new HashMap<>();

    static {
        for (RuleType t: values()) {
            BY_VALUE.put(t.getValue(), t);
        }
    }

    RuleType(String name, Integer value) {
        this.name = name;
        this.value = value;
    }
    public final int getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * ImageRule.populate uses this method, so a rule whose type label is not one of the four modes
     * carries the sentinel.
     */
    public static RuleType fromString(String name) {
        RuleType t = BY_NAME.get(name);
        return (t==null) ? _TRIO_UNKNOWN_ : t;
    }
}
