/*
 * Turns rating names into constants whose codes run 1 to 6 in declaration order. Unknown names
 * give the sentinel, never null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** This class represents the JSON enum "VodOtherRating" */
public enum VodOtherRating {
    /**
     * fromName returns this entry for any name not in the table, including null. Its code
     * Integer.MIN_VALUE keeps it clear of the real codes 1 to 6.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    NR("nr", 1),
    NR_ADULT("nrAdult", 2),
    UNRATED("unrated", 3),
    X("x", 4),
    XX("xx", 5),
    XXX("xxx", 6);

    private static final Map<String, VodOtherRating> byName = new HashMap<String, VodOtherRating>();
    private static final Map<Integer, VodOtherRating> byCode;

    static {
        // The keys are the wire values, so fromName("x") gives X but fromName("X") gives
        // _TRIO_UNKNOWN_.
        for (VodOtherRating val : values()) byName.put(val.toString(), val);
        byCode = new HashMap<Integer, VodOtherRating>();
        for (VodOtherRating val : values()) byCode.put(val.getCode(), val);
    }

    private String value;
    private Integer code;

    VodOtherRating(String value, Integer code) {
        this.value = value;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() { return value; }

    public static VodOtherRating fromName(String value) {
        VodOtherRating val = byName.get(value);
        // byName holds every constant, so fromName("nrAdult") returns NR_ADULT, whose getCode() is
        // 2.
        return val == null ? _TRIO_UNKNOWN_ : val;
    }
}
