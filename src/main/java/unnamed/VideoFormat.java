/*
 * Maps video format constants to wire names and codes, and resolves wire names back to constants,
 * falling back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum VideoFormat {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 

	/**
	 * Codes do not follow declaration order (4, 0, 1, 3, 2), so use getCode rather than ordinal()
	 * when a code is needed.
	 */
	AVC_L_41_M_P_4("avcL41MP4", Integer.valueOf(4)), 

	MPEG_2_PROGRAM_STREAM("mpeg2ProgramStream", Integer.valueOf(0)), 
	MPEG_2_TRANSPORT_STREAM("mpeg2TransportStream", Integer.valueOf(1)), 

	UNKNOWN("unknown", Integer.valueOf(3)), 
	
	VC_1_AP_L_3("vc1ApL3", Integer.valueOf(2));
	
	private static final Map<String, VideoFormat> byName = new HashMap<String, VideoFormat>();
	private static final Map<Integer, VideoFormat> byCode;
	private String wireName;
	private Integer code;

	static {
		VideoFormat[] arrayOfVideoFormat;
		
		int j = (arrayOfVideoFormat = values()).length;
		
		for (int i = 0; i < j; i++) {
			VideoFormat fmt = arrayOfVideoFormat[i];
			byName.put(fmt.toString(), fmt);
		}
		// Keyed by getCode; all six codes are distinct, so each constant keeps its own entry.
		byCode = new HashMap<Integer, VideoFormat>();
		j = (arrayOfVideoFormat = values()).length;
		
		for (int i = 0; i < j; i++) {
			VideoFormat fmt = arrayOfVideoFormat[i];
			byCode.put(fmt.getCode(), fmt);
		}
	}
	
	private VideoFormat(String wireName, Integer code) {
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
	 * UNKNOWN, reached by "unknown", is a separate constant from the _TRIO_UNKNOWN_ fallback
	 * returned for unmatched names.
	 */
	public static VideoFormat fromWireName(String wn) {
		VideoFormat fmt = (VideoFormat) byName.get(wn);
		
		return fmt != null ? fmt : _TRIO_UNKNOWN_;
	}
}
