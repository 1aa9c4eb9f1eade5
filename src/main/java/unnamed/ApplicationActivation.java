/*
 * Pairs an activation type with an on/off flag and converts the pair to and from JSON. The type is
 * optional and is omitted from the output when null, while the active flag is a primitive that
 * defaults to false and is always written.
 */
package unnamed;

public class ApplicationActivation extends JsonModel {

    private ApplicationActivationType applicationActivationType;
    private boolean                   applicationActive;

    public ApplicationActivation() {
        super("applicationActivation");
    }

    public ApplicationActivationType getApplicationActivationType() {
        return this.applicationActivationType;
    }

    public void setApplicationActivationType(ApplicationActivationType applicationActivationType) {
        this.applicationActivationType = applicationActivationType;
    }

    public boolean isApplicationActive() {
        return this.applicationActive;
    }

    public void setApplicationActive(boolean applicationActive) {
        this.applicationActive = applicationActive;
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("applicationActivationType") > 0) {
            // Names not in the enum's table come back as _TRIO_UNKNOWN_, which toJson then writes
            // out under that literal name.
            applicationActivationType = ApplicationActivationType.fromName(dict.getString("applicationActivationType", 0));
        }
        if (dict.countOf("applicationActive") > 0) {
            applicationActive = dict.getBoolean("applicationActive", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");

        if (applicationActivationType != null) {
            json.append(",").append("\"applicationActivationType\":\"").append(applicationActivationType).append('"');
        }
        // Written even when populate never saw the key, so an absent flag serialises as "false".
        json.append(",").append("\"applicationActive\":\"").append(applicationActive).append('"');

        return json.append("}").toString();
    }

    @Override
    public String toString() {
        return "applicationActivation";
    }
}
