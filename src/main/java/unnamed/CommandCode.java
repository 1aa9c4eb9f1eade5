/*
 * One map, built at class load from values(), gives lookup by wire label, and the ids run from 0
 * for collection to 5 for UI_TRANSITION.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Object types keyed by their wire label: a mix's leafObjectType, the return types of a search
 * request summary and the object types of image rules. Callers compare by getId or by identity.
 */
public enum CommandCode {

	/**
	 * Fallback for labels with no match. Its id, Integer.MIN_VALUE, lies outside the ids of the
	 * real types.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

	/**
	 * Constant names and labels differ for the last two: valueOf("SEARCH_REQUEST") finds the
	 * constant, but fromName needs "searchRequest".
	 */
	collection("collection", 0),

	content("content", 1),

	idSequence("idSequence", 2),

	offer("offer", 3),

	SEARCH_REQUEST("searchRequest", 4),

	UI_TRANSITION("uiTransition", 5);

	private String label;

	private Integer id;

	CommandCode(String label, Integer id) {
		this.label = label;
		this.id = id;
	}

	private final static Map<String, CommandCode> BY_NAME;

	static {
		BY_NAME = new HashMap<String, CommandCode>();
		for (CommandCode item: values()) {
			// toString returns the label, so the keys are labels; for the first four they match
			// the constant names.
			BY_NAME.put(item.toString(), item);
		}
	}

	public final int getId() {
		return id;
	}

	@Override
	public final String toString() {
		return label;
	}

	/**
	 * Unknown labels, and null, map to _TRIO_UNKNOWN_.
	 */
	public static CommandCode fromName(String name) {
		CommandCode result = BY_NAME.get(name);
		if (result == null) {
			result = _TRIO_UNKNOWN_;
		}
		return result;
	}
}
