package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumeration specifies all the supported response formats.
 */
public enum ResponseFormat {
    //Fallback for names that are not known to this enumeration
    _TRIO_UNKNOWN_ ("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /** The checkForUpdates format.*/
    CHECK_FOR_UPDATES("checkForUpdates", 3),
    /** The idGroupExpandedSequence format.*/
    ID_GROUP_EXPANDED_SEQUENCE("idGroupExpandedSequence", 4),
    /** The idSequence format.*/
    ID_SEQUENCE("idSequence", 1),
    /** The idSet format.*/
    ID_SET("idSet", 0),
    /** The stringIdSequence format.*/
    STRING_ID_SEQUENCE("stringIdSequence", 2),
    /**
     * The maps below use the name and value fields, so declaration order does not affect lookups.
     */
    ;

    /** Mappings between name and enum and vice versa */
    private static final Map<String, ResponseFormat> BY_NAME;
    private static final Map<Integer, ResponseFormat> BY_VALUE;

    /** Static codeblock : only execute when class is loaded */
    static {
        //Initialize name-enummapping
        BY_NAME = new HashMap<String, ResponseFormat>();

        //Put all enums into mapping
        for(ResponseFormat enumeration : ResponseFormat.values()) {
            // Keys are wire names such as "idSequence". Case must match exactly.
            BY_NAME.put(enumeration.toString(), enumeration);
        }

        //Initialize value-enummapping
        BY_VALUE = new HashMap<Integer, ResponseFormat>();

        //Put all enums into mapping
        for(ResponseFormat enumeration : ResponseFormat.values()) {
            // ID_SET holds 0 and the fallback holds Integer.MIN_VALUE, so neither key collides
            // with another constant.
            BY_VALUE.put(enumeration.getValue(), enumeration);
        }
    }

    private String name;
    private Integer value;

    private ResponseFormat(final String name, final Integer value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Gets the mapped numeric value.
     * @return the mapped numeric value.
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * Gets the mapped text representation
     * @return the mapped text representation.
     */
    @Override
    public final String toString() {
        // HowToWatchSearch.toJson writes this text as the "format" value, so it must stay equal to
        // the BY_NAME key to survive a round trip.
        return this.name;
    }

    /**
     * Maps a given value to an enum. If the given value does not match a known enum, the '_TRIO_UNKNOWN_' is returned.
     * @param name
     *          The value to be converted
     *
     * @return the matching enum or '_TRIO_UNKNOWN_'.
     */
    public static ResponseFormat fromString(final String name) {
        // Null or unmatched text yields _TRIO_UNKNOWN_, which toJson then writes back as
        // "_TRIO_UNKNOWN_".
        ResponseFormat enumeration = BY_NAME.get(name);

        //Default to '_TRIO_UNKNOWN_' avoid NPE and IllegalArgumentException
        if(enumeration == null) {
            enumeration = ResponseFormat._TRIO_UNKNOWN_;
        }
        return enumeration;
    }
}
