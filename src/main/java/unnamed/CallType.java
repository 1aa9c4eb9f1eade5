/*
 * Defines the call types a phone-home request can name, each pairing its wire text with an integer
 * code; fromString maps wire text back to a constant and returns _TRIO_UNKNOWN_ for any text it
 * does not know, never null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum CallType {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
	DAILY("daily", 1),
	GET_DIAL_INS("getDialIns", 2),
	HEADEND("headend", 3),
	MCLIENT("mclient", 4),
	MERCURY("mercury", 5),
	SCHEDULED_DAILY("scheduledDaily", 6),
	SETUP("setup", 7),
	TEST("test", 8),
	TEST_DEFAULT("testDefault", 9),
	TEST_PHONE("testPhone", 10),
	TICKET_REQUEST_DAILY("ticketRequestDaily", 11);

	private static final Map<String, CallType> NAME_TO_CONSTANT = new HashMap<>();
	private static final Map<Integer, CallType> CODE_TO_CONSTANT;
	private String wireName;
	private Integer code;

	static {
		// Filled here, not in the constructor, because an enum constructor cannot use the enum's
		// own static maps; keys are the wire names from toString.
		for (CallType constant : CallType.values()) {
			NAME_TO_CONSTANT.put(constant.toString(), constant);
		}

		CODE_TO_CONSTANT = new HashMap<>();
		for (CallType constant: CallType.values()) {
			CODE_TO_CONSTANT.put(constant.getCode(), constant);
		}
	}

	CallType(String wireName, Integer code) {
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

	public static CallType fromString(String constant) {
		CallType result = NAME_TO_CONSTANT.get(constant);
		return (result == null) ? CallType._TRIO_UNKNOWN_ : result;
	}
}
