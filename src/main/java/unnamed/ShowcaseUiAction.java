/*
 * Holds one UI action identifier: populate takes the first identifier value from a Dict, and
 * toJson writes it, passed through escapeJson, after the type entry, leaving it out while null.
 */
package unnamed;

public class ShowcaseUiAction extends JsonModel {
    public ShowcaseUiAction() {
        super("showcaseUiAction");
    }

    private String identifier;

    @Override
    void populate(Dict obj) {
        {
            // A count of zero leaves identifier null, which also drops it from toJson.
            int length = obj.countOf("identifier");

            if (length > 0) {
                identifier = obj.getString("identifier", 0);
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();

        result.append("{\"type\":\"" + getType() + "\"");

        if (identifier != null) {
            result.append(',');
            result.append("\"identifier\":\"").append(escapeJson(identifier)).append('"');
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public String toString() {
        return "showcaseUiAction";
    }
}
