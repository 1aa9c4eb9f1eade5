/*
 * Maps the two item attribute constants to wire names and codes, and resolves a wire name to a
 * constant, falling back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ItemAttribute {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
	CATEGORY("category", Integer.valueOf(1));
	
	private static final Map<String, ItemAttribute> byName = new HashMap<String, ItemAttribute>();
	private static final Map<Integer, ItemAttribute> byCode;
	private String wireName;
	private Integer code;

	static {
		// Runs once when the enum is initialized, after both constants exist; byName is keyed by
		// toString, which returns the wire name.
		ItemAttribute[] arrayOfItemAttribute;
		int j = (arrayOfItemAttribute = values()).length;
		for (int i = 0; i < j; i++) {
			ItemAttribute ia = arrayOfItemAttribute[i];
			byName.put(ia.toString(), ia);
		}
		byCode = new HashMap<Integer, ItemAttribute>();
		j = (arrayOfItemAttribute = values()).length;
		for (int i = 0; i < j; i++) {
			ItemAttribute ia = arrayOfItemAttribute[i];
			byCode.put(ia.getCode(), ia);
		}
	}
	private ItemAttribute(String wireName, Integer code) {
		this.wireName = wireName;
		this.code = code;
	}
	public final int getCode() {
		return code.intValue();
	}
	public final String toString() {
		return wireName;
	}
	/**
	 * Only "category" and "_TRIO_UNKNOWN_" match; any other string or null returns _TRIO_UNKNOWN_.
	 */
	public static ItemAttribute fromWireName(String wn) {
		ItemAttribute ia = (ItemAttribute) byName.get(wn);
		return ia != null ? ia : _TRIO_UNKNOWN_;
	}
}
