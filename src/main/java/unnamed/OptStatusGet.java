/*
 * Carries an opt status request with account token, acl flag, anon id, partner id and tsn,
 * converting between a Dict and JSON. populate copies the first value of each key that is present.
 * toJson writes every non-null field back in the same alphabetical order, so an empty Dict yields
 * only the type entry.
 */
package unnamed;

public class OptStatusGet extends JsonModel {

    private String accountToken;
    /**
     * A field stays null when its key is absent, and null fields are left out of the output.
     */
    private String aclFlag;
    private String anonId;
    private OptStatus optStatus;
    private String partnerId;
    private String tsn;

    public OptStatusGet() {
        super("optStatusGet");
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
        if (d.countOf("optStatus") > 0) {
            // An unmatched label is stored as OptStatus._TRIO_UNKNOWN_ and is later written back
            // as "_TRIO_UNKNOWN_".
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
        // The free-text fields are passed through escapeJson before quoting; only optStatus, an
        // enum label, is written without it.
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
        if (optStatus != null) {
            sb.append(",");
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
        return "optStatusGet";
    }
}
