/*
 * Maps the wire labels "collection", "content" and "offer" to constants with numeric codes, and
 * turns any unmatched label into _TRIO_UNKNOWN_. toString yields the label, so a constant written
 * out as text reads back to itself through fromName.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum CollapseBy {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    COLLECTION ("collection",1),
    CONTENT ("content",2),
    OFFER ("offer",3),
    ;

    private static final Map<String, CollapseBy> BY_NAME;
    private static final Map<Integer, CollapseBy> BY_CODE;
    static {
        BY_NAME = new HashMap<String, CollapseBy>();
        for (CollapseBy o: values()){
            BY_NAME.put(o.toString(), o);
        }
        BY_CODE = new HashMap<Integer, CollapseBy>();
        for (CollapseBy o: values()){
            BY_CODE.put(o.getCode(), o);
        }
    }

    private String label;
    private Integer code;

    CollapseBy(String label, Integer code){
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

    public static CollapseBy fromName(String name){
        CollapseBy result = BY_NAME.get (name);

        return (result == null) ? _TRIO_UNKNOWN_ : result;
    }
}
