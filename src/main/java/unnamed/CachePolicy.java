package unnamed;

/**
 * Contains details about how these objects may be cached.
 *
 */
public class CachePolicy extends JsonModel {

    /**
     * No-cache indicates that the DATA should not be utilized before contacting
     * the originating server. MAX-AGE indicates the oldest consumable version
     * of the DATA.
     */
    private CacheControl cacheControl;

    /**
     * The MAX-AGE of DATA
     */
    private long maxAge;

    /**
     * Default constructor
     */
    public CachePolicy() {
        super("cachePolicy");
    }

    /**
     * maxAge keeps 0 when absent. A cacheControl label that CacheControl does not list becomes its
     * _TRIO_UNKNOWN_ constant.
     */
    @Override
    void populate(Dict data) {
        if (data.countOf("cacheControl") > 0) {
            this.cacheControl = CacheControl.fromLabel(data.getString("cacheControl", 0));
        }
        if (data.countOf("maxAge") > 0) {
            this.maxAge = data.getLong("maxAge", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (null != cacheControl) {
            json.append(",");
            json.append("\"cacheControl\":\"").append(cacheControl).append('\"');
        }
        // maxAge is always written, so a policy read without one carries 0.
        json.append(",");
        json.append("\"maxAge\":\"").append(maxAge).append('\"');
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "cachePolicy";
    }

}
