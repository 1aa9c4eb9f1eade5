/*
 * Request model for unsubscribing that holds a body ID and a subscription ID. They are filled
 * through the setters or by populate from a Dict, and toJson renders them as a flat JSON object
 * after the type entry.
 */
package unnamed;

public class UnsubscribeRequest extends JsonModel {
    private String bodyId;
    private String subscriptionId;

    public UnsubscribeRequest() {
        super("unsubscribe");
    }

    /**
     * @param bodyId
     */
    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    /**
     * @param subscriptionId
     */
    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    void populate(Dict extras) {
        // Only the first value of each key is read; an absent key leaves the field as it was, so
        // earlier setter values survive.
        if (extras.countOf("bodyId") > 0) {
            this.bodyId = extras.getString("bodyId", 0);
        }
        if (extras.countOf("subscriptionId") > 0) {
            this.subscriptionId = extras.getString("subscriptionId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // Each later field is appended with a leading comma, so with only bodyId b1 set the output
        // ends ,"bodyId":"b1"} and with neither set it holds just the type.
        json.append("{\"type\":" + "\"" + this.getType() + "\"");
        // Do not render a null bodyId.
        if (this.bodyId != null) {
            json.append(",");
            json.append("\"bodyId\":").append("\"").append(this.bodyId).append('\"');
        }
        // Do not render a null subscriptionId.
        if (this.subscriptionId != null) {
            json.append(",");
            json.append("\"subscriptionId\":").append("\"").append(this.subscriptionId).append('\"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "unsubscribe";
    }
}
