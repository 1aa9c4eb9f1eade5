/*
 * List response holding offer groups as Member models, along with list-position fields: an anchor
 * index, whether the anchor was substituted, top and bottom flags, an overshoot and a snapshot
 * version. populate fills it from a Dict, turning each offerGroup sub-Dict into a Member through
 * fromDict. toJson writes the same fields back, with the nested groups written by Member.toJson.
 * It implements AnchoredList.
 */
package unnamed;

import java.util.ArrayList;

public class SeasonPassListResponse extends JsonModel implements AnchoredList {
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private ArrayList<Member> offerGroups;
    private Integer overshoot;
    private String snapshotVersion;

    public SeasonPassListResponse() {
        super("offerGroupList");
        this.offerGroups = new ArrayList();
    }

    /**
     * The list is created in the constructor, so this never returns null. It returns the live
     * list, so changes a caller makes show up in later toJson output.
     */
    public ArrayList<Member> getOfferGroups() {
        return this.offerGroups;
    }

    /**
     * Scalars take the first value of their key. Each offerGroup value is appended in Dict order,
     * so the list grows if populate runs again.
     */
    @Override
    void populate(Dict extras) {
        if (extras.countOf("anchorIndex") > 0) {
            this.anchorIndex = extras.getInt("anchorIndex", 0);
        }

        if (extras.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted = extras.getBoolean("anchorSubstituted", 0);
        }

        if (extras.countOf("isBottom") > 0) {
            this.isBottom = extras.getBoolean("isBottom", 0);
        }

        if (extras.countOf("isTop") > 0) {
            this.isTop = extras.getBoolean("isTop", 0);
        }

        int total;
        if ((total = extras.countOf("offerGroup")) > 0) {
            for(int index = 0; index < total; ++index) {
                // A sub-Dict that fromDict turns into a type other than Member fails this cast
                // with ClassCastException.
                this.offerGroups.add((Member) fromDict(extras.getDict("offerGroup", index), 11));
            }
        }

        if (extras.countOf("overshoot") > 0) {
            this.overshoot = extras.getInt("overshoot", 0);
        }

        if (extras.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = extras.getString("snapshotVersion", 0);
        }

    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        // anchorIndex and overshoot are written as bare numbers, while the Boolean flags become
        // quoted strings such as "isTop":"true".
        if (this.anchorIndex != null) {
            json.append(",");
            json.append("\"anchorIndex\":").append(this.anchorIndex);
        }

        if (this.anchorSubstituted != null) {
            json.append(",");
            json.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
        }

        if (this.isBottom != null) {
            json.append(",");
            json.append("\"isBottom\":\"").append(this.isBottom).append('"');
        }

        if (this.isTop != null) {
            json.append(",");
            json.append("\"isTop\":\"").append(this.isTop).append('"');
        }

        int size;
        int index;
        boolean first;
        if ((size = this.offerGroups.size()) > 0) {
            json.append(",\"offerGroup\":[");
            index = 0;

            // first leaves out the comma before the first group, so two groups give
            // "offerGroup":[{...},{...}], each object coming from Member.toJson.
            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                json.append(((Member)this.offerGroups.get(index)).toJson());
                ++index;
            }

            json = json.append("]");
        }

        if (this.overshoot != null) {
            json.append(",");
            json.append("\"overshoot\":").append(this.overshoot);
        }

        if (this.snapshotVersion != null) {
            json.append(",");
            // snapshotVersion is the only string field here and is passed through escapeJson.
            json.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "offerGroupList";
    }
}
