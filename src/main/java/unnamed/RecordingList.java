/*
 * Maps a page of recordings, plus its anchor and edge markers, between a Dict and a JSON object.
 * populate sets each scalar only when its key appears and appends one nested model per repeated
 * recording entry. toJson writes the type first, then only the non-null scalars and a non-empty
 * recording array, in a fixed order. getRecordings exposes the same list that populate fills and
 * toJson reads.
 */
package unnamed;

import java.util.ArrayList;

public class RecordingList extends JsonModel implements AnchoredList {

    private ArrayList<ProgramEntry> recordings;

    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;

    public RecordingList() {
        super("recordingList");
        this.recordings = new ArrayList<ProgramEntry>();
    }

    /**
     * Returns the live list, not a copy, so a caller's additions or removals show up in the next
     * toJson.
     */
    public ArrayList<ProgramEntry> getRecordings() {
        return this.recordings;
    }

    /**
     * Appends to whatever the list already holds, so repeated calls accumulate recordings. Missing
     * scalar keys leave their fields null.
     */
    @Override
    void populate(Dict vo) {
        int count = 0;
        
        if (vo.countOf("anchorIndex") > 0)
            this.anchorIndex = vo.getInt("anchorIndex", 0);
        
        if (vo.countOf("anchorSubstituted") > 0)
            this.anchorSubstituted = vo.getBoolean("anchorSubstituted", 0);
        
        if (vo.countOf("isBottom") > 0)
            this.isBottom = vo.getBoolean("isBottom", 0);
        
        if (vo.countOf("isTop") > 0)
            this.isTop = vo.getBoolean("isTop", 0);
        
        if (vo.countOf("overshoot") > 0)
            this.overshoot = vo.getInt("overshoot", 0);
        
        count = vo.countOf("recording");
        if (count > 0) 
            for (int i = 0; i < count; i++) 
                this.recordings.add((ProgramEntry)JsonModel.fromDict(vo.getDict("recording", i), 11));
        
        if (vo.countOf("snapshotVersion") > 0)
            this.snapshotVersion = vo.getString("snapshotVersion", 0);
        
    }

    @Override
    String toJson() {
        boolean separator = true;
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        
        if (this.anchorIndex != null) {
            sb.append(",");
            sb.append("\"anchorIndex\":").append(this.anchorIndex);
        }
        
        if (this.anchorSubstituted != null) {
            sb.append(",");
            // Booleans go out as quoted text such as "isBottom":"false"; integers such as
            // overshoot are written bare.
            sb.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
        }
        
        if (this.isBottom != null) {
            sb.append(",");
            sb.append("\"isBottom\":\"").append(this.isBottom).append('"');
        }
        
        if (this.isTop != null) {
            sb.append(",");
            sb.append("\"isTop\":\"").append(this.isTop).append('"');
        }
        
        if (this.overshoot != null) {
            sb.append(",");
            sb.append("\"overshoot\":").append(this.overshoot);
        }
        
        count = this.recordings.size();
        if (count > 0) {
            sb.append(",\"recording\":[");
            // Reset so the first recording is written without a comma and each later one with a
            // comma, for example [r1,r2].
            separator = true;
            for (int i = 0; i < count; i++) {
                if (!separator)
                    sb = sb.append(",");
                sb.append(this.recordings.get(i).toJson());
                separator = false;
            }
            sb = sb.append("]");
        }
        
        if (this.snapshotVersion != null) {
            sb.append(",");
            // snapshotVersion is the one member here escaped with escapeJson.
            sb.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        // Gives the fixed type name rather than the JSON content.
        return "recordingList";
    }
}
