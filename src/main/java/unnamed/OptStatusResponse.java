/*
 * Holds an opt status reply with the same identifying fields as the request plus a level of
 * detail, converting between a Dict and JSON. populate copies the first value of each key that is
 * present. toJson writes each non-null field back in alphabetical key order, using escapeJson on
 * free text and quoting enum labels taken from toString.
 */
package unnamed;

public class OptStatusResponse extends JsonModel {

    private String accountToken;
    private String aclFlag;
    private String anonId;
    private DetailLevel levelOfDetail;
    private OptStatus optStatus;
    private String partnerId;
    private String tsn;

    public OptStatusResponse() {
        super("optStatusResponse");
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("accountToken") > 0) {
            accountToken = d.getString("accountToken", 0);
        }
        if (d.countOf("aclFlag") > 0) {
            aclFlag = d.getString("aclFlag", 0);
        }
        if (d.countOf("anonId") > 0) {
            anonId = d.getString("anonId", 0);
        }
        if (d.countOf("levelOfDetail") > 0) {
            // The label goes through DetailLevel.fromLabel, which decides what an unknown label
            // yields.
            levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
        }
        if (d.countOf("optStatus") > 0) {
            // Unmatched labels become _TRIO_UNKNOWN_, so optStatus is non-null whenever the key is
            // present.
            optStatus = OptStatus.fromString(d.getString("optStatus", 0));
        }
        if (d.countOf("partnerId") > 0) {
            partnerId = d.getString("partnerId", 0);
        }
        if (d.countOf("tsn") > 0) {
            tsn = d.getString("tsn", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        // Fields absent from the Dict stay null and their keys are omitted, so an empty Dict gives
        // just the type entry.
        if (accountToken != null) {
            sb.append(",");
            sb.append("\"accountToken\":\"").append(escapeJson(accountToken)).append('"');
        }
        if (aclFlag != null) {
            sb.append(",");
            sb.append("\"aclFlag\":\"").append(escapeJson(aclFlag)).append('"');
        }
        if (anonId != null) {
            sb.append(",");
            sb.append("\"anonId\":\"").append(escapeJson(anonId)).append('"');
        }
        if (levelOfDetail != null) {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (optStatus != null) {
            sb.append(",");
            // The label comes from the enum's toString; for example, OPT_OUT writes "optOut".
            sb.append("\"optStatus\":\"").append(optStatus).append('"');
        }
        if (partnerId != null) {
            sb.append(",");
            sb.append("\"partnerId\":\"").append(escapeJson(partnerId)).append('"');
        }
        if (tsn != null) {
            sb.append(",");
            sb.append("\"tsn\":\"").append(escapeJson(tsn)).append('"');
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "optStatusResponse";
    }
}
