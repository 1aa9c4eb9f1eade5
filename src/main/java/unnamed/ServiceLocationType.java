/*
 * Enumerates kinds of service location, each pairing a wire name such as "secureApi" with an
 * integer code. Static blocks build the lookup tables once the constants exist, and fromName
 * resolves wire names through them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ServiceLocationType {

    /**
     * Fallback for unmatched names; its code is Integer.MIN_VALUE, so it cannot equal any of the
     * positive codes of the other constants.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", -2147483648),
    API("api", 2),
    MIND("mind", 4),
    MSO_MIND_REDIRECT("msoMindRedirect", 5),
    MSO_STAGING_LOG("msoStagingLog", 8),
    NETWORK_LOCALITY_VERIFICATION("networkLocalityVerification", 6),
    SECURE_API("secureApi", 3),
    SECURE_MIND("secureMind", 7);

    private static final Map<String, ServiceLocationType> byName = new HashMap<String, ServiceLocationType>();

    static {
        for(ServiceLocationType item : ServiceLocationType.values()) byName.put(item.toString(), item);
    }

    private static final Map<Integer, ServiceLocationType> byValue = new HashMap<Integer, ServiceLocationType>();

    static {
        for(ServiceLocationType item : ServiceLocationType.values()) byValue.put(item.getCode(), item);
    }

    private String wireName;
    private Integer code;

    ServiceLocationType(String wireName, Integer code) {
        this.wireName = wireName;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final String toString() {
        return wireName;
    }

    /**
     * Matches the exact wire name: "secureApi" gives SECURE_API, while "SECURE_API" or null gives
     * _TRIO_UNKNOWN_.
     */
    public static ServiceLocationType fromName(String name) {
        ServiceLocationType item = byName.get(name);
        if(item == null) item = _TRIO_UNKNOWN_;
        return item;
    }
}
