/*
 * Carries six optional string identifiers between a Dict and a JSON object tagged with its type.
 * Each field is set only when its key exists, and toJson writes only the non-null ones, in the
 * same alphabetical key order as the fields.
 */
package unnamed;

public class MyWatchOnlineItemStore extends JsonModel {
    private String accountId;
    private String accountPartnerId;
    private String bodyId;
    private String collectionId;
    private String contentId;
    private String myWatchOnlineItemId;

    public MyWatchOnlineItemStore()
    {
        super("myWatchOnlineItemStore");
    }

    /**
     * populate never clears a field. A key missing from d keeps whatever an earlier populate
     * stored, so reusing one instance can mix values from two inputs.
     */
    @Override
    void populate(Dict d)
    {
        if (d.countOf("accountId") > 0) {
            accountId = d.getString("accountId", 0);
        }
        if (d.countOf("accountPartnerId") > 0) {
            accountPartnerId = d.getString("accountPartnerId", 0);
        }
        if (d.countOf("bodyId") > 0) {
            bodyId = d.getString("bodyId", 0);
        }
        if (d.countOf("collectionId") > 0) {
            collectionId = d.getString("collectionId", 0);
        }
        if (d.countOf("contentId") > 0) {
            contentId = d.getString("contentId", 0);
        }
        if (d.countOf("myWatchOnlineItemId") > 0) {
            myWatchOnlineItemId = d.getString("myWatchOnlineItemId", 0);
        }
    }

    @Override
    String toJson()
    {
        StringBuilder b = new StringBuilder();
        // For example, with only bodyId set to "b1", the output is the type tag followed by
        // ,"bodyId":"b1" and the closing brace.
        b.append("{\"type\":\"" + getType() + "\"");
        // Each present id adds a leading comma after the type tag, so any subset of fields gives
        // well-formed separators.
        if (accountId != null) {
            b.append(",").append("\"accountId\":\"").append(accountId).append('"');
        }
        if (accountPartnerId != null) {
            b.append(",").append("\"accountPartnerId\":\"").append(accountPartnerId).append('"');
        }
        if (bodyId != null) {
            b.append(",").append("\"bodyId\":\"").append(bodyId).append('"');
        }
        if (collectionId != null) {
            b.append(",").append("\"collectionId\":\"").append(collectionId).append('"');
        }
        if (contentId != null) {
            b.append(",").append("\"contentId\":\"").append(contentId).append('"');
        }
        if (myWatchOnlineItemId != null) {
            b.append(",").append("\"myWatchOnlineItemId\":\"").append(myWatchOnlineItemId).append('"');
        }
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "myWatchOnlineItemStore";
	}
}
