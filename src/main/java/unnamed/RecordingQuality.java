package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration representing recording recording qualities. Each
 * constant contains a label and code, which can be retrieved using
 * the .toString() and .getCode() methods respectively.
 */
public enum RecordingQuality {
    /**
     * Fallback for unmatched labels, with a code outside the real range 0 to 3.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    BEST("best", 3),
    GOOD("good", 0),
    HIGH("high", 2),
    /**
     * Constants are declared alphabetically, so ordinal() and compareTo follow label order, not
     * code order. GOOD has ordinal 2 but code 0.
     */
    MEDIUM("medium", 1),;

    public final int getCode() {
        return this.code;
    }
    @Override
    public final String toString() {
        return this.label;
    }
    private String label;
    private Integer code;
    private RecordingQuality(String label, Integer code) {
        this.label = label;
        this.code = code;
    }
    private static final Map<String, RecordingQuality> byName;
    private static final Map<Integer, RecordingQuality> byCode;
    static {
        // Built once at class load. Labels and codes are distinct, so no entry is overwritten.
        byName = new HashMap<String, RecordingQuality>();
        byCode = new HashMap<Integer, RecordingQuality>();
        for (RecordingQuality e : RecordingQuality.values()) {
            byName.put(e.toString(), e);
        }
        for (RecordingQuality e : RecordingQuality.values()) {
            byCode.put(e.getCode(), e);
        }
    }

    /**
     * Returns a RecordingQuality by looking up the corresponding label in a table.
     * @param name
     * @return RecordingQuality
     */
    public static RecordingQuality fromLabel(String name) {
        RecordingQuality result = byName.get(name);
        return result != null ? result : RecordingQuality._TRIO_UNKNOWN_;
    }
}
