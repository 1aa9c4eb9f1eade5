/*
 * Maps VOD type names to constants, each of which carries an integer code. fromName matches the
 * lowercase wire value and falls back to _TRIO_UNKNOWN_ for any other string, including null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** This class represents the JSON enum "VodType" */
public enum VodType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    PPN("ppn", 1),
    PPV("ppv", 2),
    RVOD("rvod", 3),
    SVOD("svod", 4);

    /**
     * Declared before the static block so it already exists when the block fills it. Its keys are
     * the toString values, such as "rvod".
     */
    private static final Map<String, VodType> byName = new HashMap<String, VodType>();
    private static final Map<Integer, VodType> byCode;

    static {
        for (VodType val : values()) byName.put(val.toString(), val);
        byCode = new HashMap<Integer, VodType>();
        for (VodType val : values()) byCode.put(val.getCode(), val);
    }

    private String value;
    private Integer code;

    VodType(String value, Integer code) {
        this.value = value;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() { return value; }

    public static VodType fromName(String value) {
        VodType val = byName.get(value);
        return val == null ? _TRIO_UNKNOWN_ : val;
    }
}
