/*
 * Describes why a feature is unavailable, using a description, a detail level and a reason code.
 * populate fills these from a Dict, and toJson writes back only the ones that are not null, as a
 * typed JSON object.
 */
package unnamed;

/**
 * Explains why a particular feature can't be used.
 *
 */
public class FeatureFailure extends JsonModel {

    /**
     * Field <b>description</b>
     */
    private String description;
    /**
     * Optional field <b>levelOfDetail</b>
     */
    private DetailLevel levelOfDetail;
    /**
     * Optional field <b>reason</b>
     */
    private FeatureFailureReason reason;

    /**
     * Public constructor
     * 
     */
    public FeatureFailure() {
        super("featureFailure");
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    void populate(Dict extras) {
        if (extras.countOf("description") > 0) {
            description = extras.getString("description", 0);
        }
        if (extras.countOf("levelOfDetail") > 0) {
            levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        }
        if (extras.countOf("reason") > 0) {
            // FeatureFailureReason.fromName maps any name not among its labels to _TRIO_UNKNOWN_,
            // so reason is never null once the key is present; that value then serializes as
            // "_TRIO_UNKNOWN_".
            reason = FeatureFailureReason.fromName(extras.getString("reason", 0));
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        if (description!= null) {
            json.append(",");
            // Only the description passes through escapeJson; the two enum fields are written from
            // their string labels.
            json.append("\"description\":").append('"').append(escapeJson(description)).append('"');
        }
        if (levelOfDetail!= null) {
            json.append(",");
            json.append("\"levelOfDetail\":").append('"').append(levelOfDetail).append('"');
        }
        if (reason!= null) {
            json.append(",");
            json.append("\"reason\":").append('"').append(reason).append('"');
        }
        json.append("}");
        return json.toString();
    }

    /**
     * {@inheritDoc}
     * <p>
     * The type for this object
     */
    @Override
    public String toString() {
        return "featureFailure";
    }

}
