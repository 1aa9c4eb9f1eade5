/*
 * Describes one offer to test against parental controls, with an adult flag, offer id, match flag,
 * rating and start time, converting between a Dict and JSON. populate reads each key's first
 * value, building the rating as a nested model and the start time as a Date. toJson writes the
 * non-null fields back, nesting the rating's JSON and formatting the time with DateUtils.
 */
package unnamed;

import java.util.Date;

public class ParentalControlsViolationCheck extends JsonModel {

    private Boolean isAdult;
    private String offerId;
    private Boolean onlyMatchLastOfferId;
    private LocksLimitsRating rating;
    private Date startTime;

    public ParentalControlsViolationCheck() {
        // The type string differs from the class name; toString returns the same string.
        super("parentalControlsVodOfferViolationCheck");
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("isAdult") > 0) {
            isAdult = d.getBoolean("isAdult", 0);
        }
        if (d.countOf("offerId") > 0) {
            offerId = d.getString("offerId", 0);
        }
        if (d.countOf("onlyMatchLastOfferId") > 0) {
            onlyMatchLastOfferId = d.getBoolean("onlyMatchLastOfferId", 0);
        }
        if (d.countOf("rating") > 0) {
            // Throws ClassCastException if the nested dict builds a model other than
            // LocksLimitsRating.
            rating = (LocksLimitsRating)fromDict(d.getDict("rating", 0), 11);
        }
        if (d.countOf("startTime") > 0) {
            // The Date constructor treats the long from getTime2 as milliseconds since the epoch.
            startTime = new Date(d.getTime2("startTime", 0));
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (isAdult != null) {
            sb.append(",");
            // Booleans are quoted; for example, isAdult false gives "isAdult":"false".
            sb.append("\"isAdult\":\"").append(isAdult).append('"');
        }
        if (offerId != null) {
            sb.append(",");
            sb.append("\"offerId\":\"").append(escapeJson(offerId)).append('"');
        }
        if (onlyMatchLastOfferId != null) {
            sb.append(",");
            sb.append("\"onlyMatchLastOfferId\":\"").append(onlyMatchLastOfferId).append('"');
        }
        if (rating != null) {
            sb.append(",");
            sb.append("\"rating\":").append(rating.toJson());
        }
        if (startTime != null) {
            sb.append(",");
            sb.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('"');
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "parentalControlsVodOfferViolationCheck";
    }
}
