package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Available options for subscription.
 */
public enum SubscriptionType {
    //Fallback for names that are not known to this enumeration
    _TRIO_UNKNOWN_ ("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * Series and subscription.
     */
    SERIES_AND_SUBSCRIPTION("seriesAndSubscription", 3),
    /**
     * Series only.
     */
    SERIES_ONLY("seriesOnly", 1),
    /**
     * Subscription only.
     */
    SUBSCRIPTION_ONLY("subscriptionOnly", 2),
    /**
     * Values run from 1 to 3, with no constant at 0. Only the fallback uses Integer.MIN_VALUE.
     */
    ;

    /** Mappings between name and enum and vice versa */
    private static final Map<String, SubscriptionType> BY_NAME;
    private static final Map<Integer, SubscriptionType> BY_VALUE;

    /** Static codeblock : only execute when class is loaded */
    static {
        //Initialize name-enummapping
        BY_NAME = new HashMap<String, SubscriptionType>();

        //Put all enums into mapping
        for(SubscriptionType enumeration : SubscriptionType.values()) {
            // Keyed by wire name, e.g. "seriesOnly", not by the constant name SERIES_ONLY.
            BY_NAME.put(enumeration.toString(), enumeration);
        }

        //Initialize value-enummapping
        BY_VALUE = new HashMap<Integer, SubscriptionType>();

        //Put all enums into mapping
        for(SubscriptionType enumeration : SubscriptionType.values()) {
            BY_VALUE.put(enumeration.getValue(), enumeration);
        }
    }

    private String name;
    private Integer value;

    private SubscriptionType(final String name, final Integer value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Gets the mapped numeric value.
     * @return the mapped numeric value.
     */
    public final int getValue() {
        // Unboxes the field. Every constant sets it from a literal, so this never throws.
        return this.value;
    }

    /**
     * Gets the mapped text representation
     * @return the mapped text representation.
     */
    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * Maps a given value to an enum. If the given value does not match a known enum, the '_TRIO_UNKNOWN_' is returned.
     * @param name
     *          The value to be converted
     *
     * @return the matching enum or '_TRIO_UNKNOWN_'.
     */
    public static SubscriptionType fromString(final String name) {
        // A null name is a legal HashMap lookup and returns nothing, so it ends in the fallback
        // rather than an exception.
        SubscriptionType enumeration = BY_NAME.get(name);

        //Default to '_TRIO_UNKNOWN_' avoid NPE and IllegalArgumentException
        if(enumeration == null) {
            // The fallback lets callers tell an unrecognised option apart from an absent one,
            // which stays null in the models.
            enumeration = SubscriptionType._TRIO_UNKNOWN_;
        }
        return enumeration;
    }
}
