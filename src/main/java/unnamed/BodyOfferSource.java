/*
 * Holds one source string: populate copies it from a Dict, and toJson writes a JSON object with
 * the type entry first, then the source only when it is set.
 */
package unnamed;

/**
 * A container for offer sources
 *
 */
public class BodyOfferSource extends JsonModel {

    /**
     * Source URI
     */
    private String source;

    /**
     * Default constructor
     */
    public BodyOfferSource() {
        super("bodyOfferSource");
    }

    @Override
    void populate(Dict data) {
        // Only the index-0 value is read; when the key is absent the field stays null and toJson
        // leaves it out.
        if (data.countOf("source") > 0) {
            this.source = data.getString("source", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (null != source) {
            json.append(",");
            json.append("\"source\":\"").append(escapeJson(source)).append('\"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "bodyOfferSource";
    }

}
