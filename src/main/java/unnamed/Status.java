/*
 * Lists the progress states a phone-home status event can report, each pairing its wire text with
 * an integer code. The static block indexes every constant by wire text and by code when the class
 * loads, and fromString resolves incoming text through the first of these maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Status {
	/**
	 * The fallback constant uses Integer.MIN_VALUE as its code, so it can never equal one of the
	 * codes 1 to 23 given to the real states.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
	CONFIGURING("configuring", 1),
	CONNECTING("connecting", 2),
	DIALING("dialing", 3),
	DIALING_OVER_NETWORK("dialingOverNetwork", 4),
	DOWNLOADING("downloading", 5),
	DOWNLOADING_MESSAGES("downloadingMessages", 6),
	FINISHING_UP("finishingUp", 7),
	GC_CLEANING_UP("gcCleaningUp", 8),
	GC_INDEXING("gcIndexing", 9),
	GETTING_ACCOUNT_STATUS("gettingAccountStatus", 10),
	HANGING_UP("hangingUp", 11),
	HANGING_UP_OVER_NETWORK("hangingUpOverNetwork", 12),
	HOUSEKEEPING("housekeeping", 13),
	IN_PROGRESS("inProgress", 14),
	INDEXING_SHOWS("indexingShows", 15),
	LOADING_DATA("loadingData", 16),
	NEGOTIATING("negotiating", 17),
	PENDING_RESTART("pendingRestart", 18),
	PREPARING_DATA("preparingData", 19),
	PREPARING_TO_CALL("preparingToCall", 20),
	PREPARING_TO_CALL_OVER_NETWORK("preparingToCallOverNetwork", 21),
	SETTING_CLOCK("settingClock", 22),
	SUCCEEDED("succeeded", 23);

	private static final Map<String, Status> NAME_TO_CONSTANT = new HashMap<>();
	private static final Map<Integer, Status> CODE_TO_CONSTANT;
	private String wireName;
	private Integer code;

	static {
		for (Status constant : Status.values()) {
			NAME_TO_CONSTANT.put(constant.toString(), constant);
		}

		CODE_TO_CONSTANT = new HashMap<>();
		for (Status constant: Status.values()) {
			CODE_TO_CONSTANT.put(constant.getCode(), constant);
		}
	}

	Status(String wireName, Integer code) {
		this.wireName = wireName;
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	@Override
	public final String toString() {
		return wireName;
	}

	public static Status fromString(String constant) {
		// For example fromString("dialing") yields DIALING with code 3, while an unlisted or null
		// string yields _TRIO_UNKNOWN_.
		Status result = NAME_TO_CONSTANT.get(constant);
		return (result == null) ? Status._TRIO_UNKNOWN_ : result;
	}
}
