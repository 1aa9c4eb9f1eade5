/*
 * Enumerates color formats, pairing each JSON label with an integer value, and maps labels back to
 * constants through fromName.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ColorType {

	/**
	 * Returned by fromName for any label not in the table. Its value, Integer.MIN_VALUE, lies
	 * outside the 0 to 3 range of the others.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

	/**
	 * Black and white
	 * (originalLabel: blackAndWhite)
	 */
	BLACK_AND_WHITE("blackAndWhite", 0),

	/**
	 * Color
	 * (originalLabel: color)
	 */
	COLOR("color", 1),

	/**
	 * Color and black and white
	 * (originalLabel: colorAndBlackAndWhite)
	 */
	COLOR_AND_BLACK_AND_WHITE("colorAndBlackAndWhite", 2),

	/**
	 * Colorized
	 * (originalLabel: colorized)
	 */
	COLORIZED("colorized", 3);

	private String label;

	private Integer value;

	ColorType(String label, Integer value) {
		this.label = label;
		this.value = value;
	}

	private final static Map<String, ColorType> BY_NAME;

	private final static Map<Integer, ColorType> BY_VALUE;

	static {
		// Labels from toString() are the keys, so lookup is case-sensitive: "color" matches COLOR
		// but "Color" does not.
		BY_NAME = new HashMap<String, ColorType>();
		ColorType[] colorTypeLookupTempArray = values();
		for (ColorType item: colorTypeLookupTempArray) {
			BY_NAME.put(item.toString(), item);
		}

		BY_VALUE = new HashMap<Integer, ColorType>();
		ColorType[] colorTypeLookupTempArray0 = values();
		for (ColorType item0: colorTypeLookupTempArray0) {
			BY_VALUE.put(item0.getValue(), item0);
		}

	}

	/**
	 * Unboxes the stored Integer. Each constant gets a non-null value from its constructor.
	 */
	public final int getValue() {
		return value;
	}

	@Override
	public final String toString() {
		return label;
	}

	public static ColorType fromName(String name) {
		ColorType result = BY_NAME.get(name);
		if (result == null) {
			result = _TRIO_UNKNOWN_;
		}
		return result;
	}
}
