/*
 * Holds one page of content groups together with the paging markers of an anchored list: anchor
 * index, whether the anchor was substituted, top and bottom flags, overshoot and a snapshot
 * version. populate reads these from a Dict, building each contentGroup entry through
 * JsonModel.fromDict, and toJson writes them back in the same key order. All the scalar fields are
 * boxed, so an absent key leaves the field null and the key is then left out of the output.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list of content groups.
 *
 */
public class ContentGroupList extends JsonModel implements AnchoredList {

    /**
     * Optional field <b>anchorIndex</b>
     */
    private Integer anchorIndex;
    /**
     * Optional field <b>anchorSubstituted</b>
     */
    private Boolean anchorSubstituted;
    /**
     * Optional field <b>contentGroup</b>
     */
    private ArrayList<ContentGroup> contentGroups = new ArrayList<ContentGroup>();
    /**
     * Optional field <b>isBottom</b>
     */
    private Boolean isBottom;
    /**
     * Optional field <b>isTop</b>
     */
    private Boolean isTop;
    /**
     * Optional field <b>overshoot</b>
     */
    private Integer overshoot;
    /**
     * Optional field <b>snapshotVersion</b>
     */
    private String snapshotVersion;

    /**
     * Public constructor
     * 
     */
    public ContentGroupList() {
        super("contentGroupList");
    }

    /**
     * Bean accessor method for field <b>contentGroups</b>
     * @return the field value
     * 
     */
    public ArrayList<ContentGroup> getContentGroups() {
        return contentGroups;
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    void populate(Dict extras) {
        // Fields not found in the Dict keep their earlier value, and the group list is appended to
        // but never cleared.
        Integer count;
        if (extras.countOf("anchorIndex") > 0) {
            this.anchorIndex = extras.getInt("anchorIndex", 0);
        }
        if (extras.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted = extras.getBoolean("anchorSubstituted", 0);
        }
        count = extras.countOf("contentGroup");
        if (count > 0) {
            for (int i = 0; i<count; i ++) {
                // The Dict key is the singular contentGroup, and each of its count occurrences
                // becomes one ContentGroup, kept in order.
                contentGroups.add(((ContentGroup) JsonModel.fromDict(extras.getDict("contentGroup", i), 11)));
            }
        }
        if (extras.countOf("isBottom") > 0) {
            this.isBottom = extras.getBoolean("isBottom", 0);
        }
        if (extras.countOf("isTop") > 0) {
            this.isTop = extras.getBoolean("isTop", 0);
        }
        if (extras.countOf("overshoot") > 0) {
            this.overshoot = extras.getInt("overshoot", 0);
        }
        if (extras.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = extras.getString("snapshotVersion", 0);
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // Every later field begins with a comma because the type field always comes first.
        json.append("{\"type\":\"" + getType() + "\"");
        if (anchorIndex!= null) {
            json.append(",");
            // Integers are written bare, e.g. "anchorIndex":3, while the Booleans below are
            // wrapped in quotes, e.g. "isTop":"true".
            json.append("\"anchorIndex\":").append(anchorIndex);
        }
        if (anchorSubstituted!= null) {
            json.append(",");
            json.append("\"anchorSubstituted\":").append('"').append(anchorSubstituted).append('"');
        }
        int count = contentGroups.size();
        if (count > 0) {
            json.append(",\"contentGroup\":[");
            boolean first = true;
            // A comma goes before each group after the first; an empty list writes no contentGroup
            // key at all.
            for (int i = 0; i<count; i ++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(contentGroups.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        if (isBottom!= null) {
            json.append(",");
            json.append("\"isBottom\":").append('"').append(isBottom).append('"');
        }
        if (isTop!= null) {
            json.append(",");
            json.append("\"isTop\":").append('"').append(isTop).append('"');
        }
        if (overshoot!= null) {
            json.append(",");
            json.append("\"overshoot\":").append(overshoot);
        }
        if (snapshotVersion!= null) {
            json.append(",");
            // snapshotVersion is the only string field here, and it passes through escapeJson
            // before being quoted.
            json.append("\"snapshotVersion\":").append('"').append(escapeJson(snapshotVersion)).append('"');
        }
        json.append("}");
        return json.toString();
    }

    /**
     * {@inheritDoc}
     * <p>
     * The type for this object
     */
    @Override
    public String toString() {
        return "contentGroupList";
    }

}
