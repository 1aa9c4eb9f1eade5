/*
 * Lists the phases a phone-home status event can report, each with its wire text and an integer
 * code; fromString looks the text up in a map built at class load and gives _TRIO_UNKNOWN_ for
 * unknown or null text.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Phase {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
	CALLING("calling", 1),
	CONNECTING("connecting", 2),
	DOWNLOADING("downloading", 3),
	GARBAGE_COLLECTING("garbageCollecting", 4),
	GC_INDEXING("gcIndexing", 5),
	HANGING_UP("hangingUp", 6),
	IMPORTING("importing", 7),
	INDEXING("indexing", 8),
	NONE("none", 9),
	PREPARING("preparing", 10),
	SUCCEEDED("succeeded", 11);

	private static final Map<String, Phase> NAME_TO_CONSTANT = new HashMap<>();
	private static final Map<Integer, Phase> CODE_TO_CONSTANT;
	private String wireName;
	private Integer code;

	static {
		for (Phase constant : Phase.values()) {
			NAME_TO_CONSTANT.put(constant.toString(), constant);
		}

		CODE_TO_CONSTANT = new HashMap<>();
		for (Phase constant: Phase.values()) {
			CODE_TO_CONSTANT.put(constant.getCode(), constant);
		}
	}

	Phase(String wireName, Integer code) {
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

	public static Phase fromString(String constant) {
		// HashMap.get returns null both for an unknown name and for null input, so both land on
		// _TRIO_UNKNOWN_. The lookup is case-sensitive, so "indexing" gives INDEXING but
		// "Indexing" does not.
		Phase result = NAME_TO_CONSTANT.get(constant);
		return (result == null) ? Phase._TRIO_UNKNOWN_ : result;
	}
}
