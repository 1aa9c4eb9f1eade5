/*
 * Maps recording delete policy labels to enum constants, with a sentinel for unknown labels. Each
 * policy also has an integer code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RecordingDeletePolicy
{
    // Returned by fromLabel when no constant has the given label.
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * Codes follow NEVER_DELETE 0, WHEN_SPACE_NEEDED 1, SPECIFIC_DATE 2, not the declaration
     * order, which is alphabetical.
     */
    NEVER_DELETE("neverDelete", 0),
    SPECIFIC_DATE("specificDate", 2),
    WHEN_SPACE_NEEDED("whenSpaceNeeded", 1);

    private static final Map<String, RecordingDeletePolicy> byName = new HashMap<String, RecordingDeletePolicy>();
    static {
        for(RecordingDeletePolicy e : values()) {
            byName.put(e.toString(), e);
        }
    }

    private static final Map<Integer, RecordingDeletePolicy> byCode = new HashMap<Integer, RecordingDeletePolicy>();
    static {
        for(RecordingDeletePolicy e : values()) {
            byCode.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    RecordingDeletePolicy(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() {
        return label;
    }

    public static RecordingDeletePolicy fromLabel(String label) {
        // A label such as "specificDate" gives SPECIFIC_DATE. Anything else, including null, gives
        // _TRIO_UNKNOWN_, so this method never returns null.
        RecordingDeletePolicy e = byName.get(label);
        return (e == null) ? _TRIO_UNKNOWN_ : e;
    }

}
