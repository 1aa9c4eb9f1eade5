/*
 * Maps each middle-tier error to a wire label and an integer code, and looks labels back up to
 * constants. Two lookup tables are filled once in static blocks from values(). fromString returns
 * _TRIO_UNKNOWN_ for any label not in the table, including null, since HashMap allows a null key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum MiddlemindErrorCode {
// items

	/**
	 * Unknown wrapper type.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", 0x80000000),

	BAD_ROUTE_REGISTER("badRouteRegister", 5),

	BODY_NOT_AUTHORIZED_FOR_REQUEST("bodyNotAuthorizedForRequest", 6),

	BODY_NOT_CONNECTED_ERROR("bodyNotConnectedError", 1),

	BODYID_NOT_FOUND_IN_HEADER("bodyidNotFoundInHeader", 7),

	DUPLICATED_RPCID("duplicatedRpcid", 8),

	INVALID_REQUEST("invalidRequest", 9),

	IT_MIND_UNAVAILABLE_ERROR("itMindUnavailableError", 2),

	PEER_NOT_CONNECTED_ERROR("peerNotConnectedError", 3),

	REMOTE_MIND_NOT_SUPPORT_MULTIPLE_RESPONSE("remoteMindNotSupportMultipleResponse", 15),

	REMOTE_MIND_UNAVAILABLE_ERROR("remoteMindUnavailableError", 4),

	REQUEST_TIMEOUT("requestTimeout", 11),

	ROUTE_NOT_AUTHORIZED("routeNotAuthorized", 12),

	ROUTE_NOT_FOUND("routeNotFound", 13),

	UNAUTHORIZED_HEADER_IN_REQUEST("unauthorizedHeaderInRequest", 14)
    ;

    /**
     * Keys are the toString labels, so a match must be exact and case-sensitive: "requestTimeout"
     * matches, "RequestTimeout" does not.
     */
    private static final Map<String, MiddlemindErrorCode> byName = new HashMap<String, MiddlemindErrorCode>();
    static {
        // Enum constants exist before these static initializers run, so values() already holds
        // every constant here.
        for (MiddlemindErrorCode k : values()) {
            byName.put(k.toString(), k);
        }
    }

    private String label;
    private Integer value;
    /**
     * Keyed by getValue(). Every value here is distinct, so no entry overwrites another.
     */
    private static final Map<Integer, MiddlemindErrorCode> byValue = new HashMap<Integer, MiddlemindErrorCode>();
    static {
        for (MiddlemindErrorCode k : values())
            byValue.put(k.getValue(), k);
    }

    MiddlemindErrorCode(String label, Integer value)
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

    public static MiddlemindErrorCode fromString(String x) {
        MiddlemindErrorCode ret = byName.get(x);
        // For example, "routeNotFound" gives ROUTE_NOT_FOUND, and "x" gives _TRIO_UNKNOWN_.
        return ret == null ? _TRIO_UNKNOWN_ : ret;
    }
}
