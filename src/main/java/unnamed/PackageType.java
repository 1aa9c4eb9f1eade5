/*
 * Lists the package types with wire labels and numeric codes; fromString maps a label from the
 * wire to a constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum PackageType {

    /**
     * This is returned for any label other than "fvod", "svod" and "tvod"; its code,
     * Integer.MIN_VALUE, cannot clash with 1 to 3.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    FVOD("fvod", 1),
    SVOD("svod", 2),
    TVOD("tvod", 3),
    ;

    private final static Map<String, PackageType> byLabel;
    private final static Map<Integer, PackageType> byCode;

    static {
        byLabel = new HashMap<String, PackageType>();
        for (PackageType value : values()) {
            byLabel.put(value.toString(), value);
        }
        byCode = new HashMap<Integer, PackageType>();
        for (PackageType value : values()) {
            byCode.put(value.getCode(), value);
        }
    }

    private String label;
    private Integer code;

    PackageType(String label,
                Integer code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Unboxes the stored Integer code.
     */
    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return label;
    }

    static public PackageType fromString(String s) {
        final PackageType match;

        match = byLabel.get(s);
        // The lookup is an exact, case-sensitive string match, so "SVOD" gives _TRIO_UNKNOWN_
        // rather than SVOD, and null also gives _TRIO_UNKNOWN_.
        return match == null ? _TRIO_UNKNOWN_ : match;
    }
}
