package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Scan type.
 */
public enum VideoScanType {

    /** Returned for labels with no matching constant. */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    /** Interlaced scan type. */
    INTERLACED("interlaced", 1),

    /** Progressive scan type. */
    PROGRESSIVE("progressive", 2);

    private static final Map<String, VideoScanType> byName = new HashMap<String, VideoScanType>();

    private static final Map<Integer, VideoScanType> byCode;

    private String label;

    private Integer code;

    VideoScanType(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Constant reflecting the code for this instance.
     */
    public final int getCode() {
        // The code is stored as Integer and unboxed here. The unknown constant returns
        // Integer.MIN_VALUE.
        return this.code;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    /**
     * Get the corresponding enum value for this label.
     */
    public static VideoScanType fromName(String label) {
        // Matches the lowercase label, e.g. "progressive". Anything else, including null, returns
        // _TRIO_UNKNOWN_.
        VideoScanType e = byName.get(label);
        return e == null ? _TRIO_UNKNOWN_ : e;
    }

    static {
        for (VideoScanType e : VideoScanType.values()) {
            byName.put(e.toString(), e);
        }
    }

    static {
        byCode = new HashMap<Integer, VideoScanType>();
        for (VideoScanType e : VideoScanType.values()) {
            byCode.put(e.getCode(), e);
        }
    }

}
