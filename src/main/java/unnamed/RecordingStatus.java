/*
 * Lists recording states, each with a JSON label and a code. The constants are declared
 * alphabetically, so their codes run out of order, from SCHEDULED at 0 to RESET at 6.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RecordingStatus {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    CANCELLED ("cancelled",4),
    COMPLETE ("complete",2),
    CONTENT_DELETED ("contentDeleted",5),
    DELETED ("deleted",3),
    IN_PROGRESS ("inProgress",1),
    RESET ("reset",6),
    SCHEDULED ("scheduled",0),
    ;

    private static final Map<String, RecordingStatus> BY_NAME;
    /**
     * ordinal() and getCode() differ here; for example, CANCELLED has ordinal 1 but code 4, so
     * logic based on codes must go through getCode.
     */
    private static final Map<Integer, RecordingStatus> BY_CODE;
    static {
        BY_NAME = new HashMap<String, RecordingStatus>();
        for (RecordingStatus o: values()){
            BY_NAME.put(o.toString(), o);
        }
        BY_CODE = new HashMap<Integer, RecordingStatus>();
        for (RecordingStatus o: values()){
            BY_CODE.put(o.getCode(), o);
        }
    }

    private String label;
    private Integer code;

    RecordingStatus(String label, Integer code){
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
     * Returns _TRIO_UNKNOWN_ rather than null for an unknown or null label.
     */
    public static RecordingStatus fromName(String name){
        RecordingStatus result = BY_NAME.get (name);

        return (result == null) ? _TRIO_UNKNOWN_ : result;
    }
}
