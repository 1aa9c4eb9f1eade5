/*
 * Maps lowercase day names to enum constants, with a sentinel for names it does not know, and
 * gives each day an integer code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum DayOfWeek
{
    // Returned by fromLabel when no constant has the given label.
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * Constants are listed alphabetically, so declaration order is not day order. Codes run from
     * SUNDAY 0 to SATURDAY 6, while FRIDAY's ordinal is 1 and its code is 5.
     */
    FRIDAY("friday", 5),
    MONDAY("monday", 1),
    SATURDAY("saturday", 6),
    SUNDAY("sunday", 0),
    THURSDAY("thursday", 4),
    TUESDAY("tuesday", 2),
    WEDNESDAY("wednesday", 3);

    private static final Map<String, DayOfWeek> byName = new HashMap<String, DayOfWeek>();
    static {
        for(DayOfWeek e : values()) {
            byName.put(e.toString(), e);
        }
    }

    private static final Map<Integer, DayOfWeek> byCode = new HashMap<Integer, DayOfWeek>();
    static {
        for(DayOfWeek e : values()) {
            byCode.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    DayOfWeek(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * "Monday" misses, since the labels are lowercase.
     */
    public static DayOfWeek fromLabel(String label) {
        DayOfWeek e = byName.get(label);
        return (e == null) ? _TRIO_UNKNOWN_ : e;
    }

}
