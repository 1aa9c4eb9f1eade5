/*
 * Lists the service states read from and written to JSON, mapping each wire name such as
 * "gracePeriod" to a constant with an integer code from 1 to 23. toString returns the wire name,
 * so a value decoded by fromName serialises back to the same text.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ServiceState {

    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", -2147483648),
    AUTHORING_UNITS("authoringUnits", 1),
    CAP_DEACTIVATED("capDeactivated", 2),
    CLOSED("closed", 3),
    DAHLIA_TRIAL("dahliaTrial", 4),
    DEACTIVATED("deactivated", 5),
    EVALUATION("evaluation", 6),
    GOOD("good", 7),
    GRACE_PERIOD("gracePeriod", 8),
    LIFETIME("lifetime", 9),
    NEVER_SET_UP("neverSetUp", 10),
    NEW("new", 11),
    NOT_SET_UP("notSetUp", 12),
    OXYGEN_FT("oxygenFt", 13),
    OXYGEN_FTNP("oxygenFtnp", 14),
    OXYGEN_FTP("oxygenFtp", 15),
    PAST_DUE("pastDue", 16),
    PAST_DUE_CLOSED("pastDueClosed", 17),
    PROMOTIONAL("promotional", 18),
    PROMOTIONAL_EXPIRED("promotionalExpired", 19),
    STOLEN("stolen", 20),
    STOREFRONT("storefront", 21),
    TEST("test", 22),
    /**
     * UNKNOWN is a named state read from the wire as "unknown", separate from _TRIO_UNKNOWN_,
     * which fromName returns only for names outside the table.
     */
    UNKNOWN("unknown", 23);

    private static final Map<String, ServiceState> byName = new HashMap<String, ServiceState>();

    static {
        for(ServiceState item : ServiceState.values()) byName.put(item.toString(), item);
    }

    private static final Map<Integer, ServiceState> byValue = new HashMap<Integer, ServiceState>();

    static {
        for(ServiceState item : ServiceState.values()) byValue.put(item.getCode(), item);
    }

    private String wireName;
    private Integer code;

    ServiceState(String wireName, Integer code) {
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
     * Never returns null: any unmatched name, including null, yields _TRIO_UNKNOWN_, whose
     * toString is the literal "_TRIO_UNKNOWN_".
     */
    public static ServiceState fromName(String name) {
        ServiceState item = byName.get(name);
        if(item == null) item = _TRIO_UNKNOWN_;
        return item;
    }
}
