package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Mind locations by wire label, with values 1 to 5 out of declaration order. Unlisted labels map
 * to _TRIO_UNKNOWN_.
 */
public enum MindLocation {
// items

	/**
	 * Unknown wrapper type.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", 0x80000000),

	EXTERNAL("external", 5),

	IT("it", 4),

	LOCAL("local", 1),

	MIDDLE("middle", 2),

	REMOTE("remote", 3)
    ;

    private static final Map<String, MindLocation> byName = new HashMap<String, MindLocation>();
    static {
        for (MindLocation k : values()) {
            byName.put(k.toString(), k);
        }
    }

    private String label;
    private Integer value;
    private static final Map<Integer, MindLocation> byValue = new HashMap<Integer, MindLocation>();
    static {
        for (MindLocation k : values())
            byValue.put(k.getValue(), k);
    }

    MindLocation(String label, Integer value)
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
     * Case-sensitive: only "it" matches IT, and "IT" yields _TRIO_UNKNOWN_.
     */
    public static MindLocation fromString(String x) {
        MindLocation ret = byName.get(x);
        return ret == null ? _TRIO_UNKNOWN_ : ret;
    }
}
