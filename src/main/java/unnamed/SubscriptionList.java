/*
 * Represents one page of subscriptions together with the anchor and position metadata of an
 * anchored list query. populate copies the scalar metadata and builds one Subscription for each
 * repeated "subscription" entry, and toJson writes the same members back in declaration order. The
 * subscriptions list exists from construction, so getSubscriptions never returns null and gives an
 * empty list when the input had no entries.
 */
package unnamed;

import java.util.ArrayList;

public class SubscriptionList extends JsonModel implements AnchoredList {
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;
    /**
     * Filled from the singular JSON key "subscription", one element per repeated value, and
     * written back under that same key.
     */
    private ArrayList<Subscription> subscriptions;

    public SubscriptionList() {
        super("subscriptionList");
        this.subscriptions = new ArrayList<>();
    }

    public ArrayList<Subscription> getSubscriptions() {
        return this.subscriptions;
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("anchorIndex") > 0) {
            this.anchorIndex = dict.getInt("anchorIndex", 0);
        }
        if (dict.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
        }
        if (dict.countOf("isBottom") > 0) {
            this.isBottom = dict.getBoolean("isBottom", 0);
        }
        if (dict.countOf("isTop") > 0) {
            this.isTop = dict.getBoolean("isTop", 0);
        }
        if (dict.countOf("overshoot") > 0) {
            this.overshoot = dict.getInt("overshoot", 0);
        }
        if (dict.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }
        int count = dict.countOf("subscription");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                this.subscriptions.add((Subscription) JsonModel.fromDict(dict.getDict("subscription", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        StringBuilder append = builder.append("{\"type\":\"" + getType() + "\"");
        if (this.anchorIndex != null) {
            append.append(",");
            append.append("\"anchorIndex\":").append(this.anchorIndex);
        }
        if (this.anchorSubstituted != null) {
            append.append(",");
            append.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('\"');
        }
        if (this.isBottom != null) {
            append.append(",");
            append.append("\"isBottom\":\"").append(this.isBottom).append('\"');
        }
        if (this.isTop != null) {
            append.append(",");
            append.append("\"isTop\":\"").append(this.isTop).append('\"');
        }
        if (this.overshoot != null) {
            append.append(",");
            append.append("\"overshoot\":").append(this.overshoot);
        }
        if (this.snapshotVersion != null) {
            append.append(",");
            // snapshotVersion is the only string member here, and it passes through escapeJson
            // before being quoted.
            append.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('\"');
        }
        int count = this.subscriptions.size();
        if (count > 0) {
            append.append(",\"subscription\":[");
            // Separators go only between elements, so three subscriptions give [A,B,C], each
            // element being that Subscription's own toJson.
            boolean isFirst = true;
            for (int i = 0; i < count; i++) {
                if (!isFirst) {
                    append.append(",");
                }
                append.append(this.subscriptions.get(i).toJson());
                isFirst = false;
            }
            append.append("]");
        }
        return append.append("}").toString();
    }

    @Override
    public String toString() {
        return "subscriptionList";
    }
}
