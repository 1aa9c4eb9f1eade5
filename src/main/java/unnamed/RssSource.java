/*
 * Wraps a single url, which populate reads from the first url entry of a Dict. toJson writes it
 * after the type field as an escaped, quoted string, or leaves it out while url is null.
 */
package unnamed;

/**
 * Defines an RSS source.
 */
public class RssSource extends JsonModel {

    private String url;

    /**
     * Create a new RssSource.
     */
    public RssSource() {
        super("rssSource");
    }

    @Override
    void populate(Dict c) {

        if (c.countOf("url") > 0) {
            url = c.getString("url", 0);
        }

    }

    @SuppressWarnings("null")
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (url != null) {
            sb.append(",");
            sb.append("\"url\":\"").append(escapeJson(url)).append('"');
        }
        // With url unset, the result holds only the type field.
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "rssSource";
    }

}
