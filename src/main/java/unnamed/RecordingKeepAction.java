package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration representing possible keep actions on a recording. Each
 * constant stores a label and code, which can be retrieved using the
 * .toString() and .getCode() methods respectively.
 */
public enum RecordingKeepAction {
    /**
     * Returned by fromLabel for any label not in the table. Its code Integer.MIN_VALUE lies
     * outside the real codes 0 to 3.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    DISCARD("discard", 2),
    ERASE("erase", 3),
    KEEP("keep", 1),
    RECORD("record", 0),;

    public final int getCode() {
        return this.code;
    }
    @Override
    public final String toString() {
        return this.label;
    }
    private String label;
    private Integer code;
    private RecordingKeepAction(String label, Integer code) {
        this.label = label;
        this.code = code;
    }
    private static final Map<String, RecordingKeepAction> byName;
    private static final Map<Integer, RecordingKeepAction> byCode;
    static {
        // Both tables are filled once at class load. Labels and codes are all distinct, so no
        // entry overwrites another.
        byName = new HashMap<String, RecordingKeepAction>();
        byCode = new HashMap<Integer, RecordingKeepAction>();
        for (RecordingKeepAction e : RecordingKeepAction.values()) {
            byName.put(e.toString(), e);
        }
        for (RecordingKeepAction e : RecordingKeepAction.values()) {
            byCode.put(e.getCode(), e);
        }
    }

    /**
     * Returns a RecordingKeepAction by looking up the corresponding label in a table.
     * @param name
     * @return RecordingKeepAction
     */
    public static RecordingKeepAction fromLabel(String name) {
        RecordingKeepAction result = byName.get(name);
        return result != null ? result : RecordingKeepAction._TRIO_UNKNOWN_;
    }
}
