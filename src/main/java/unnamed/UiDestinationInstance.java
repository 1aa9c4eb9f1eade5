/*
 * Carries one instance of a UI destination: the destination's own fields plus instance-specific
 * ones such as instance name, instance parameters, priority, service-group lists and a uri.
 * populate reads scalars at index 0 and collects every occurrence of a repeated key into a list.
 * toJson emits the same keys in alphabetical order after "type", skipping null fields and empty
 * lists. The getters hand the parameter lists, the destination id, the type and the uri to other
 * code.
 */
package unnamed;

import java.util.ArrayList;

public class UiDestinationInstance extends JsonModel {
    private String description;
    /**
     * All list fields start empty and populate only appends to them, so a second populate call on
     * the same object adds the entries again instead of replacing them.
     */
    private ArrayList<String> excludeServiceGroups = new ArrayList<>();
    private Boolean hasUiDestinationInstance;
    private String instanceDescription;
    private String instanceName;
    private ArrayList<FieldDefinition> instanceParameters = new ArrayList<>();
    private DetailLevel levelOfDetail;
    private String name;
    private ArrayList<FieldDefinition> parameters = new ArrayList<>();
    private Integer priority;
    private ArrayList<String> serviceGroups = new ArrayList<>();
    private String uiDestinationId;
    private String uiDestinationInstanceId;
    private UiDestinationType uiDestinationType;
    private String uri;

    public UiDestinationInstance() {
        super("uiDestinationInstance");
    }

    /**
     * Returns the live list rather than a copy, so any change the caller makes alters what toJson
     * writes later.
     */
    public ArrayList<FieldDefinition> getInstanceParameters() {
        return this.instanceParameters;
    }

    public ArrayList<FieldDefinition> getParameters() {
        return this.parameters;
    }

    public String getUiDestinationId() {
        return this.uiDestinationId;
    }

    public UiDestinationType getUiDestinationType() {
        return this.uiDestinationType;
    }

    public String getUri() {
        return this.uri;
    }

