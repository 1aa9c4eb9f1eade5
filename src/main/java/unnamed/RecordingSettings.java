/*
 * Carries recording defaults as optional values: padding, overlap handling, a recording limit, a
 * rerun policy and prompts. They are read from a Dict and written back as JSON. Each field stays
 * null unless its key appears in the Dict, and toJson writes only the non-null fields, in a fixed
 * order after the type member. The class has no setters, so populate is the only path that fills
 * the fields.
 */
package unnamed;

public class RecordingSettings extends JsonModel {

    /**
     * Boxed types let null mean "not supplied", which is what keeps a key out of the output.
     */
    private Boolean autoRecordSuggestions;
    private Boolean automaticPadding;
    private Boolean clipOverlapping;
    private Integer defaultMaxRecordings;
    private RerunPolicy defaultShowStatus;
    private Integer defaultStartTimePadding;
    private Integer defaultStopTimePadding;
    private Boolean promptToExtendLive;

    public RecordingSettings() {
        super("recordingSettings");
    }

    @Override
    void populate(Dict vo) {
        if (vo.countOf("autoRecordSuggestions") > 0)
            this.autoRecordSuggestions = vo.getBoolean("autoRecordSuggestions", 0);
        
        if (vo.countOf("automaticPadding") > 0)
            this.automaticPadding = vo.getBoolean("automaticPadding", 0);
        
        if (vo.countOf("clipOverlapping") > 0)
            this.clipOverlapping = vo.getBoolean("clipOverlapping", 0);
        
        if (vo.countOf("defaultMaxRecordings") > 0)
            this.defaultMaxRecordings = vo.getInt("defaultMaxRecordings", 0);
        
        // The string is mapped through RerunPolicy.fromName, so what an unknown name yields is
        // decided there.
        if (vo.countOf("defaultShowStatus") > 0)
            this.defaultShowStatus = RerunPolicy.fromName(vo.getString("defaultShowStatus", 0));
        
        if (vo.countOf("defaultStartTimePadding") > 0)
            this.defaultStartTimePadding = vo.getInt("defaultStartTimePadding", 0);
        
        if (vo.countOf("defaultStopTimePadding") > 0)
            this.defaultStopTimePadding = vo.getInt("defaultStopTimePadding", 0);
        
        if (vo.countOf("promptToExtendLive") > 0)
            this.promptToExtendLive = vo.getBoolean("promptToExtendLive", 0);
        
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        // Type comes first, so each later member is prefixed with a comma.
        sb.append("{\"type\":\"" + getType() + "\"");
        
        if (this.autoRecordSuggestions != null) {
            sb.append(",");
            // Boolean flags go out as quoted text, for example "autoRecordSuggestions":"true", not
            // as JSON booleans.
            sb.append("\"autoRecordSuggestions\":\"").append(this.autoRecordSuggestions).append('"');
        }
        
        if (this.automaticPadding != null) {
            sb.append(",");
            sb.append("\"automaticPadding\":\"").append(this.automaticPadding).append('"');
        }
        
        if (this.clipOverlapping != null) {
            sb.append(",");
            sb.append("\"clipOverlapping\":\"").append(this.clipOverlapping).append('"');
        }
        
        if (this.defaultMaxRecordings != null) {
            sb.append(",");
            // Integer settings are written bare, for example "defaultMaxRecordings":5.
            sb.append("\"defaultMaxRecordings\":").append(this.defaultMaxRecordings);
        }
        
        if (this.defaultShowStatus != null) {
            sb.append(",");
            // The policy is written as its string form in quotes.
            sb.append("\"defaultShowStatus\":\"").append(this.defaultShowStatus).append('"');
        }
        
        if (this.defaultStartTimePadding != null) {
            sb.append(",");
            // The two padding values are written as bare integers, like the recording limit.
            sb.append("\"defaultStartTimePadding\":").append(this.defaultStartTimePadding);
        }
        
        if (this.defaultStopTimePadding != null) {
            sb.append(",");
            sb.append("\"defaultStopTimePadding\":").append(this.defaultStopTimePadding);
        }
        
        if (this.promptToExtendLive != null) {
            sb.append(",");
            sb.append("\"promptToExtendLive\":\"").append(this.promptToExtendLive).append('"');
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        // Returns only the type name.
        return "recordingSettings";
    }
}
