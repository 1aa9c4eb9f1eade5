/*
 * Holds one URL: populate copies it from a Dict, and toJson writes a JSON object with the type
 * entry first, then the url only when it is set.
 */
package unnamed;

/**
 * A container for sources referring to body-only URLs
 *
 */
public class BodyOnlySource extends JsonModel {

    /**
     * URL
     */
    private String url;

    /**
     * Default constructor
     */
    public BodyOnlySource() {
        super("bodyOnlySource");
    }

    @Override
    void populate(Dict data) {
        // Only the index-0 value is read; when the key is absent the url stays null and toJson
        // leaves it out.
        if (data.countOf("url") > 0) {
            this.url = data.getString("url", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (null != this.url) {
            json.append(",");
            json.append("\"url\":\"").append(escapeJson(this.url)).append('\"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "bodyOnlySource";
    }

}
