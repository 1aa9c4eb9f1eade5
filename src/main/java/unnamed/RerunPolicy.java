/*
 * Rerun policy constants map JSON labels to codes 1 to 3, with _TRIO_UNKNOWN_ at Integer.MIN_VALUE
 * as the fallback that fromName returns for any label the table lacks.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RerunPolicy {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    EVERY_EPISODE ("everyEpisode",3),
    FIRST_RUN_ONLY ("firstRunOnly",1),
    RERUNS_ALLOWED ("rerunsAllowed",2),
    ;

    private static final Map<String, RerunPolicy> BY_NAME;
    private static final Map<Integer, RerunPolicy> BY_CODE;
    static {
        BY_NAME = new HashMap<String, RerunPolicy>();
        for (RerunPolicy o: values()){
            BY_NAME.put(o.toString(), o);
        }
        BY_CODE = new HashMap<Integer, RerunPolicy>();
        for (RerunPolicy o: values()){
            BY_CODE.put(o.getCode(), o);
        }
    }

    /**
     * Set once in the constructor; toString returns this label, which BY_NAME uses as its key.
     */
    private String label;
    private Integer code;

    RerunPolicy(String label, Integer code){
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
     * Exact match only: "everyEpisode" gives EVERY_EPISODE, while "EveryEpisode" gives
     * _TRIO_UNKNOWN_.
     */
    public static RerunPolicy fromName(String name){
        RerunPolicy result = BY_NAME.get (name);

        return (result == null) ? _TRIO_UNKNOWN_ : result;
    }
}
