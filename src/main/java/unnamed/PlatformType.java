/*
 * Maps platform constants to wire names and codes, and resolves wire names back to constants, with
 * _TRIO_UNKNOWN_ for anything unmatched.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum PlatformType {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 

	/**
	 * TIVO has code 0, so 0 is a real constant's code here; the unknown fallback uses
	 * Integer.MIN_VALUE instead.
	 */
	TIVO("tivo", Integer.valueOf(0)), 

	WINDOWS_MEDIA("windowsMedia", Integer.valueOf(1));
	
	private static final Map<String, PlatformType> byName = new HashMap<String, PlatformType>();
	private static final Map<Integer, PlatformType> byCode;
	private String wireName;
	private Integer code;

	static {
		PlatformType[] arrayOfPlatformType;
		
		int j = (arrayOfPlatformType = values()).length;
		
		for (int i = 0; i < j; i++) {
			PlatformType pt = arrayOfPlatformType[i];
			byName.put(pt.toString(), pt);
		}
		byCode = new HashMap<Integer, PlatformType>();
		j = (arrayOfPlatformType = values()).length;
		
		for (int i = 0; i < j; i++) {
			PlatformType pt = arrayOfPlatformType[i];
			byCode.put(pt.getCode(), pt);
		}
	}
	
	private PlatformType(String wireName, Integer code) {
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
	 * Example: "windowsMedia" gives WINDOWS_MEDIA with code 1; "windowsmedia" differs in case and
	 * gives _TRIO_UNKNOWN_.
	 */
	public static PlatformType fromWireName(String wn) {
		PlatformType n = (PlatformType) byName.get(wn);
		return n != null ? n : _TRIO_UNKNOWN_;
	}
}
