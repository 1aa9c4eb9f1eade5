package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants are listed by name, not by code, so ordinal() does not match getCode();
 * CLOUD_RECORDING is declared second but has code 8.
 */
public enum ProductType {

    /**
     * _TRIO_UNKNOWN_
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 
    /**
     * cds
     */
    CDS("cds", Integer.valueOf(1)), 
    /**
     * cloudRecording
     */
    CLOUD_RECORDING("cloudRecording", Integer.valueOf(8)), 
    /**
     * extendedSeasonPass
     */
    EXTENDED_SEASON_PASS("extendedSeasonPass", Integer.valueOf(6)), 
    /**
     * guruGuide
     */
    GURU_GUIDE("guruGuide", Integer.valueOf(2)), 
    /**
     * hme
     */
    HME("hme", Integer.valueOf(3)), 
    /**
     * onePass
     */
    ONE_PASS("onePass", Integer.valueOf(7)), 
    /**
     * onlineScheduling
     */
    ONLINE_SCHEDULING("onlineScheduling", Integer.valueOf(4)), 
    /**
     * productWatch
     */
    PRODUCT_WATCH("productWatch", Integer.valueOf(5));

    private static final Map<String, ProductType> BY_NAME = new HashMap<String, ProductType>();
    private static final Map<Integer, ProductType> BY_CODE = new HashMap<Integer, ProductType>();

    static {
        for (ProductType e: values()) {
            // Keyed by the wire name, so "onePass" finds ONE_PASS.
            BY_NAME.put(e.toString(), e);
        }
        for (ProductType e: values()) {
            // Codes 1 to 8 each appear once, so no entry replaces another.
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String name;
    private Integer code;

    /**
     * Constructor
     * 
     */
    ProductType(String name, Integer code) {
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
    public static ProductType fromName(String name) {
        ProductType e = BY_NAME.get(name);
        // A null or unlisted name gives _TRIO_UNKNOWN_, whose code is Integer.MIN_VALUE, rather
        // than null.
        return ((e == null)?ProductType._TRIO_UNKNOWN_: e);
    }

}
