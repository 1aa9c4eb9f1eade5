/*
 * Wraps a single optional base image URL that populate reads from a Dict and toJson writes back,
 * leaving it out when absent.
 */
package unnamed;

public class ImageFetchingInfo extends JsonModel {
    private String baseImageUrl;

    public ImageFetchingInfo() {
        super("imageFetchingInfo");
    }

    @Override
    public String toString() {
        return "imageFetchingInfo";
    }

    /**
     * True only after populate has found the key or when a value was otherwise present; with no
     * key the URL stays null.
     */
    public boolean hasBaseImageUrl() {
        return baseImageUrl != null;
    }
    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    @Override
    void populate(Dict src) {
        if (src.countOf("baseImageUrl") > 0) {
            baseImageUrl = src.getString("baseImageUrl", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"type\":\"" + this.getType() + "\"");
        if (baseImageUrl != null) {
            builder.append(",");
            builder.append("\"baseImageUrl\":\"").append(escapeJson(baseImageUrl)).append('"');
        }
        // With no URL the result holds only the type field before this closing brace.
        builder.append("}");
        return builder.toString();
    }

}
