/*
 * Models a subscription exclusion entry that populate reads from a Dict and toJson writes to JSON,
 * using the same five keys in both directions. Absent keys stay null and are left out of the
 * output. collectionForCollectionId is the only nested object; it is built through
 * JsonModel.fromDict and written through its own toJson.
 */
package unnamed;

public class SubscriptionExclusion extends JsonModel {
    private String bodyId;
    private Collection2 collectionForCollectionId;
    private String collectionId;
    private DetailLevel levelOfDetail;
    private String subscriptionExclusionId;

    public SubscriptionExclusion() {
        super("subscriptionExclusion");
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("bodyId") > 0) {
            this.bodyId = dict.getString("bodyId", 0);
        }
        if (dict.countOf("collectionForCollectionId") > 0) {
            this.collectionForCollectionId = (Collection2) JsonModel.fromDict(dict.getDict("collectionForCollectionId", 0), 11);
        }
        if (dict.countOf("collectionId") > 0) {
            this.collectionId = dict.getString("collectionId", 0);
        }
        if (dict.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("subscriptionExclusionId") > 0) {
            this.subscriptionExclusionId = dict.getString("subscriptionExclusionId", 0);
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
        if (this.collectionForCollectionId != null) {
            append.append(",");
            // The nested collection is inserted unquoted as its own JSON object, unlike the quoted
            // string members around it.
            append.append("\"collectionForCollectionId\":").append(this.collectionForCollectionId.toJson());
        }
        if (this.collectionId != null) {
            append.append(",");
            append.append("\"collectionId\":\"").append(this.collectionId).append('\"');
        }
        if (this.levelOfDetail != null) {
            append.append(",");
            append.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.subscriptionExclusionId != null) {
            append.append(",");
            append.append("\"subscriptionExclusionId\":\"").append(this.subscriptionExclusionId).append('\"');
        }
        return append.append("}").toString();
    }

    @Override
    public String toString() {
        return "subscriptionExclusion";
    }
}
