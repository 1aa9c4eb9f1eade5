/*
 * Holds one optional TvRating, read from the first "value" entry of a Dict through
 * TvRating.fromString, and writes it back as a typed JSON object. If the key was absent, only the
 * type is written, as in {"type":"typedTvRating"}.
 */
package unnamed;

public class TypedTvRating extends JsonModel {
    private TvRating rating;

    public TypedTvRating() {
        super("typedTvRating");
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("value") > 0) {
            this.rating = TvRating.fromString(d.getString("value", 0));
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();
        result.append("{\"type\":\"" + getType() + "\"");
        if (this.rating != null) {
            result.append(",");
            result.append("\"value\":\"").append(this.rating).append('\"');
        }
        result.append("}");
        return result.toString();
    }

    @Override
    public String toString() {
        return "typedTvRating";
    }
}
