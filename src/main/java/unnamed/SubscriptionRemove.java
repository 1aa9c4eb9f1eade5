/*
 * Names a subscription to remove and the body it belongs to, and moves both ids between a Dict and
 * JSON text.
 */
package unnamed;

public class SubscriptionRemove extends JsonModel {
    private String bodyId;
    private String subscriptionId;

    public SubscriptionRemove() {
        super("subscriptionRemove");
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("bodyId") > 0) {
            this.bodyId = dict.getString("bodyId", 0);
        }
        if (dict.countOf("subscriptionId") > 0) {
            this.subscriptionId = dict.getString("subscriptionId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        StringBuilder append = builder.append("{\"type\":\"" + getType() + "\"");
        if (this.bodyId != null) {
            append.append(",");
            append.append("\"bodyId\":\"").append(this.bodyId).append('\"');
        }
        if (this.subscriptionId != null) {
            append.append(",");
            append.append("\"subscriptionId\":\"").append(this.subscriptionId).append('\"');
        }
        return append.append("}").toString();
    }

    @Override
    public String toString() {
        return "subscriptionRemove";
    }
}
