/*
 * Reads a UI destination's description from a Dict into typed fields and writes them back as one
 * JSON object whose keys appear in alphabetical order after "type". Each scalar is taken from
 * index 0 of its key, enums are resolved by their own lookup methods, and every "parameter" entry
 * becomes a FieldDefinition built through JsonModel.fromDict. Absent keys leave fields null, and
 * toJson omits both null fields and an empty parameter list. So populate must run before toJson
 * has anything beyond the type to write.
 */
package unnamed;

import java.util.ArrayList;

public class UiDestination extends JsonModel {
    private String description;
    private Boolean hasUiDestinationInstance;
    private DetailLevel levelOfDetail;
    private String name;
    /**
     * Starts empty and is only ever appended to, so calling populate twice on one object repeats
     * the parameters, while the scalar fields are simply overwritten.
     */
    private ArrayList<FieldDefinition> parameters = new ArrayList<>();
    private String uiDestinationId;
    private UiDestinationType uiDestinationType;

    public UiDestination() {
        super("uiDestination");
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("description") > 0) {
            this.description = d.getString("description", 0);
        }
        if (d.countOf("hasUiDestinationInstance") > 0) {
            this.hasUiDestinationInstance = d.getBoolean("hasUiDestinationInstance", 0);
        }
        if (d.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
        }
        if (d.countOf("name") > 0) {
            this.name = d.getString("name", 0);
        }
        int parameterCount = d.countOf("parameter");
        if (parameterCount > 0) {
            for (int i = 0; i < parameterCount; i++) {
                // The cast throws ClassCastException if fromDict returns a model other than a
                // FieldDefinition. The 11 is passed on to fromDict unchanged.
                this.parameters.add((FieldDefinition) JsonModel.fromDict(d.getDict("parameter", i), 11));
            }
        }
        if (d.countOf("uiDestinationId") > 0) {
            this.uiDestinationId = d.getString("uiDestinationId", 0);
        }
        if (d.countOf("uiDestinationType") > 0) {
            this.uiDestinationType = UiDestinationType.fromName(d.getString("uiDestinationType", 0));
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();
        result.append("{\"type\":\"" + getType() + "\"");
        if (this.description != null) {
            result.append(",");
            result.append("\"description\":\"").append(escapeJson(this.description)).append('\"');
        }
        // Booleans are written as quoted strings, for example "hasUiDestinationInstance":"true"
        // rather than a bare true.
        if (this.hasUiDestinationInstance != null) {
            result.append(",");
            result.append("\"hasUiDestinationInstance\":\"").append(this.hasUiDestinationInstance).append('\"');
        }
        if (this.levelOfDetail != null) {
            result.append(",");
            result.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.name != null) {
            result.append(",");
            result.append("\"name\":\"").append(escapeJson(this.name)).append('\"');
        }
        // Each parameter is rendered by its own toJson, and the results are joined with commas.
        // For example, two parameters give ,"parameter":[{...},{...}], while an empty list writes
        // no key at all.
        int i = this.parameters.size();
        if (i > 0) {
            result.append(",\"parameter\":[");
            boolean isFirst = true;
            for (int j = 0; j < i; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append(this.parameters.get(j).toJson());
                isFirst = false;
            }
            result = result.append("]");
        }
        if (this.uiDestinationId != null) {
            result.append(",");
            result.append("\"uiDestinationId\":\"").append(this.uiDestinationId).append('\"');
        }
        if (this.uiDestinationType != null) {
            result.append(",");
            result.append("\"uiDestinationType\":\"").append(this.uiDestinationType).append('\"');
        }
        result.append("}");
        return result.toString();
    }

    @Override
    public String toString() {
        return "uiDestination";
    }
}
