/*
 * Describes a change to one or more recordings: an optional body id, a bookmark position, a target
 * state and a list of recording ids. Callers can build it through the setters and addRecordingId,
 * or fill it from a Dict with populate; toJson writes whichever values are set. Both paths share
 * the same recordingIds list, so ids added before populate stay ahead of those read from the Dict.
 */
package unnamed;

import java.util.ArrayList;

public class RecordingUpdate extends JsonModel {

    private String bodyId;
    private Integer bookmarkPosition;
    private RecordingStatus state;
    /**
     * Created empty in the constructor so it is never null.
     */
    private ArrayList<String> recordingIds;

    public RecordingUpdate() {
        super("recordingUpdate");
        this.recordingIds = new ArrayList<String>();
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setBookmarkPosition(Integer bookmarkPosition) {
        this.bookmarkPosition = bookmarkPosition;
    }

    /**
     * Appends without checking for duplicates, so adding the same id twice writes it twice.
     */
    public void addRecordingId(String recordingId) {
        this.recordingIds.add(recordingId);
    }

    public void setState(RecordingStatus state) {
        this.state = state;
    }

    @Override
    void populate(Dict vo) {
        int count = 0;
        
        if (vo.countOf("bodyId") > 0)
            this.bodyId = vo.getString("bodyId", 0);
        
        if (vo.countOf("bookmarkPosition") > 0)
            this.bookmarkPosition = vo.getInt("bookmarkPosition", 0);
        
        count = vo.countOf("recordingId");
        if (count > 0) 
            for (int i = 0; i < count; i++) 
                this.recordingIds.add(vo.getString("recordingId", i));
        
        // The state name is converted by RecordingStatus.fromName.
        if (vo.countOf("state") > 0)
            this.state = RecordingStatus.fromName(vo.getString("state", 0));
        
    }

    @Override
    String toJson() {
        boolean separator = true;
        int count = 0;
        StringBuilder sb = new StringBuilder();
        // Type first, then bodyId, bookmarkPosition, the id array and state, each only when set.
        sb.append("{\"type\":\"" + getType() + "\"");
        
        if (this.bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(this.bodyId).append('"');
        }
        
        if (this.bookmarkPosition != null) {
            sb.append(",");
            sb.append("\"bookmarkPosition\":").append(this.bookmarkPosition);
        }
        
        count = this.recordingIds.size();
        if (count > 0) {
            // Ids go out as a quoted string array: ids a and b give "recordingId":["a","b"]. An
            // empty list omits the key.
            sb.append(",\"recordingId\":[");
            separator = true;
            for (int i = 0; i < count; i++) {
                if (!separator)
                    sb = sb.append(",");
                sb.append('"').append(this.recordingIds.get(i)).append('"');
                separator = false;
            }
            sb = sb.append("]");
        }
        
        if (this.state != null) {
            sb.append(",");
            // The state is written as its string form in quotes.
            sb.append("\"state\":\"").append(this.state).append('"');
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "recordingUpdate";
    }
}
