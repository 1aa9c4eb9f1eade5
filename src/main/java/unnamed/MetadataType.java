package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumeration specifies the metadata field set types, each with a text name and a numeric value.
 */
public enum MetadataType {
    //Fallback for names that are not known to this enumeration
    _TRIO_UNKNOWN_ ("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * The browseGridMetadata.
     */
    BROWSE_GRID_METADATA("browseGridMetadata", 3),
    /**
     * The browseStripMetadata.
     */
    BROWSE_STRIP_METADATA("browseStripMetadata", 8),
    /**
     * The gridGuideFields.
     */
    GRID_GUIDE_FIELDS("gridGuideFields", 7),
    /**
     * The list view metadata.
     */
    LIST_VIEW_METADATA("listViewMetadata", 10),
    /**
     * The offerAccessMetadata.
     */
    OFFER_ACCESS_METADATA("offerAccessMetadata", 5),
    /**
     * The previewPaneMetadata.
     */
    PREVIEW_PANE_METADATA("previewPaneMetadata", 1),
    /**
     * The programDetailsMetadata.
     */
    PROGRAM_DETAILS_METADATA("programDetailsMetadata", 2),
    /**
     * The search results metadata.
     */
    SEARCH_RESULTS_METADATA("searchResultsMetadata", 12),
    /**
     * The startOverCatchUpVodOfferMetadata.
     */
    START_OVER_CATCH_UP_VOD_OFFER_METADATA("startOverCatchUpVodOfferMetadata", 13),
    /**
     * The status Info metadata.
     */
    STATUS_INFO_METADATA("statusInfoMetadata", 11),
    /**
     * The unifiedItemMetadata.
     */
    UNIFIED_ITEM_METADATA("unifiedItemMetadata", 6),
    /**
     * The vodOfferMetadata.
     */
    VOD_OFFER_METADATA("vodOfferMetadata", 4),
    /**
     * The maps below key on each constant's name and value fields, not on declaration order.
     */
    ;

    /** Mappings between name and enum and vice versa */
    private static final Map<String, MetadataType> BY_NAME;
    /**
     * Keyed by the numeric value. _TRIO_UNKNOWN_ sits under Integer.MIN_VALUE. If two constants
     * shared a value, only the later one in values() order would stay mapped.
     */
    private static final Map<Integer, MetadataType> BY_VALUE;

    /** Static codeblock : only execute when class is loaded */
    static {
        //Initialize name-enummapping
        BY_NAME = new HashMap<String, MetadataType>();

        //Put all enums into mapping
        for(MetadataType enumeration : MetadataType.values()) {
            // Keys are the toString() names, e.g. "browseGridMetadata", not the Java constant
            // names. So fromString("BROWSE_GRID_METADATA") yields _TRIO_UNKNOWN_.
            BY_NAME.put(enumeration.toString(), enumeration);
        }

        //Initialize value-enummapping
        BY_VALUE = new HashMap<Integer, MetadataType>();

        //Put all enums into mapping
        for(MetadataType enumeration : MetadataType.values()) {
            BY_VALUE.put(enumeration.getValue(), enumeration);
        }
    }

    private String name;
    /**
     * Boxed here but set from a literal in every constant, so getValue's unboxing never meets
     * null.
     */
    private Integer value;

    private MetadataType(final String name, final Integer value) {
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
        // This is the name written into JSON, e.g. by FieldSet.toJson. Changing it changes the
        // output.
        return this.name;
    }

    /**
     * Maps a given value to an enum. If the given value does not match a known enum, the '_TRIO_UNKNOWN_' is returned.
     * @param name
     *          The value to be converted
     *
     * @return MetadataType
     */
    public static MetadataType fromString(final String name) {
        // HashMap allows a null key, so a null name just finds nothing and falls through to the
        // default instead of throwing. Matching is case-sensitive.
        MetadataType enumeration = BY_NAME.get(name);

        //Default to '_TRIO_UNKNOWN_' avoid NPE and IllegalArgumentException
        if(enumeration == null) {
            // "_TRIO_UNKNOWN_" is itself a key in BY_NAME, so passing that text gives the same
            // constant as an unknown name.
            enumeration = MetadataType._TRIO_UNKNOWN_;
        }
        return enumeration;
    }
}
