/*
 * Wraps one optional recording id, read from a Dict when present and written to JSON only when it
 * is non-null.
 */
package unnamed;

public class RecordingUiAction extends JsonModel {

    private String recordingId;

    public RecordingUiAction() {
        super("recordingUiAction");
        
    }

    @Override
    void populate(Dict vo) {
        if (vo.countOf("recordingId") > 0)
            this.recordingId = vo.getString("recordingId", 0);
        
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        
        if (this.recordingId != null) {
            sb.append(",");
            // The id is copied between quotes as it is.
            sb.append("\"recordingId\":\"").append(this.recordingId).append('"');
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        // Returns only the type name, not the id.
        return "recordingUiAction";
    }
}
