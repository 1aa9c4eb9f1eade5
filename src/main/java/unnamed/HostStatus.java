package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Host reachability states by wire label. UNINITIALIZED is an ordinary listed state with value 6,
 * separate from _TRIO_UNKNOWN_, which covers labels not listed at all.
 */
public enum HostStatus {
// items

	/**
	 * Unknown wrapper type.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", 0x80000000),

	AVAILABLE("available", 1),

	BAD_CERTIFICATE("badCertificate", 2),

	HOST_UNREACHABLE("hostUnreachable", 3),

	HOST_UNRESOLVABLE("hostUnresolvable", 4),

	NETWORK_DISCONNECTED("networkDisconnected", 5),

	UNINITIALIZED("uninitialized", 6)
    ;

    private static final Map<String, HostStatus> byName = new HashMap<String, HostStatus>();
    static {
        for (HostStatus k : values()) {
            byName.put(k.toString(), k);
        }
    }

    private String label;
    private Integer value;
    private static final Map<Integer, HostStatus> byValue = new HashMap<Integer, HostStatus>();
    static {
        for (HostStatus k : values())
            byValue.put(k.getValue(), k);
    }

    HostStatus(String label, Integer value)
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
     * Case-sensitive lookup that returns _TRIO_UNKNOWN_ for null or unmatched input.
     */
    public static HostStatus fromString(String x) {
        HostStatus ret = byName.get(x);
        return ret == null ? _TRIO_UNKNOWN_ : ret;
    }
}
