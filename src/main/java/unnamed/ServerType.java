package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Server kinds keyed by wire label. Any label not listed here maps to _TRIO_UNKNOWN_.
 */
public enum ServerType {
// items

	/**
	 * Unknown wrapper type.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", 0x80000000),

	REFSERVER("refserver", 1),

	/**
	 * TRIOSERVER has value 0, which is distinct from the unknown value 0x80000000,
	 * Integer.MIN_VALUE.
	 */
	TRIOSERVER("trioserver", 0)
    ;

    /**
     * Keyed by label rather than name(). It is filled after all constants are built.
     */
    private static final Map<String, ServerType> byName = new HashMap<String, ServerType>();
    static {
        for (ServerType k : values()) {
            byName.put(k.toString(), k);
        }
    }

    private String label;
    private Integer value;
    private static final Map<Integer, ServerType> byValue = new HashMap<Integer, ServerType>();
    static {
        for (ServerType k : values())
            byValue.put(k.getValue(), k);
    }

    ServerType(String label, Integer value)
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
     * Null or unmatched labels return _TRIO_UNKNOWN_, never null.
     */
    public static ServerType fromString(String x) {
        ServerType ret = byName.get(x);
        return ret == null ? _TRIO_UNKNOWN_ : ret;
    }
}
