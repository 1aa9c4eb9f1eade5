/*
 * Recording scope constants pair a JSON label with a code starting at 0, and fromName maps any
 * label outside the table, including null, to _TRIO_UNKNOWN_ with code Integer.MIN_VALUE.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RecordScope {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    RECORD_ALL ("recordAll",0),
    RECORD_CURRENT ("recordCurrent",1),
    RECORD_FUTURE ("recordFuture",2),
    ;

    private static final Map<String, RecordScope> BY_NAME;
    /**
     * Keyed by code; every code is distinct, so no constant overwrites another entry.
     */
    private static final Map<Integer, RecordScope> BY_CODE;
    static {
        BY_NAME = new HashMap<String, RecordScope>();
        for (RecordScope o: values()){
            BY_NAME.put(o.toString(), o);
        }
        BY_CODE = new HashMap<Integer, RecordScope>();
        for (RecordScope o: values()){
            BY_CODE.put(o.getCode(), o);
        }
    }

    private String label;
    private Integer code;

    RecordScope(String label, Integer code){
        this.label=label;
        this.code=code;
    }

    /**
     * Unboxes the stored Integer; for the fallback constant this yields Integer.MIN_VALUE.
     */
    public final int getCode(){
        return this.code;
    }

    @Override
    public final String toString(){
        return label;
    }

    public static RecordScope fromName(String name){
        RecordScope result = BY_NAME.get (name);

        return (result == null) ? _TRIO_UNKNOWN_ : result;
    }
}
