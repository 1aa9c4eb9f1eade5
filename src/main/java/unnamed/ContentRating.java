/*
 * Lists content ratings with their wire strings and numbers. A string is resolved back to a
 * constant through a static name map, falling back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ContentRating {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * A constant whose name would start with a digit gets a leading underscore, while its wire
     * string stays bare: _12A reads and writes as 12a.
     */
    _12("12", 1),
    _12A("12a", 2),
    _15("15", 3),
    _18("18", 4),
    UC("Uc", 5),
    G("g", 6),
    PG("pg", 7),
    R_18("r18", 8),
    U("u", 9);
    
    private final static Map<String, ContentRating> byName = new HashMap<String, ContentRating>();
    private final static Map<Integer, ContentRating> byValue = new HashMap<Integer, ContentRating>();
    
    private String stringValue;
    private Integer intValue;
    
    ContentRating(String val1, Integer val2) {
        this.stringValue = val1;
        this.intValue = val2;
    }
    
    static {
        for (ContentRating x : values()) {
            byName.put(x.toString(), x);
        }
        for (ContentRating x : values()) {
            byValue.put(x.getValue(), x);
        }
    }
    
    public final int getValue()
    {
        return intValue;
    }
    
    public final String toString()
    {
        return stringValue;
    }
    
    public static ContentRating fromString(String val)
    {
        // The lookup is exact and case-sensitive: "Uc" gives UC and "u" gives U, while "uc" or "U"
        // give _TRIO_UNKNOWN_.
        ContentRating found = byName.get(val);
        if (found == null)
            return _TRIO_UNKNOWN_;
        return found;
    }
}
