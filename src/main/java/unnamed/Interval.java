/*
 * Maps each interval constant to a wire name and a code, and resolves wire names back to
 * constants, falling back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Interval {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 

	NONE("none", Integer.valueOf(1)),
	
	SEASON("season", Integer.valueOf(2)), 
	
	YEAR("year", Integer.valueOf(3));
	
	private static final Map<String, Interval> byName = new HashMap<String, Interval>();
	/**
	 * Filled in the static block after byName; codes 1 to 3 and Integer.MIN_VALUE are distinct, so
	 * no entry is overwritten.
	 */
	private static final Map<Integer, Interval> byCode;
	private String wireName;
	private Integer code;

	static {
		Interval[] arrayOfInterval;
		
		int j = (arrayOfInterval = values()).length;
		
		for (int i = 0; i < j; i++) {
			Interval i2 = arrayOfInterval[i];
			byName.put(i2.toString(), i2);
		}
		byCode = new HashMap<Integer, Interval>();
		j = (arrayOfInterval = values()).length;
		
		for (int i = 0; i < j; i++) {
			Interval i2 = arrayOfInterval[i];
			byCode.put(i2.getCode(), i2);
		}
	}
	
	private Interval(String wireName, Integer c) {
		this.wireName = wireName;
		code = c;
	}
	public final int getCode() {
		return code.intValue();
	}
	public final String toString() {
		return wireName;
	}
	/**
	 * Example: "season" gives SEASON with getCode 2; "Season" or null matches no key and gives
	 * _TRIO_UNKNOWN_ with code Integer.MIN_VALUE.
	 */
	public static Interval fromWireName(String wn) {
		Interval i = (Interval) byName.get(wn);
		
		return i != null ? i : _TRIO_UNKNOWN_;
	}
}
