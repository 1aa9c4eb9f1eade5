/*
 * Maps the error names that arrive on the wire to enum constants, each carrying a numeric code.
 * When the class loads, a static block fills two lookup maps from values(): one keyed by wire name
 * and one by code. fromWireName reads the first map and falls back to _TRIO_UNKNOWN_. toString
 * returns the wire name, so the string a constant is sent as and the string it is looked up by are
 * the same.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants are listed alphabetically, not by code. The codes 1 to 29 are each used once.
 */
public enum MindErrorCode {

	/**
	 * Returned by fromWireName for any wire name not listed below. Its code, Integer.MIN_VALUE,
	 * lies outside the range of real codes.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    

	ANONYMIZER_EXCEPTION("anonymizerException", Integer.valueOf(11)),
   
    AUTHENTICATION_EXPIRED("authenticationExpired", Integer.valueOf(2)),
      
    AUTHENTICATION_FAILED("authenticationFailed", Integer.valueOf(1)),
     

    BAD_ARGUMENT("badArgument", Integer.valueOf(3)), 
    

    BAD_CONFIGURATION("badConfiguration", Integer.valueOf(10)), 
    

    BODY_NOT_CONNECTED("bodyNotConnected", Integer.valueOf(22)), 
    

    BUCKET_MAP_ERROR("bucketMapError", Integer.valueOf(8)), 
    

    DUPLICATE_OBJECT("duplicateObject", Integer.valueOf(4)), 
    

    EXTERNAL_ERROR("externalError", Integer.valueOf(25)), 
    

    HOST_UNAVAILABLE("hostUnavailable", Integer.valueOf(28)), 
    

    INTERNAL_ERROR("internalError", Integer.valueOf(5)), 
    

    MIDDLEMIND_ERROR("middlemindError", Integer.valueOf(23)), 
    

    MIND_UNAVAILABLE("mindUnavailable", Integer.valueOf(13)), 
    

    NOT_ALLOWED("notAllowed", Integer.valueOf(6)), 
    

    NOT_AUTHORIZED("notAuthorized", Integer.valueOf(7)), 
    

    OBJECT_NOT_FOUND("objectNotFound", Integer.valueOf(15)), 
    

    PHONE_HOME_ERROR("phoneHomeError", Integer.valueOf(24)), 
    

    PURCHASE_ERROR("purchaseError", Integer.valueOf(26)), 
    

    REQUIRED_DATA_NOT_AVAILABLE("requiredDataNotAvailable", Integer.valueOf(29)), 
    

    RESOURCE_UNAVAILABLE("resourceUnavailable", Integer.valueOf(17)), 
    

    ROUTING_ERROR("routingError", Integer.valueOf(9)), 
    

    SCHEMA_EXCEPTION("schemaException", Integer.valueOf(12)), 
    

    SERVER_BUSY("serverBusy", Integer.valueOf(27)), 
    

    SESSION_TOKEN_EXPIRED("sessionTokenExpired", Integer.valueOf(19)), 
    

    SOURCE_ERROR("sourceError", Integer.valueOf(18)), 
    

    STALE_DATA("staleData", Integer.valueOf(16)), 
    

    USERNAME_PASSWORD_ERROR("usernamePasswordError", Integer.valueOf(20)), 
    

    VOD_ERROR("vodError", Integer.valueOf(21)), 
    

    /**
     * A new constant needs a wire name and a code not already in use. Both maps are keyed on them,
     * and a duplicate would replace the earlier entry without error.
     */
    WRONG_PLATFORM("wrongPlatform", Integer.valueOf(14));
	
	
    /**
     * Its keys come from toString, so a key is the wire name, e.g. "badArgument", not the constant
     * name BAD_ARGUMENT.
     */
    private static final Map<String, MindErrorCode> byName = new HashMap<String, MindErrorCode>();
	/**
	 * Keyed on the boxed code. It is assigned inside the static block after byName has been
	 * filled, so it must not be read before class initialisation finishes.
	 */
	private static final Map<Integer, MindErrorCode> byCode;
	
	/**
	 * Assigned only in the constructor; no setter exists.
	 */
	private String wireName;
	
	private Integer code;

	static {
		// Both loops run over values(), so every constant, including _TRIO_UNKNOWN_, is reachable
		// by its wire name and by its code.
		MindErrorCode[] arrayOfErrorCode2;
		
		// values() returns a new copy of the array on each call, so each loop fetches it once into
		// a local.
		int j = (arrayOfErrorCode2 = values()).length;
		
		for (int i = 0; i < j; i++) {
			MindErrorCode ec = arrayOfErrorCode2[i];
			byName.put(ec.toString(), ec);
		}
		byCode = new HashMap<Integer, MindErrorCode>();
		j = (arrayOfErrorCode2 = values()).length;
		
		for (int i = 0; i < j; i++) {
			MindErrorCode ec = arrayOfErrorCode2[i];
			byCode.put(ec.getCode(), ec);
		}
	}
	
	/**
	 * Enum constructors run before the static maps are initialised, so the constants are
	 * registered in the static block rather than here.
	 */
	private MindErrorCode(String wireName, Integer code) {
		this.wireName = wireName;
		this.code = code;
	}
	/**
	 * Unboxes the stored code; for _TRIO_UNKNOWN_ this gives Integer.MIN_VALUE.
	 */
	public final int getCode() {
		return code.intValue();
	}

	/**
	 * Being final, it cannot be changed by a constant body. name() still returns the Java
	 * identifier, e.g. "BAD_ARGUMENT" where this returns "badArgument".
	 */
	public final String toString() {
		return wireName;
	}

	/**
	 * Never returns null. An unknown or null name maps to _TRIO_UNKNOWN_.
	 */
	public static MindErrorCode fromWireName(String wn) {
		// The match is exact and case-sensitive: "badArgument" gives BAD_ARGUMENT, while
		// "BadArgument" gives _TRIO_UNKNOWN_.
		MindErrorCode ec = (MindErrorCode) byName.get(wn);

		return ec != null ? ec : _TRIO_UNKNOWN_;
	}

}
