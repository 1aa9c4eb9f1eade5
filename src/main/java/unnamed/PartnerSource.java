/*
 * Holds a single optional partner id and maps it between a Dict and JSON, writing only the type
 * entry when the id is unset.
 */
package unnamed;

public class PartnerSource extends JsonModel {

    private String partnerId;

    public PartnerSource() {
        super("partnerSource");
    }

    //--------------------------------------------------------------------------
    // JsonModel implementations

    @Override
    void populate(Dict dict) {
        if (dict.countOf("partnerId") > 0) {
            // Only the first "partnerId" value is read; any repeats are ignored, and an absent key
            // leaves the field unchanged.
            this.partnerId = dict.getString("partnerId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (this.partnerId != null) {
            sb.append(",").append("\"partnerId\":\"").append(this.partnerId).append('"');
        }
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "partnerSource";
    }

}
