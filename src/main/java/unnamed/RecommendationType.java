package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire names are lower camel case, and fromName matches them exactly, case included.
 */
public enum RecommendationType {

    /**
     * _TRIO_UNKNOWN_
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 
    /**
     * new
     */
    NEW("new", Integer.valueOf(1)), 
    /**
     * popular
     */
    POPULAR("popular", Integer.valueOf(2)), 
    /**
     * suggestions
     */
    SUGGESTIONS("suggestions", Integer.valueOf(3));

    private static final Map<String, RecommendationType> BY_NAME = new HashMap<String, RecommendationType>();
    private static final Map<Integer, RecommendationType> BY_CODE = new HashMap<Integer, RecommendationType>();

    static {
        for (RecommendationType e: values()) {
            // Keyed by toString, the wire name, not by the constant name.
            BY_NAME.put(e.toString(), e);
        }
        for (RecommendationType e: values()) {
            // Codes 1 to 3 are distinct; _TRIO_UNKNOWN_ sits apart at Integer.MIN_VALUE.
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String name;
    private Integer code;

    /**
     * Constructor
     * 
     */
    RecommendationType(String name, Integer code) {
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
    public static RecommendationType fromName(String name) {
        RecommendationType e = BY_NAME.get(name);
        // Unlisted or null names give _TRIO_UNKNOWN_ instead of null.
        return ((e == null)?RecommendationType._TRIO_UNKNOWN_: e);
    }

}
