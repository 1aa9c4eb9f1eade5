package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Content fields by wire label. Numeric values do not follow declaration order (DESCRIPTION is 1,
 * AFFILIATION is 7), and lookups go by label only.
 */
public enum ContentInfoField {
// items

	/**
	 * Unknown wrapper type.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", 0x80000000),

	AFFILIATION("affiliation", 7),

	CALL_SIGN("callSign", 5),

	CHANNEL_NAME("channelName", 6),

	DESCRIPTION("description", 1),

	NAME("name", 4),

	SUBTITLE("subtitle", 2),

	TITLE("title", 3)
    ;

    /**
     * Labels are case-sensitive keys: "callSign" matches, while "callsign" yields _TRIO_UNKNOWN_.
     */
    private static final Map<String, ContentInfoField> byName = new HashMap<String, ContentInfoField>();
    static {
        for (ContentInfoField k : values()) {
            byName.put(k.toString(), k);
        }
    }

    private String label;
    private Integer value;
    private static final Map<Integer, ContentInfoField> byValue = new HashMap<Integer, ContentInfoField>();
    static {
        for (ContentInfoField k : values())
            byValue.put(k.getValue(), k);
    }

    ContentInfoField(String label, Integer value)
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

    /**
     * Never returns null.
     */
    public static ContentInfoField fromString(String x) {
        ContentInfoField ret = byName.get(x);
        return ret == null ? _TRIO_UNKNOWN_ : ret;
    }
}
