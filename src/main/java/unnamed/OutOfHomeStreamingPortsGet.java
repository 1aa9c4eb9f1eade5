/*
 * Carries the body id for a ports request, read from the first "bodyId" value of a Dict and
 * written back to JSON only when set.
 */
package unnamed;

public class OutOfHomeStreamingPortsGet extends JsonModel {

    private String bodyId;

    public OutOfHomeStreamingPortsGet() {
        super("outOfHomeStreamingPortsGet");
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
        // With no body id, the output holds only the type entry.
        if (bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(bodyId).append('"');
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "outOfHomeStreamingPortsGet";
    }
}
