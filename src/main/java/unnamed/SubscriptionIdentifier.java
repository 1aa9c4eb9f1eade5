/*
 * Carries a subscription id together with its kind and detail level; populate fills it from a Dict
 * and toJson writes it back. Only the id and the kind have getters, while levelOfDetail is read
 * and written but has no accessor.
 */
package unnamed;

public class SubscriptionIdentifier extends JsonModel {
    private DetailLevel levelOfDetail;
    private String subscriptionId;
    private SubscriptionKind subscriptionType;

    public SubscriptionIdentifier() {
        super("subscriptionIdentifier");
    }

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public SubscriptionKind getSubscriptionType() {
        return this.subscriptionType;
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("subscriptionId") > 0) {
            this.subscriptionId = dict.getString("subscriptionId", 0);
        }
        if (dict.countOf("subscriptionType") > 0) {
            // A label SubscriptionKind does not know becomes _TRIO_UNKNOWN_, not null. It is
            // written back as "_TRIO_UNKNOWN_", so the incoming label does not survive a round
            // trip.
            this.subscriptionType = SubscriptionKind.fromLabel(dict.getString("subscriptionType", 0));
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        StringBuilder append = builder.append("{\"type\":\"" + getType() + "\"");
        if (this.levelOfDetail != null) {
            append.append(",");
            append.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.subscriptionId != null) {
            append.append(",");
            append.append("\"subscriptionId\":\"").append(this.subscriptionId).append('\"');
        }
        if (this.subscriptionType != null) {
            append.append(",");
            append.append("\"subscriptionType\":\"").append(this.subscriptionType).append('\"');
        }
        return append.append("}").toString();
    }

    @Override
    public String toString() {
        return "subscriptionIdentifier";
    }
}
