package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Aspect ratio mode.
 */
public enum AspectRatioMode {

    /** Returned for labels with no matching constant. */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    /** Letterbox. */
    LETTERBOX("letterbox", 3),

    /** Original aspect ratio. */
    ORIGINAL_ASPECT_RATIO("originalAspectRatio", 4),

    /** Standard. */
    STANDARD("standard", 1),

    /** Widescreen. */
    WIDESCREEN("widescreen", 2);

    private static final Map<String, AspectRatioMode> byName = new HashMap<String, AspectRatioMode>();

    private static final Map<Integer, AspectRatioMode> byCode;

    private String label;

    private Integer code;

    AspectRatioMode(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Constant reflecting the code for this instance.
     */
    public final int getCode() {
        // Codes differ from declaration order: LETTERBOX is 3 but is declared before STANDARD,
        // which is 1.
        return this.code;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    /**
     * Get the corresponding enum value for this label.
     */
    public static AspectRatioMode fromName(String label) {
        // Matches labels such as "originalAspectRatio", not constant names. An unmatched or null
        // label returns _TRIO_UNKNOWN_.
        AspectRatioMode e = byName.get(label);
        return e == null ? _TRIO_UNKNOWN_ : e;
    }

    static {
        for (AspectRatioMode e : AspectRatioMode.values()) {
            byName.put(e.toString(), e);
        }
    }

    static {
        // This block runs after the constants are constructed, so values() already holds all five
        // entries.
        byCode = new HashMap<Integer, AspectRatioMode>();
        for (AspectRatioMode e : AspectRatioMode.values()) {
            byCode.put(e.getCode(), e);
        }
    }

}
