package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Partner Package type
 */
public enum PartnerPackageType {

    /**
     * Returned for names that are not recognized.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    /**
     * The display names, not the constant names, are the keys fromName looks up. They must stay
     * unique, or a later entry overwrites an earlier one in the name map.
     */
    ARRIS_CMM_EXPORT_VIEW("arrisCmmExportView", 1),

    /**
     * CMM package
     */
    ARRIS_CMM_PACKAGE("arrisCmmPackage", 2),

    ARRIS_NABLE_PACKAGE("arrisNablePackage", 3),

    ERICSSON_OPENSTREAM_SERVICE("ericssonOpenstreamService", 4),

    /**
     * Seachange package
     */
    SEACHANGE_ADRENALINE_PRODUCT("seachangeAdrenalineProduct", 5);

    //---------------------------------------------------------------------------------
    // Implementation

    private String displayName;

    /**
     * The constructor must not touch the static maps. Enum constants are built before those fields
     * are initialized, so the maps are still null at that point.
     */
    PartnerPackageType(String displayName, Integer id) {
        this.displayName = displayName;
        this.id = id;
    }

    /**
     * @return the identifier for a Trio enumeration value
     */
    public final int getId() {
        // Unboxes id. Every constant passes a non-null id, so this never throws.
        return this.id;
    }

    private Integer id;

    /**
     * @return the enumeration's name
     */
    @Override
    public final String toString()  {
        return this.displayName;
    }

    private static final Map<String, PartnerPackageType> nameLookup = new HashMap<>();
    static {
        // Keyed by toString(), which is the display name. fromName therefore expects
        // "arrisCmmPackage", not "ARRIS_CMM_PACKAGE".
        for (PartnerPackageType i : PartnerPackageType.values()) {
            nameLookup.put(i.toString(), i);
        }
    }
    private static final Map<Integer, PartnerPackageType> idLookup = new HashMap<>();
    static {
        for (PartnerPackageType i : PartnerPackageType.values()) {
            idLookup.put(i.getId(), i);
        }
    }

    /**
     * Get a Trio enumeration from its name
     *
     * @param type  the enumeration name
     * @return the enumeration, or PartnerPackageType._TRIO_UNKNOWN_ (a sentinel value)
     *          if the name is not found
     */
    public static PartnerPackageType fromName(final String type) {
        // HashMap accepts a null key, so a null name finds nothing and yields _TRIO_UNKNOWN_.
        final PartnerPackageType value = nameLookup.get(type);
        return (value == null) ? _TRIO_UNKNOWN_ : value;
    }

}
