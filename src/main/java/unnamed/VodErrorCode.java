/*
 * Maps error names received as text to enum constants, each of which also carries a numeric code.
 * Two static maps are built once when the class loads, one keyed by text and one keyed by code.
 * fromName reads the text map and falls back to the sentinel constant, so callers always get a
 * constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Error codes with a wire name and a number. The numbers are neither in declaration order nor
 * contiguous (54, 62, 63, 69 to 92), so lookups go through maps rather than ordinals.
 */
public enum VodErrorCode {

  /**
   * Sentinel for names that match no constant. Integer.MIN_VALUE keeps its code apart from every
   * real one.
   */
  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

  ACCOUNT_CREDIT_ERROR("accountCreditError", 69),

  ACCOUNT_CREDIT_INSUFFICIENT_ERROR("accountCreditInsufficientError", 91),

  ACCOUNT_DISABLED("accountDisabled", 70),

  ACCOUNT_ENTITLEMENT_FAILURE("accountEntitlementFailure", 54),

  ACCOUNT_ERROR("accountError", 71),

  ACCOUNT_NOT_FOUND("accountNotFound", 72),

  ACCOUNT_REGISTRY_DUPLICATE_ACCOUNT("accountRegistryDuplicateAccount", 73),

  ACCOUNT_REGISTRY_EQUIPMENT_ERROR("accountRegistryEquipmentError", 74),

  ACCOUNT_REGISTRY_HOUSEHOLD_ERROR("accountRegistryHouseholdError", 75),

  ACCOUNT_REGISTRY_ID_ERROR("accountRegistryIdError", 76),

  ACCOUNT_REGISTRY_INTERNAL_ERROR("accountRegistryInternalError", 77),

  ACCOUNT_SUSPENDED("accountSuspended", 78),

  DATA_PARSE_ERROR("dataParseError", 79),

  GET_SERVER_LOAD_LIST_FAILED("getServerLoadListFailed", 80),

  HTTP_AUTHENTICATION_ERROR("httpAuthenticationError", 81),

  HTTP_CONNECTION_ERROR("httpConnectionError", 82),

  HTTP_PARSE_ERROR("httpParseError", 83),

  HTTP_RESPONSE_ERROR("httpResponseError", 84),

  NODE_DISCOVERY_NO_NIT_ACQUIRED("nodeDiscoveryNoNitAcquired", 62),

  NODE_DISCOVERY_TUNE_FAILURE("nodeDiscoveryTuneFailure", 63),

  PURCHASE_FAILED("purchaseFailed", 85),

  TICKET_ERROR("ticketError", 86),

  UNEXPECTED_SERVER_ERROR("unexpectedServerError", 87),

  VOD_BROWSE_ERROR("vodBrowseError", 88),

  VOD_BROWSE_OBJECT_NOT_FOUND_ERROR("vodBrowseObjectNotFoundError", 89),

  VOD_BROWSE_PARAM_ERROR("vodBrowseParamError", 90),

  VOD_PLAYBACK_BLACKOUT_RESTRICTION_ERROR("vodPlaybackBlackoutRestrictionError", 92);

  /**
   * Only the constructor sets this field, and every constant passes a literal, so code is never
   * null and getCode's unboxing cannot fail.
   */
  private String text;
  private Integer code;

  VodErrorCode(String text, Integer code) {
    this.text = text;
    this.code = code;
  }

  /**
   * Unboxes the stored code; the sentinel gives Integer.MIN_VALUE.
   */
  public final int getCode() {
    return this.code;
  }
    

  /**
   * Returns the wire text, not the constant name; the name map below depends on this.
   */
  @Override
  public final String toString() {
    return this.text;
  }

  /**
   * An enum's static fields are initialized after its constants, so values() is complete when
   * these blocks run.
   */
  private static final Map<String,VodErrorCode> valuesByName =
    new HashMap<String,VodErrorCode>();

  static {
    for (VodErrorCode value : VodErrorCode.values()) {
      // Keyed by wire text such as "accountDisabled", not the constant name.
      valuesByName.put(value.toString(), value);
    }
  }
  private static final Map<Integer,VodErrorCode> valuesByCode =
    new HashMap<Integer,VodErrorCode>();

  static {
    for (VodErrorCode value : VodErrorCode.values()) {
      // Codes must stay unique. A repeated code would let a later constant replace an earlier one
      // here.
      valuesByCode.put(value.getCode(), value);
    }
  }
  /**
   * Never returns null. Null or unrecognised names give _TRIO_UNKNOWN_.
   */
  public static VodErrorCode fromName(String name) {
    // The lookup is exact and case-sensitive. fromName("accountDisabled") gives ACCOUNT_DISABLED
    // with code 70, while "ACCOUNT_DISABLED" or "AccountDisabled" give the sentinel. HashMap.get
    // accepts null and returns null.
    VodErrorCode value = valuesByName.get(name);
    if (value == null) {
      return _TRIO_UNKNOWN_;
    } else {
      return value;
    }
  }
}
