/*
 * Holds one optional AgeRating, read from the first "value" entry of a Dict through
 * AgeRating.fromName, and writes it back as a typed JSON object. If the key was absent, only the
 * type is written, as in {"type":"typedSpainTvRating"}.
 */
package unnamed;

public class TypedSpainTvRating extends JsonModel {
    private AgeRating rating;

    public TypedSpainTvRating() {
        super("typedSpainTvRating");
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("value") > 0) {
            this.rating = AgeRating.fromName(d.getString("value", 0));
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
        return "typedSpainTvRating";
    }
}
