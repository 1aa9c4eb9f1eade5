package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * How cached data may be reused: maxAge allows reuse until the maxAge field elapses, and noCache
 * requires a reload every time. The valid values are 1 and 2; any other label becomes
 * _TRIO_UNKNOWN_.
 */
public enum CacheControl {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
/**
* MaxAge is used for cacheControl to indicate data does not need to be
* reloaded prior to what is defined in the maxAge field.
*/
    MAX_AGE("maxAge", 1),
/**
* NoCache is used for cacheControl to indicate data should always be reloaded.
*/
    NO_CACHE("noCache", 2);

    private String label;
    private Integer value;

    CacheControl(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Get the predefined value
     *
     * @return int enum value
     */
    public final int getValue() {
        return value;
    }

    /**
     * Get the string representation (label)
     *
     * @return label, displayed string
     */
    @Override
    public final String toString() {
        return label;
    }

    private static final Map<String, CacheControl> byLabel = new HashMap<String, CacheControl>();
    private static final Map<Integer, CacheControl> byValue;

    static {
        for (CacheControl v : CacheControl.values()) {
            byLabel.put(v.toString(), v);
        }
        byValue = new HashMap<Integer, CacheControl>();
        for (CacheControl v: CacheControl.values()) {
            byValue.put(v.getValue(), v);
        }
    }

    /**
     * Null or unlisted labels give _TRIO_UNKNOWN_, never null. Lookup is exact and case-sensitive.
     */
    public static CacheControl fromLabel(String label) {
        final CacheControl value = byLabel.get(label);
        return value == null ? _TRIO_UNKNOWN_ : value;
    }
}
