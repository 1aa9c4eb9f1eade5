/*
 * Combines three ratings: a nested InternalRating model and two values converted from text by
 * ParentalRating.fromString and TvRating.fromString. populate fills each one whose key is present.
 * toJson writes the nested model as an unquoted object and the other two as quoted text from their
 * toString.
 */
package unnamed;

public class LocksLimitsRating extends JsonModel {
    private InternalRating internalRating;
    private ParentalRating mpaaRating;
    private TvRating tvRating;


    public LocksLimitsRating() {
        super("locksLimitsRating");
    }

    @Override
    void populate(final Dict dict) {
        if (dict.countOf("internalRating") > 0) {
            // The result of fromDict is cast to InternalRating, so a nested Dict that yields
            // another model type throws ClassCastException.
            this.internalRating = (InternalRating)JsonModel.fromDict(dict.getDict("internalRating", 0), 11);
        }
        if (dict.countOf("mpaaRating") > 0) {
            this.mpaaRating = ParentalRating.fromString(dict.getString("mpaaRating", 0));
        }
        if (dict.countOf("tvRating") > 0) {
            this.tvRating = TvRating.fromString(dict.getString("tvRating", 0));
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        if (this.internalRating != null) {
            jsonBuilder.append(",");
            // The nested model's own toJson output is appended as is, with no quotes around it.
            jsonBuilder.append("\"internalRating\":").append(this.internalRating.toJson());
        }
        if (this.mpaaRating != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"mpaaRating\":\"").append(this.mpaaRating).append('\"');
        }
        if (this.tvRating != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"tvRating\":\"").append(this.tvRating).append('\"');
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "locksLimitsRating";
    }
}
