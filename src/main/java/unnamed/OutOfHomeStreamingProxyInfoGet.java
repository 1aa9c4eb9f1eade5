/*
 * Carries a body id for a proxy info request; callers can set it directly or load it from a Dict,
 * and toJson writes it only when it is non-null.
 */
package unnamed;

public class OutOfHomeStreamingProxyInfoGet extends JsonModel {

    private String bodyId;

    public OutOfHomeStreamingProxyInfoGet() {
        super("outOfHomeStreamingProxyInfoGet");
    }

    /**
     * Passing null removes bodyId from the next toJson output.
     */
    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("bodyId") > 0) {
            bodyId = d.getString("bodyId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(bodyId).append('"');
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "outOfHomeStreamingProxyInfoGet";
    }
}
