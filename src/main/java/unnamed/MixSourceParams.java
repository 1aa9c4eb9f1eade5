/*
 * Carries the parameters of a mix source request, a depth limit and a parent mix id. populate
 * reads them from a Dict, and toJson writes only the ones that are set after a type member.
 */
package unnamed;

public class MixSourceParams extends JsonModel {
    private Integer maxDepth;
    private String parentMixId;

    public MixSourceParams() {
        super("mixSource");
    }

    @Override
    void populate(Dict dict) {
        // A missing key leaves the field null, and toJson then leaves it out. For example, with
        // only maxDepth 2 set, the output adds just ,"maxDepth":2.
        if (dict.countOf("maxDepth") > 0) {
            maxDepth = dict.getInt("maxDepth", 0);
        }
        if (dict.countOf("parentMixId") > 0) {
            parentMixId = dict.getString("parentMixId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");

        if (maxDepth != null) {
            sb.append(",");
            sb.append("\"maxDepth\":").append(this.maxDepth);
        }
        if (parentMixId != null) {
            sb.append(",");
            sb.append("\"parentMixId\":\"").append(parentMixId).append('"');
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "mixSource";
    }
}
