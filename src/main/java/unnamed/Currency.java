/*
 * Maps currency labels to enum constants, with a sentinel for unknown labels. Each constant keeps
 * its label, which toString returns, and an integer code, and maps built at class load index both.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Currency
{
    // Returned by fromLabel when no constant has the given label.
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    EURO("Euro", 3),
    G_B_P("GBP", 2),
    U_S_D("USD", 1);

    private static final Map<String, Currency> byName = new HashMap<String, Currency>();
    static {
        for(Currency e : values()) {
            byName.put(e.toString(), e);
        }
    }

    private static final Map<Integer, Currency> byCode = new HashMap<Integer, Currency>();
    static {
        for(Currency e : values()) {
            byCode.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    Currency(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * Matching is exact and case-sensitive: "GBP" gives G_B_P, but "gbp" or null gives
     * _TRIO_UNKNOWN_.
     */
    public static Currency fromLabel(String label) {
        Currency e = byName.get(label);
        return (e == null) ? _TRIO_UNKNOWN_ : e;
    }

}
