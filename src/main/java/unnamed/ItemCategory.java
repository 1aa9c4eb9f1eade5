package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Categories of an item, each with a text name and a numeric value.
 */
public enum ItemCategory {
    /**
     * Fallback for names that are not known to this enumeration.
     */
    _TRIO_UNKNOWN_ ("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * HD item.
     */
    HD("hd", 3),
    /**
     * Item from a mixed context.
     */
    MIXED("mixed", 4),
    /**
     * Recently deleted item.
     */
    RECENTLY_DELETED("recentlyDeleted", 5),
    /**
     * Series item.
     */
    SERIES("series", 0),
    /**
     * Suggested item.
     */
    SUGGESTION("suggestion", 1),
    /**
     * Wishlist item.
     */
    WISHLIST("wishlist", 2),
    /**
     * Lookups go by the name and value fields, so constants can be reordered freely.
     */
    ;

    /** Mappings between name and enum and vice versa */
    private static final Map<String, ItemCategory> BY_NAME;
    private static final Map<Integer, ItemCategory> BY_VALUE;

    /** Static codeblock : only execute when class is loaded */
    static {
        //Initialize name-enummapping
        BY_NAME = new HashMap<String, ItemCategory>();

        //Put all enums into mapping
        for(ItemCategory enumeration : ItemCategory.values()) {
            // Keys are the wire names such as "recentlyDeleted". The Java constant name
            // RECENTLY_DELETED is not a key.
            BY_NAME.put(enumeration.toString(), enumeration);
        }

        //Initialize value-enummapping
        BY_VALUE = new HashMap<Integer, ItemCategory>();

        //Put all enums into mapping
        for(ItemCategory enumeration : ItemCategory.values()) {
            // SERIES maps to 0, so a value of 0 is a real category here, not an "unset" marker.
            BY_VALUE.put(enumeration.getValue(), enumeration);
        }
    }

    private String name;
    private Integer value;

    private ItemCategory(final String name, final Integer value) {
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
        // This is the text used as the BY_NAME key, so renaming it changes which input strings
        // fromString accepts.
        return this.name;
    }

    /**
     * Maps a given value to an enum. If the given value does not match a known enum, the '_TRIO_UNKNOWN_' is returned
     * @param name
     *          - The value to be converted.
     *
     * @return the matching enum or '_TRIO_UNKNOWN_'.
     */
    public static ItemCategory fromString(final String name) {
        // Lookup is exact and case-sensitive. Null or any other unmatched text falls through to
        // _TRIO_UNKNOWN_.
        ItemCategory enumeration = BY_NAME.get(name);

        //Default to '_TRIO_UNKNOWN_' avoid NPE and IllegalArgumentException
        if(enumeration == null) {
            enumeration = ItemCategory._TRIO_UNKNOWN_;
        }
        return enumeration;
    }
}
