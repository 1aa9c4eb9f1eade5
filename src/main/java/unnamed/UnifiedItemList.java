/*
 * Holds one page of items together with its anchor and edge flags, filled from a Dict and written
 * back as JSON. populate reads the scalar keys and turns each nested Dict under unifiedItem into a
 * model through JsonModel.fromDict. toJson writes the scalars that are set and then asks each held
 * item for its own toJson. getUnifiedItems hands out the list field itself, so changes made
 * through it show up in later toJson output.
 */
package unnamed;

import java.util.ArrayList;

public class UnifiedItemList extends JsonModel implements AnchoredList {
    // Fields for UnifiedItemList model
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;
    /**
     * Starts empty and is only ever appended to, so repeated populate calls accumulate items.
     */
    private ArrayList<JsonModel> unifiedItem = new ArrayList<JsonModel>();

    public UnifiedItemList() {
        super("unifiedItemList");
    }

    public ArrayList<JsonModel> getUnifiedItems() {
        return unifiedItem;
    }

    /**
     * Each scalar takes the first value of its key and stays null when the key is absent, which
     * keeps it out of toJson.
     */
    @Override
    void populate(Dict d) {
        if (d.countOf("anchorIndex") > 0) {
            this.anchorIndex = d.getInt("anchorIndex", 0);
        }
        if (d.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted = d.getBoolean("anchorSubstituted", 0);
        }
        if (d.countOf("isBottom") > 0) {
            this.isBottom = d.getBoolean("isBottom", 0);
        }
        if (d.countOf("isTop") > 0) {
            this.isTop = d.getBoolean("isTop", 0);
        }
        if (d.countOf("overshoot") > 0) {
            this.overshoot = d.getInt("overshoot", 0);
        }
        if (d.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = d.getString("snapshotVersion", 0);
        }
        int len = d.countOf("unifiedItem");
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                // Each entry is read as a nested Dict, not a string. The result of fromDict is
                // cast to JsonModel, so any other type would fail here with ClassCastException.
                this.unifiedItem.add((JsonModel) JsonModel.fromDict(d.getDict("unifiedItem", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (this.anchorIndex != null) {
            sb.append(",");
            // Integers are written without quotes, for example "anchorIndex":3, while the booleans
            // below are quoted as "true" or "false".
            sb.append("\"anchorIndex\":").append(this.anchorIndex);
        }
        if (this.anchorSubstituted != null) {
            sb.append(",");
            sb.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('\"');
        }
        if (this.isBottom != null) {
            sb.append(",");
            sb.append("\"isBottom\":\"").append(this.isBottom).append('\"');
        }
        if (this.isTop != null) {
            sb.append(",");
            sb.append("\"isTop\":\"").append(this.isTop).append('\"');
        }
        if (this.overshoot != null) {
            sb.append(",");
            sb.append("\"overshoot\":").append(this.overshoot);
        }
        if (this.snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('\"');
        }
        int len = this.unifiedItem.size();
        if (len > 0) {
            boolean first = true;
            sb.append(",\"unifiedItem\":[");
            for (int i = 0; i < len; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Items are embedded as the JSON objects their own toJson returns, not wrapped in
                // quotes, so the type each item writes appears nested in this list.
                sb.append(this.unifiedItem.get(i).toJson());
                first = false;
            }
            sb = sb.append("]");
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "unifiedItemList";
    }
}
