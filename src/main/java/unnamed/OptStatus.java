/*
 * Lists the opt status values with their wire labels and numeric codes; fromString turns a wire
 * label into a constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum OptStatus {

    /**
     * This is the catch-all for labels with no match; its code, Integer.MIN_VALUE, keeps it apart
     * from the real codes 1 to 4.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    OPT_IN("optIn", 1),
    OPT_IN_FULL("optInFull", 2),
    OPT_NEUTRAL("optNeutral", 3),
    OPT_OUT("optOut", 4),
    ;

    private final static Map<String, OptStatus> byLabel;
    private final static Map<Integer, OptStatus> byCode;

    static {
        byLabel = new HashMap<String, OptStatus>();
        // The map is keyed by toString, which returns the label, so "optInFull" maps to
        // OPT_IN_FULL.
        for (OptStatus value : values()) {
            byLabel.put(value.toString(), value);
        }
        byCode = new HashMap<Integer, OptStatus>();
        for (OptStatus value : values()) {
            byCode.put(value.getCode(), value);
        }
    }

    private String label;
    private Integer code;

    OptStatus(String label,
              Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return label;
    }

    static public OptStatus fromString(String s) {
        final OptStatus match;

        match = byLabel.get(s);
        // Unknown or null input gives _TRIO_UNKNOWN_, never null, because HashMap accepts a null
        // key and returns null for it.
        return match == null ? _TRIO_UNKNOWN_ : match;
    }
}
