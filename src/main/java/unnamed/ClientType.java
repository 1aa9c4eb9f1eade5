package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Client kinds "dvr" and "web". Anything else, including "DVR", parses to _TRIO_UNKNOWN_.
 */
public enum ClientType {
// items

	/**
	 * Unknown wrapper type.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", 0x80000000),

	DVR("dvr", 1),

	WEB("web", 2)
    ;

    private static final Map<String, ClientType> byName = new HashMap<String, ClientType>();
    static {
        for (ClientType k : values()) {
            byName.put(k.toString(), k);
        }
    }

    private String label;
    private Integer value;
    private static final Map<Integer, ClientType> byValue = new HashMap<Integer, ClientType>();
    static {
        for (ClientType k : values())
            byValue.put(k.getValue(), k);
    }

    ClientType(String label, Integer value)
    {
        this.label = label;
        this.value = value;
    }

    /**
     * Get the value
     * @return The value of the wrapper enumeration.
     */
    public final int getValue() {
        // Unboxes the stored Integer, so _TRIO_UNKNOWN_ gives Integer.MIN_VALUE.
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

    public static ClientType fromString(String x) {
        ClientType ret = byName.get(x);
        return ret == null ? _TRIO_UNKNOWN_ : ret;
    }
}
