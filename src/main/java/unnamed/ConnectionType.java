/*
 * Gives each connection type the wire name it is written as and a numeric id. It turns incoming
 * names back into constants, and any name without a match becomes _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ConnectionType {

    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    ANY("any", 3),

    WAN("wan", 1),

    WIFI("wifi", 2),

    ;

    private static final Map<String, ConnectionType> BY_NAME;

    static {
        BY_NAME = new HashMap<String, ConnectionType>();
        for (ConnectionType v : values()) {
            BY_NAME.put(v.toString(), v);
        }
    }

    private static final Map<Integer, ConnectionType> BY_ID;

    static {
        BY_ID = new HashMap<Integer, ConnectionType>();
        for (ConnectionType v : values()) {
            BY_ID.put(v.getId(), v);
        }
    }

    private String name;

    private Integer id;

    private ConnectionType(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    @Override
    public final String toString() {
        return name;
    }

    /**
     * The lookup is exact and case-sensitive. "wifi" gives WIFI, while "WiFi" or a null name gives
     * _TRIO_UNKNOWN_, so callers never get null back.
     */
    public static ConnectionType fromName(String name) {
        ConnectionType type = BY_NAME.get(name);
        return type == null ? _TRIO_UNKNOWN_ : type;
    }

}
