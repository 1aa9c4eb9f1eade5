/*
 * Maps a page of recording groups, plus its anchor and edge markers, between a Dict and a JSON
 * object. populate copies each scalar only when its key is present, so absent ones stay null, and
 * turns every repeated recordingGroup entry into a nested model. toJson then writes only the
 * non-null scalars and a non-empty array, so a field missing on input stays missing on output. The
 * type name passed to the superclass is always the first JSON member.
 */
package unnamed;

import java.util.ArrayList;

public class RecordingGroupList extends JsonModel implements AnchoredList {

    /**
     * Starts empty and is only ever appended to.
     */
    private ArrayList<RecordingGroup> recordingGroups;

    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;

    public RecordingGroupList() {
        super("recordingGroupList");
        this.recordingGroups = new ArrayList<RecordingGroup>();
    }

    /**
     * Adds to the existing list rather than replacing it, so populating the same instance twice
     * from a Dict with two groups leaves four groups.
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
        
        count = vo.countOf("recordingGroup");
        if (count > 0) 
            for (int i = 0; i < count; i++) 
                this.recordingGroups.add((RecordingGroup)JsonModel.fromDict(vo.getDict("recordingGroup", i), 11));
        
        if (vo.countOf("snapshotVersion") > 0)
            this.snapshotVersion = vo.getString("snapshotVersion", 0);
        
    }

    @Override
    String toJson() {
        boolean separator = true;
        int count = 0;
        StringBuilder sb = new StringBuilder();
        // The type member always comes first, which is why every later member starts with a comma.
        sb.append("{\"type\":\"" + getType() + "\"");
        
        if (this.anchorIndex != null) {
            sb.append(",");
            sb.append("\"anchorIndex\":").append(this.anchorIndex);
        }
        
        if (this.anchorSubstituted != null) {
            sb.append(",");
            // Booleans are written as quoted text, for example "anchorSubstituted":"true", while
            // integers stay bare, for example "anchorIndex":5.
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
        
        count = this.recordingGroups.size();
        if (count > 0) {
            sb.append(",\"recordingGroup\":[");
            // Reset before the array so only its first element goes without a leading comma. Three
            // groups give [g1,g2,g3].
            separator = true;
            for (int i = 0; i < count; i++) {
                if (!separator)
                    sb = sb.append(",");
                // Each group contributes its own nested JSON object.
                sb.append(this.recordingGroups.get(i).toJson());
                separator = false;
            }
            sb = sb.append("]");
        }
        
        if (this.snapshotVersion != null) {
            sb.append(",");
            // This is the only member here that goes through escapeJson before quoting.
            sb.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        // Returns only the fixed type name, not the content; use toJson for that.
        return "recordingGroupList";
    }
}
