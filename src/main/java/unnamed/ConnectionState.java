/*
 * Maps connection-state labels to enum constants, each carrying a wire label and an integer code.
 * Lookup by label goes through a static map filled once at class load, and any label it does not
 * hold, including null, resolves to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ConnectionState {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    CONNECTED("connected", 1),
    DISCONNECTED("disconnected", 2),
    UNKNOWN("unknown", 3);

    private String name;
    private Integer value;

    private static final Map<String, ConnectionState> BY_NAME = new HashMap<>();

    static {
        for (ConnectionState t: values()) {
            BY_NAME.put(t.toString(), t);
        }
    }

    private static final Map<Integer, ConnectionState> BY_VALUE = new HashMap<>();

    static {
        for (ConnectionState t: values()) {
            BY_VALUE.put(t.getValue(), t);
        }
    }

    ConnectionState(String name, Integer value) {
        this.name = name;
        this.value = value;
    }
    public final int getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * A HashMap lookup by label; a miss returns the sentinel instead of null, so callers never
     * receive null from this method.
     */
    public static ConnectionState fromString(String name) {
        ConnectionState t = BY_NAME.get(name);
        return (t==null) ? _TRIO_UNKNOWN_ : t;
    }
}
