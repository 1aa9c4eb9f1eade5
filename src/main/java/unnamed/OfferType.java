package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Offer kinds by wire label. fromString maps unlisted or null labels to _TRIO_UNKNOWN_, whose
 * value is Integer.MIN_VALUE.
 */
public enum OfferType {
// items

	/**
	 * Unknown wrapper type.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", 0x80000000),

	FREE("free", 1),

	PURCHASE("purchase", 2),

	RENT("rent", 3)
    ;

    /**
     * Built once at class load from each constant's label. Labels must stay unique, or a later
     * constant replaces an earlier one.
     */
    private static final Map<String, OfferType> byName = new HashMap<String, OfferType>();
    static {
        for (OfferType k : values()) {
            byName.put(k.toString(), k);
        }
    }

    private String label;
    private Integer value;
    private static final Map<Integer, OfferType> byValue = new HashMap<Integer, OfferType>();
    static {
        for (OfferType k : values())
            byValue.put(k.getValue(), k);
    }

    OfferType(String label, Integer value)
    {
        this.label = label;
        this.value = value;
    }

    /**
     * Get the value
     * @return The value of the wrapper enumeration.
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * String name of the wrapper value
     * @return The string name of the wrapper value.
     */
	@Override
	public final String toString() {
        return this.label;
    }

    public static OfferType fromString(String x) {
        OfferType ret = byName.get(x);
        return ret == null ? _TRIO_UNKNOWN_ : ret;
    }
}