    @Override
    void populate(Dict d) {
        // A single counter is shared by every list loop below, and each loop resets it to 0 before
        // use.
        int i;
        if (d.countOf("description") > 0) {
            this.description = d.getString("description", 0);
        }
        // For a repeated key, countOf gives the number of entries and getString(key, i) reads each
        // one. For example, two excludeServiceGroup entries add both strings in their original
        // order.
        int excludeServiceGroupCount = d.countOf("excludeServiceGroup");
        if (excludeServiceGroupCount > 0) {
            for (i = 0; i < excludeServiceGroupCount; i++) {
                this.excludeServiceGroups.add(d.getString("excludeServiceGroup", i));
            }
        }
        if (d.countOf("hasUiDestinationInstance") > 0) {
            this.hasUiDestinationInstance = d.getBoolean("hasUiDestinationInstance", 0);
        }
        if (d.countOf("instanceDescription") > 0) {
            this.instanceDescription = d.getString("instanceDescription", 0);
        }
        if (d.countOf("instanceName") > 0) {
            this.instanceName = d.getString("instanceName", 0);
        }
        int instanceParameterCount = d.countOf("instanceParameter");
        if (instanceParameterCount > 0) {
            for (i = 0; i < instanceParameterCount; i++) {
                // Each instanceParameter Dict becomes a FieldDefinition through
                // JsonModel.fromDict. The cast throws ClassCastException if a different model type
                // comes back.
                this.instanceParameters.add((FieldDefinition) JsonModel.fromDict(d.getDict("instanceParameter", i), 11));
            }
        }
        if (d.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
        }
        if (d.countOf("name") > 0) {
            this.name = d.getString("name", 0);
        }
        int parameterCount = d.countOf("parameter");
        if (parameterCount > 0) {
            for (i = 0; i < parameterCount; i++) {
                this.parameters.add((FieldDefinition) JsonModel.fromDict(d.getDict("parameter", i), 11));
            }
        }
        if (d.countOf("priority") > 0) {
            // The priority stays null when the key is absent, which is what lets toJson leave it
            // out entirely.
            this.priority = d.getInt("priority", 0);
        }
        int serviceGroupCount = d.countOf("serviceGroup");
        if (serviceGroupCount > 0) {
            for (i = 0; i < serviceGroupCount; i++) {
                this.serviceGroups.add(d.getString("serviceGroup", i));
            }
        }
        if (d.countOf("uiDestinationId") > 0) {
            this.uiDestinationId = d.getString("uiDestinationId", 0);
        }
        if (d.countOf("uiDestinationInstanceId") > 0) {
            this.uiDestinationInstanceId = d.getString("uiDestinationInstanceId", 0);
        }
        if (d.countOf("uiDestinationType") > 0) {
            this.uiDestinationType = UiDestinationType.fromName(d.getString("uiDestinationType", 0));
        }
        if (d.countOf("uri") > 0) {
            this.uri = d.getString("uri", 0);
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
        // Each exclusion string is escaped and quoted on its own. For example, the list [a, b]
        // gives ,"excludeServiceGroup":["a","b"].
        int i = this.excludeServiceGroups.size();
        if (i > 0) {
            result.append(",\"excludeServiceGroup\":[");
            boolean isFirst = true;
            for (int j = 0; j < i; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append('\"').append(escapeJson(this.excludeServiceGroups.get(j))).append('\"');
                isFirst = false;
            }
            result = result.append("]");
        }
        // The Boolean is written quoted, as "true" or "false", unlike priority further down.
        if (this.hasUiDestinationInstance != null) {
            result.append(",");
            result.append("\"hasUiDestinationInstance\":\"").append(this.hasUiDestinationInstance).append('\"');
        }
        if (this.instanceDescription != null) {
            result.append(",");
            result.append("\"instanceDescription\":\"").append(escapeJson(this.instanceDescription)).append('\"');
        }
        if (this.instanceName != null) {
            result.append(",");
            result.append("\"instanceName\":\"").append(escapeJson(this.instanceName)).append('\"');
        }
        // Each nested FieldDefinition is written inline as a whole object, so the array holds
        // objects rather than strings.
        int iCount = this.instanceParameters.size();
        if (iCount > 0) {
            result.append(",\"instanceParameter\":[");
            boolean isFirst = true;
            for (int j = 0; j < iCount; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append(this.instanceParameters.get(j).toJson());
                isFirst = false;
            }
            result = result.append("]");
        }
        if (this.levelOfDetail != null) {
            result.append(",");
            result.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.name != null) {
            result.append(",");
            result.append("\"name\":\"").append(escapeJson(this.name)).append('\"');
        }
        int parameterCount = this.parameters.size();
        if (parameterCount > 0) {
            result.append(",\"parameter\":[");
            boolean isFirst = true;
            for (int j = 0; j < parameterCount; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append(this.parameters.get(j).toJson());
                isFirst = false;
            }
            result = result.append("]");
        }
        if (this.priority != null) {
            result.append(",");
            // priority is written as a bare number, for example "priority":5, with no quotes.
            result.append("\"priority\":").append(this.priority);
        }
        // Follows the same pattern as excludeServiceGroup: each group is escaped, quoted and
        // comma-separated inside an array.
        int serviceGroupCount = this.serviceGroups.size();
        if (serviceGroupCount > 0) {
            result.append(",\"serviceGroup\":[");
            boolean isFirst = true;
            for (int j = 0; j < serviceGroupCount; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append('\"').append(escapeJson(this.serviceGroups.get(j))).append('\"');
                isFirst = false;
            }
            result = result.append("]");
        }
        if (this.uiDestinationId != null) {
            result.append(",");
            result.append("\"uiDestinationId\":\"").append(this.uiDestinationId).append('\"');
        }
        if (this.uiDestinationInstanceId != null) {
            result.append(",");
            result.append("\"uiDestinationInstanceId\":\"").append(this.uiDestinationInstanceId).append('\"');
        }
        if (this.uiDestinationType != null) {
            result.append(",");
            result.append("\"uiDestinationType\":\"").append(this.uiDestinationType).append('\"');
        }
        // The uri passes through escapeJson before it is quoted, so any quotes or backslashes in
        // it are escaped.
        if (this.uri != null) {
            result.append(",");
            result.append("\"uri\":\"").append(escapeJson(this.uri)).append('\"');
        }
        result.append("}");
        return result.toString();
    }

    @Override
    public String toString() {
        return "uiDestinationInstance";
    }
}
