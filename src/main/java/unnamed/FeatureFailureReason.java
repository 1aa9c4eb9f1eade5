package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire names map to constants through fromName; _TRIO_UNKNOWN_ stands in for any name not listed
 * and carries code Integer.MIN_VALUE.
 */
public enum FeatureFailureReason {

    /**
     * _TRIO_UNKNOWN_
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 
    /**
     * hardwareIncapable
     */
    HARDWARE_INCAPABLE("hardwareIncapable", Integer.valueOf(1)), 
    /**
     * notRolledOut
     */
    NOT_ROLLED_OUT("notRolledOut", Integer.valueOf(2)), 
    /**
     * softwareIncapable
     */
    SOFTWARE_INCAPABLE("softwareIncapable", Integer.valueOf(3)),
    /**
     * softwareIncapableUpgradeAvailable
     */
    SOFTWARE_INCAPABLE_UPGRADE_AVAILABLE("softwareIncapableUpgradeAvailable", Integer.valueOf(4)),
    /**
     * tooPrivate
     */
    TOO_PRIVATE("tooPrivate", Integer.valueOf(5)), 
    /**
     * unpaid
     */
    UNPAID("unpaid", Integer.valueOf(6));

    private static final Map<String, FeatureFailureReason> BY_NAME = new HashMap<String, FeatureFailureReason>();
    private static final Map<Integer, FeatureFailureReason> BY_CODE = new HashMap<Integer, FeatureFailureReason>();

    static {
        for (FeatureFailureReason e: values()) {
            // Keyed by the wire name from toString, so "hardwareIncapable" finds
            // HARDWARE_INCAPABLE but "HARDWARE_INCAPABLE" finds nothing.
            BY_NAME.put(e.toString(), e);
        }
        for (FeatureFailureReason e: values()) {
            // Every code is distinct, so no entry replaces another.
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String name;
    private Integer code;

    /**
     * Constructor
     * 
     */
    FeatureFailureReason(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Getter for the code of the enum value.
     * <p>
     * @return the integer code for the enum element
     * <p>
     */
    public final int getCode() {
        return code.intValue();
    }

    /**
     * Get the value of this enum object converted to a string.
     * <p>
     * @return the string representation of this enum object
     * <p>
     */
    @Override
    public final String toString() {
        return name;
    }

    /**
     * Return the enum associated with the string name.
     * <p>
     * @param name the string name of the enum to return
     * <p>
     * @return the enum associated with the string name
     * <p>
     */
    public static FeatureFailureReason fromName(String name) {
        FeatureFailureReason e = BY_NAME.get(name);
        // A null or unlisted name gives _TRIO_UNKNOWN_, never null.
        return ((e == null)?FeatureFailureReason._TRIO_UNKNOWN_: e);
    }

}
