/*
 * Lists recording retention policies as label–code pairs, indexed by label and by code when the
 * class loads. fromLabel maps a label back to its constant, with _TRIO_UNKNOWN_ as the fallback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RetentionPolicy {
    /**
     * Sentinel code Integer.MIN_VALUE sits apart from the real codes 0 to 2.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_",Integer.MIN_VALUE),
    DURATION("duration",2),
    FIFO("fifo",1),
    FOREVER("forever",0),
    ;

    private static final Map<String, RetentionPolicy> BY_LABEL = new HashMap<String, RetentionPolicy>();
    private static final Map<Integer, RetentionPolicy> BY_CODE = new HashMap<Integer, RetentionPolicy>();

    static {
        for (RetentionPolicy e: values()) {
            BY_LABEL.put(e.toString(), e);
        }
        for (RetentionPolicy e: values()) {
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    private RetentionPolicy(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
    public final String toString() {
        return this.label;
    }

    public static RetentionPolicy fromLabel(String label) {
        RetentionPolicy x = BY_LABEL.get(label);
        // For example, "fifo" gives FIFO with code 1, while "FIFO" or null gives _TRIO_UNKNOWN_.
        return x != null ? x : _TRIO_UNKNOWN_;
    }
}
