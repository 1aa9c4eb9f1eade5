/*
 * Lists the off, on and temporarily off states with their wire labels and numeric codes;
 * fromString turns a label into a constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SwitchState {

    /**
     * This is used when a label matches none of the others; its code, Integer.MIN_VALUE, lies
     * outside 1 to 3.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    OFF("off", 1),
    ON("on", 2),
    TEMPORARILY_OFF("temporarilyOff", 3),
    ;

    private final static Map<String, SwitchState> byLabel;
    private final static Map<Integer, SwitchState> byCode;

    static {
        byLabel = new HashMap<String, SwitchState>();
        for (SwitchState value : values()) {
            byLabel.put(value.toString(), value);
        }
        byCode = new HashMap<Integer, SwitchState>();
        for (SwitchState value : values()) {
            byCode.put(value.getCode(), value);
        }
    }

    private String label;
    private Integer code;

    SwitchState(String label,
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

    static public SwitchState fromString(String s) {
        final SwitchState match;

        match = byLabel.get(s);
        // For example, "temporarilyOff" gives TEMPORARILY_OFF, while "temporarily_off" or null
        // gives _TRIO_UNKNOWN_.
        return match == null ? _TRIO_UNKNOWN_ : match;
    }
}
