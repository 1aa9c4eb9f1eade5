/*
 * Maps system condition labels such as "noHdd" to enum constants, with a sentinel for unknown
 * labels, and gives each condition an integer code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SystemCondition
{
    // Returned by fromLabel when no constant has the given label.
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    DVR("dvr", 1),
    NO_HDD("noHdd", 2),
    /**
     * NO_HDD_AND_NO_TUNER is its own constant with code 3, not a combination of NO_HDD 2 and
     * NO_TUNER 4.
     */
    NO_HDD_AND_NO_TUNER("noHddAndNoTuner", 3),
    NO_TUNER("noTuner", 4);

    private static final Map<String, SystemCondition> byName = new HashMap<String, SystemCondition>();
    static {
        for(SystemCondition e : values()) {
            byName.put(e.toString(), e);
        }
    }

    private static final Map<Integer, SystemCondition> byCode = new HashMap<Integer, SystemCondition>();
    static {
        for(SystemCondition e : values()) {
            byCode.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    SystemCondition(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() {
        return label;
    }

    public static SystemCondition fromLabel(String label) {
        // fromLabel("noHddAndNoTuner") gives NO_HDD_AND_NO_TUNER, and an unmatched or null label
        // gives _TRIO_UNKNOWN_.
        SystemCondition e = byName.get(label);
        return (e == null) ? _TRIO_UNKNOWN_ : e;
    }

}
