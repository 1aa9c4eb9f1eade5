/*
 * Ordering constants carry a label used in JSON text and a code. fromName resolves a label through
 * a map built once at class load, and falls back to _TRIO_UNKNOWN_, whose code is
 * Integer.MIN_VALUE.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Ordering {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    MOST_POPULAR ("mostPopular",1),
    NEW_RELEASES ("newReleases",2),
    ON_SALE ("onSale",3),
    RECOMMENDED ("recommended",4),
    ;

    private static final Map<String, Ordering> BY_NAME;
    private static final Map<Integer, Ordering> BY_CODE;
    static {
        BY_NAME = new HashMap<String, Ordering>();
        for (Ordering o: values()){
            BY_NAME.put(o.toString(), o);
        }
        BY_CODE = new HashMap<Integer, Ordering>();
        for (Ordering o: values()){
            BY_CODE.put(o.getCode(), o);
        }
    }

    private String label;
    private Integer code;

    Ordering(String label, Integer code){
        this.label=label;
        this.code=code;
    }

    public final int getCode(){
        return this.code;
    }

    @Override
    public final String toString(){
        return label;
    }

    /**
     * Matching is exact and case-sensitive: "newReleases" gives NEW_RELEASES, while "NewReleases"
     * or null gives _TRIO_UNKNOWN_.
     */
    public static Ordering fromName(String name){
        Ordering result = BY_NAME.get (name);

        return (result == null) ? _TRIO_UNKNOWN_ : result;
    }
}
