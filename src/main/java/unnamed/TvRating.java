/*
 * Parental guideline ratings, each with a wire label and a numeric id. Static maps built after the
 * constants resolve labels to constants, and fromName performs the same lookup as fromString.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * US TV parental guideline rating. Labels are the lowercase wire strings; screens show them as
 * "TV-" plus the upper-cased label, e.g. "pg" as "TV-PG". _14 carries a leading underscore because
 * a Java identifier cannot start with a digit.
 */
public enum TvRating {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    Y("y", 1),
    Y7("y7", 2),
    G("g", 3),
    PG("pg", 4),
    _14("14", 5),
    MA("ma", 6),
    NR("nr", 7);

    /**
     * These initializers come before the static block in source order, so the maps exist when the
     * block fills them.
     */
    private static final Map<String, TvRating> byName = new HashMap<String, TvRating>();
    private static final Map<Integer, TvRating> byId = new HashMap<Integer, TvRating>();

    private String label;
    private Integer id;

    TvRating(String label, Integer id) {
        this.label = label;
        this.id = id;
    }

    static {
        for (TvRating r : values()) {
            // Keyed by the label, so fromString("14") gives _14, while fromString("_14") gives
            // _TRIO_UNKNOWN_.
            byName.put(r.toString(), r);
        }
        for (TvRating r : values()) {
            byId.put(r.getId(), r);
        }
    }

    public final int getId() {
        return id;
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * An unmatched or null label yields _TRIO_UNKNOWN_, so callers never receive null.
     */
    public static TvRating fromString(String s) {
        TvRating r = byName.get(s);
        return r == null ? _TRIO_UNKNOWN_ : r;
    }

    public static TvRating fromName(String s) {
        return fromString(s);
    }
}
