package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant pairs a wire label, returned by toString, with a numeric value. Labels this enum
 * does not list resolve to _TRIO_UNKNOWN_ rather than failing.
 */
public enum HostFeature {
    /**
     * Fallback for unrecognised labels. Integer.MIN_VALUE keeps its value apart from the positive
     * values of the real constants.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
/**
* Indicates that the host is a diskless recorder
*/
    DISKLESS("diskless", 4),
/**
* Indicates that the host can be tuned to for live TV
*/
    LIVE_TV_HOST("liveTvHost", 10),
/**
* Indicates that the host is capable of connecting to a MindRPC server.
*/
    MIDDLEMIND("middlemind", 3),
/**
* Indicates that the server accepts XMPP action messages
*/
    MIDDLEMIND_XMPP_ACTIONS("middlemind-xmppActions", 6),
/**
* Indicates that the host is capable of sending EPG data back to a MindRPC
* server.
*/
    MIDDLEMIND_EPG("middlemindEpg", 7),
/**
* Indicates that the host supports MindRPC "Route Back" messages
*/
    MIDDLEMIND_ROUTE_BACK("middlemindRouteBack", 8),
/**
* Indicates that the host supports overlap protection
*/
    OVERLAP_PROTECTION("overlapProtection", 1),
/**
* Indicates that the host supports the "promptToExtendLive" command.
*/
    PROMPT_TO_EXTEND_LIVE("promptToExtendLive", 2),
/**
* Indicates that the host supports analog signal.
*/
    SUPPORTS_ANALOG_SIGNAL("supportsAnalogSignal", 11),
/**
* Indicates that the host supports viewing through an antenna.
*/
    SUPPORTS_ANTENNA("supportsAntenna", 12),
/**
* Indicates that the host supports the use of a modem.
*/
    SUPPORTS_MODEM("supportsModem", 13),
/**
* Indicates that the host doesn't have tuners
*/
    TUNERLESS("tunerless", 5);

    private String label;
    private Integer value;

    HostFeature(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Get the predefined value
     *
     * @return int enum value
     */
    public final int getValue() {
        return value;
    }

    /**
     * Get the string representation (label)
     *
     * @return label, displayed string
     */
    @Override
    public final String toString() {
        return label;
    }

    /**
     * Filled once in the static block. Labels and values must each stay unique, since a repeated
     * key lets the later constant replace the earlier one.
     */
    private static final Map<String, HostFeature> byLabel = new HashMap<String, HostFeature>();
    private static final Map<Integer, HostFeature> byValue;

    static {
        for (HostFeature v : HostFeature.values()) {
            byLabel.put(v.toString(), v);
        }
        byValue = new HashMap<Integer, HostFeature>();
        for (HostFeature v: HostFeature.values()) {
            byValue.put(v.getValue(), v);
        }
    }

    /**
     * A null or unlisted label gives _TRIO_UNKNOWN_, never null.
     */
    public static HostFeature fromLabel(String label) {
        final HostFeature value = byLabel.get(label);
        return value == null ? _TRIO_UNKNOWN_ : value;
    }
}
