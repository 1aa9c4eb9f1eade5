/*
 * Maps recording-status labels to enum constants. The static block indexes every constant once at
 * class load, by label and by code, and fromLabel resolves a label through the label index.
 * Matching is exact and case-sensitive: "deleted" gives DELETED, while "Deleted", the constant
 * name "DELETED" or null give _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration representing possible recording statuses. Each
 * constant stores a label and code, which can be retrieved using the
 * .toString() and .getCode() methods respectively.
 */
public enum RecordingStatusType {
    /**
     * Fallback for labels not in the table, with code Integer.MIN_VALUE.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * Codes run 1 to 11 with no 0, and the declaration order is alphabetical, not code order. For
     * example, WISHLIST is last with code 11, while COPY_PROTECTED_EXPIRED has code 9.
     */
    COPY_PROTECTED("copyProtected", 1),
    COPY_PROTECTED_EXPIRED("copyProtectedExpired", 9),
    COPY_PROTECTED_EXPIRES_SOON("copyProtectedExpiresSoon", 10),
    DELETED("deleted", 2),
    EXPIRED("expired", 3),
    EXPIRES_SOON("expiresSoon", 4),
    IN_PROGRESS_DOWNLOAD("inProgressDownload", 5),
    IN_PROGRESS_RECORDING("inProgressRecording", 6),
    KEEP_FOREVER("keepForever", 7),
    SUGGESTION("suggestion", 8),
    WISHLIST("wishlist", 11),;

    public final int getCode() {
        // Unboxes the stored Integer; every constant passes a literal, so it is never null.
        return this.code;
    }
    @Override
    public final String toString() {
        // Returns the label, which is why byName is keyed by labels rather than by constant names.
        return this.label;
    }
    private String label;
    private Integer code;
    private RecordingStatusType(String label, Integer code) {
        this.label = label;
        this.code = code;
    }
    private static final Map<String, RecordingStatusType> byName;
    private static final Map<Integer, RecordingStatusType> byCode;
    static {
        // Filled once at class load. All labels and codes are distinct.
        byName = new HashMap<String, RecordingStatusType>();
        byCode = new HashMap<Integer, RecordingStatusType>();
        // Two passes over values() fill the two maps; the unknown constant is indexed as well,
        // under its label and under Integer.MIN_VALUE.
        for (RecordingStatusType e : RecordingStatusType.values()) {
            byName.put(e.toString(), e);
        }
        for (RecordingStatusType e : RecordingStatusType.values()) {
            byCode.put(e.getCode(), e);
        }
    }

    /**
     * Returns a RecordingStatusType by looking up the corresponding label in a table.
     * @param name
     * @return RecordingStatusType
     */
    public static RecordingStatusType fromLabel(String name) {
        RecordingStatusType result = byName.get(name);
        return result != null ? result : RecordingStatusType._TRIO_UNKNOWN_;
    }
}
