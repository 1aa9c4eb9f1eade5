/*
 * Holds the mix id, partner id and title of a schedule action and maps them to and from JSON.
 * populate copies the first value of each key that is present. toJson writes only the non-null
 * fields, after the type entry.
 */
package unnamed;

public class MixScheduleUiAction extends JsonModel {

    private String mixId;

    private String partnerId;

    private String title;

    public MixScheduleUiAction() {
        super("mixScheduleUiAction");
    }

    //--------------------------------------------------------------------------
    // JsonModel implementations

    @Override
    void populate(Dict dict) {
        // An absent key leaves its field as it was, so a missing mixId stays null and is omitted
        // on output.
        if (dict.countOf("mixId") > 0) {
            this.mixId = dict.getString("mixId", 0);
        }
        if (dict.countOf("partnerId") > 0) {
            this.partnerId = dict.getString("partnerId", 0);
        }
        if (dict.countOf("title") > 0) {
            this.title = dict.getString("title", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (this.mixId != null) {
            sb.append(",").append("\"mixId\":\"").append(this.mixId).append('"');
        }
        if (this.partnerId != null) {
            sb.append(",").append("\"partnerId\":\"").append(this.partnerId).append('"');
        }
        if (this.title != null) {
            sb.append(",").append("\"title\":\"").append(escapeJson(this.title)).append('"');
        }
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "mixScheduleUiAction";
    }

}
