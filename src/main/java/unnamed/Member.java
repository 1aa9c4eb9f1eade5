/*
 * Holds an offer group read from a Dict: a count, an optional example Offer and a detail level.
 * populate fills each field from the first value of its key when that key is present. toJson
 * writes the fields back as a JSON object tagged with the type, adding example and levelOfDetail
 * only when they are set.
 */
package unnamed;

public class Member extends JsonModel {
    private int count;
    private Offer example;
    private DetailLevel levelOfDetail;

    public Member() {
        super("offerGroup");
    }

    public boolean hasExample() {
        return this.example != null;
    }

    public Offer getExample() {
        return this.example;
    }

    @Override
    void populate(Dict extras) {
        // count keeps its default of 0 when the key is absent, and toJson writes it anyway, so an
        // absent count and a count of zero give the same output.
        if (extras.countOf("count") > 0) {
            this.count = extras.getInt("count", 0);
        }

        if (extras.countOf("example") > 0) {
            this.example = (Offer)fromDict(extras.getDict("example", 0), 11);
        }

        if (extras.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        }

    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        json.append(",");
        json.append("\"count\":").append(this.count);
        if (this.example != null) {
            json.append(",");
            json.append("\"example\":").append(this.example.toJson());
        }

        if (this.levelOfDetail != null) {
            json.append(",");
            json.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "offerGroup";
    }
}
