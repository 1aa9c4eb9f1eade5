/*
 * Enumerates recording filter kinds by JSON label and code. A label map built at class load backs
 * fromName, which returns _TRIO_UNKNOWN_ for any label it does not hold, so
 * RecordingFilter.populate never gets null from it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RecordingFilterType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    CATEGORY ("category",1),
    GOING_AWAY_SOON ("goingAwaySoon",2),
    PARTIALLY_VIEWED ("partiallyViewed",3),
    SUGGESTIONS ("suggestions",4),
    ;

    private static final Map<String, RecordingFilterType> BY_NAME;
    private static final Map<Integer, RecordingFilterType> BY_CODE;
    static {
        BY_NAME = new HashMap<String, RecordingFilterType>();
        for (RecordingFilterType o: values()){
            BY_NAME.put(o.toString(), o);
        }
        BY_CODE = new HashMap<Integer, RecordingFilterType>();
        for (RecordingFilterType o: values()){
            BY_CODE.put(o.getCode(), o);
        }
    }

    private String label;
    private Integer code;

    RecordingFilterType(String label, Integer code){
        this.label=label;
        this.code=code;
    }

    public final int getCode(){
        return this.code;
    }

    /**
     * Returns the label, which is also the key in BY_NAME, so writing a constant with toString and
     * reading it back with fromName gives the same constant.
     */
    @Override
    public final String toString(){
        return label;
    }

    public static RecordingFilterType fromName(String name){
        RecordingFilterType result = BY_NAME.get (name);

        return (result == null) ? _TRIO_UNKNOWN_ : result;
    }
}
