/*
 * Lists the error causes a phone-home attempt can report, each pairing its wire text with an
 * integer code, plus a fallback constant for anything unrecognised. The static block indexes every
 * constant by wire text and by code when the class loads. fromString resolves text through the
 * first map, and toString gives the wire text back, so a known name read in is written out
 * unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum PhoneHomeErrorCode {
	/**
	 * Its code, Integer.MIN_VALUE, lies outside the range 1 to 44 used by the other constants, so
	 * it cannot clash in the code map.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
	ACCESS_POINT("accessPoint", 1),
	ADAPTER_NOT_CONFIGURED("adapterNotConfigured", 2),
	CALL_INTERRUPTED("callInterrupted", 3),
	CALL_INTERRUPTED_OVER_NETWORK("callInterruptedOverNetwork", 4),
	CALLING_DIRECTV("callingDirectv", 5),
	CONFIGURING("configuring", 6),
	CONFIGURING_OVER_NETWORK("configuringOverNetwork", 7),
	DHCP_ERROR("dhcpError", 8),
	DHCP_LEASE_DENIED("dhcpLeaseDenied", 9),
	DOWNLOADING_MESSAGES("downloadingMessages", 10),
	DOWNLOADING_MESSAGES_OVER_NETWORK("downloadingMessagesOverNetwork", 11),
	DUPLICATE_IP_ADDRESS("duplicateIpAddress", 12),
	DURING_PREPARATION_OVER_NETWORK("duringPreparationOverNetwork", 13),
	EXPANDING_DATA("expandingData", 14),
	GATEWAY_NOT_CONFIGURED("gatewayNotConfigured", 15),
	GATEWAY_NOT_FOUND("gatewayNotFound", 16),
	GETTING_ACCOUNT_STATUS("gettingAccountStatus", 17),
	GETTING_ACCOUNT_STATUS_OVER_NETWORK("gettingAccountStatusOverNetwork", 18),
	HOUSEKEEPING("housekeeping", 19),
	INDEXING_SHOWS("indexingShows", 20),
	LINE_UNAVAILABLE("lineUnavailable", 21),
	LINK_DOWN("linkDown", 22),
	LOADING_SERIES("loadingSeries", 23),
	MODEM_NOT_RESPONDING("modemNotResponding", 24),
	NEGOTIATING("negotiating", 25),
	NEGOTIATING_OVER_NETWORK("negotiatingOverNetwork", 26),
	NO_ADAPTER("noAdapter", 27),
	NO_DHCP_SERVER("noDhcpServer", 28),
	NO_DIAL_TONE("noDialTone", 29),
	NO_DIALIN_NUMBER_CHOSEN("noDialinNumberChosen", 30),
	NO_WIRELESS_NETWORK("noWirelessNetwork", 31),
	PHONE_IS_BUSY("phoneIsBusy", 32),
	PREPARATION("preparation", 33),
	PREPARING_DATA("preparingData", 34),
	PROTOCOL("protocol", 35),
	SERVER_NOT_FOUND("serverNotFound", 36),
	SERVICE_NOT_ANSWERING("serviceNotAnswering", 37),
	SERVICE_NOT_ANSWERING_OVER_NETWORK("serviceNotAnsweringOverNetwork", 38),
	SERVICE_UNAVAILABLE("serviceUnavailable", 39),
	SERVICE_UNAVAILABLE_OVER_NETWORK("serviceUnavailableOverNetwork", 40),
	SETTING_CLOCK("settingClock", 41),
	UNKNOWN_ERROR("unknownError", 42),
	UNKNOWN_ERROR_OVER_NETWORK("unknownErrorOverNetwork", 43),
	WRONG_NUMBER("wrongNumber", 44);

	private static final Map<String, PhoneHomeErrorCode> NAME_TO_CONSTANT = new HashMap<>();
	private static final Map<Integer, PhoneHomeErrorCode> CODE_TO_CONSTANT;
	private String wireName;
	private Integer code;

	static {
		// Runs after all constants exist, which values() needs; the wire names are all distinct,
		// so no entry overwrites another.
		for (PhoneHomeErrorCode constant : PhoneHomeErrorCode.values()) {
			NAME_TO_CONSTANT.put(constant.toString(), constant);
		}

		CODE_TO_CONSTANT = new HashMap<>();
		for (PhoneHomeErrorCode constant: PhoneHomeErrorCode.values()) {
			CODE_TO_CONSTANT.put(constant.getCode(), constant);
		}
	}

	PhoneHomeErrorCode(String wireName, Integer code) {
		this.wireName = wireName;
		this.code = code;
	}

	/**
	 * Unboxes the stored Integer, so the fallback constant returns Integer.MIN_VALUE.
	 */
	public final int getCode() {
		return code;
	}

	@Override
	public final String toString() {
		return wireName;
	}

	public static PhoneHomeErrorCode fromString(String constant) {
		// For example "phoneIsBusy" gives PHONE_IS_BUSY, while "PhoneIsBusy" or null gives
		// _TRIO_UNKNOWN_, because the lookup must match exactly.
		PhoneHomeErrorCode result = NAME_TO_CONSTANT.get(constant);
		return (result == null) ? PhoneHomeErrorCode._TRIO_UNKNOWN_ : result;
	}
}
