/*
 * Turns background storage labels such as "tmpStorage" into enum constants and back. Each constant
 * carries a label, which toString returns, and an integer code. Lookup by label goes through a map
 * filled once at class load and falls back to the sentinel.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum BackgroundStorageType
{
    // Returned by fromLabel when no constant has the given label.
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    REPLACEABLE_BG("replaceableBg", 1),
    TIVO_CLIPS("tivoClips", 2),
    TMP_STORAGE("tmpStorage", 3),
    USER("user", 4);

    private static final Map<String, BackgroundStorageType> byName = new HashMap<String, BackgroundStorageType>();
    static {
        for(BackgroundStorageType e : values()) {
            byName.put(e.toString(), e);
        }
    }

    private static final Map<Integer, BackgroundStorageType> byCode = new HashMap<Integer, BackgroundStorageType>();
    static {
        for(BackgroundStorageType e : values()) {
            byCode.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    BackgroundStorageType(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() {
        return label;
    }

    public static BackgroundStorageType fromLabel(String label) {
        // A label with no match, a label in a different case, or null all miss the HashMap and
        // yield _TRIO_UNKNOWN_, while "user" yields USER.
        BackgroundStorageType e = byName.get(label);
        return (e == null) ? _TRIO_UNKNOWN_ : e;
    }

}
