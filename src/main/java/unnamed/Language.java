/*
 * Lists language labels, each with a numeric code, and converts labels to constants. A static
 * block indexes every constant by label after construction, fromLabel looks labels up with a
 * fallback to _TRIO_UNKNOWN_, and toString returns the label.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Language {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    CA("ca", 10),
    CY("cy", 11),
    DE("de", 1),
    EN("en", 2),
    ES("es", 3),
    EU("eu", 12),
    FR("fr", 4),
    GL("gl", 13),
    HI("hi", 14),
    IT("it", 5),
    JA("ja", 6),
    KO("ko", 7),
    MI("mi", 15),
    PO("po", 8),
    PT("pt", 16),
    ZH("zh", 9),
    ;

    private static final Map<String, Language> byLabel = new HashMap<String, Language>();
    private static final Map<Integer, Language> byValue;

    static {
        // An enum's static fields are set up only after all its constants are built, so values()
        // already returns every constant here. byLabel was created at its declaration, which runs
        // before this block.
        for (Language r : values()) {
            byLabel.put(r.toString(), r);
        }

        byValue = new HashMap<Integer, Language>();
        for (Language r : values()) {
            byValue.put(r.getValue(), r);
        }
    }

    private Language(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    private String label;
    private Integer value;

    public final int getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * "en" gives EN with code 2. Anything unmatched gives _TRIO_UNKNOWN_, whose getValue is
     * Integer.MIN_VALUE.
     */
    public static Language fromLabel(String label) {
        Language result = byLabel.get(label);
        return (result == null)?_TRIO_UNKNOWN_:result;
    }
}
