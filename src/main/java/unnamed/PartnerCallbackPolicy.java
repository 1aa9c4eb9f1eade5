/*
 * Holds a policy type with two integer settings, base seconds and a scaling factor, converting
 * them between a Dict and JSON.
 */
package unnamed;

public class PartnerCallbackPolicy extends JsonModel {

    /**
     * Both ints default to 0 when their keys are absent, and toJson writes them regardless.
     */
    private int baseSeconds;
    private HeadendProvisionState policyType;
    private int scalingFactor;

    public PartnerCallbackPolicy() {
        super("partnerCallbackPolicy");
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("baseSeconds") > 0) {
            baseSeconds = d.getInt("baseSeconds", 0);
        }
        if (d.countOf("policyType") > 0) {
            // policyType is a HeadendProvisionState decoded by fromLabel and written back through
            // its toString.
            policyType = HeadendProvisionState.fromLabel(d.getString("policyType", 0));
        }
        if (d.countOf("scalingFactor") > 0) {
            scalingFactor = d.getInt("scalingFactor", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        // Unlike policyType, the numbers have no null check and always appear, so an empty Dict
        // gives "baseSeconds":0 and "scalingFactor":0.
        sb.append(",");
        sb.append("\"baseSeconds\":").append(baseSeconds);
        if (policyType != null) {
            sb.append(",");
            sb.append("\"policyType\":\"").append(policyType).append('"');
        }
        sb.append(",");
        sb.append("\"scalingFactor\":").append(scalingFactor);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "partnerCallbackPolicy";
    }
}
