/*
 * Maps network kind labels such as "moca" to enum constants, with a sentinel for unknown labels,
 * and gives each kind an integer code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum NetworkType
{
    // Returned by fromLabel when no constant has the given label.
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * Declared alphabetically, so the order differs from the codes: DOCSIS 1, EXTERNAL 2, WIRED 3,
     * MOCA 4.
     */
    DOCSIS("docsis", 1),
    EXTERNAL("external", 2),
    MOCA("moca", 4),
    WIRED("wired", 3);

    /**
     * Filled in a static block rather than in the constructor, because enum constants are built
     * before the other static fields are set.
     */
    private static final Map<String, NetworkType> byName = new HashMap<String, NetworkType>();
    static {
        for(NetworkType e : values()) {
            byName.put(e.toString(), e);
        }
    }

    private static final Map<Integer, NetworkType> byCode = new HashMap<Integer, NetworkType>();
    static {
        for(NetworkType e : values()) {
            byCode.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    NetworkType(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() {
        return label;
    }

    public static NetworkType fromLabel(String label) {
        NetworkType e = byName.get(label);
        return (e == null) ? _TRIO_UNKNOWN_ : e;
    }

}
