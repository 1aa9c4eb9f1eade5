/*
 * Holds a filter list of activation types and converts it to and from JSON, where it appears as an
 * array of wire names under the singular key applicationActivationType.
 */
package unnamed;

import java.util.ArrayList;

public class ApplicationActivationSearch extends JsonModel {

    private ArrayList<ApplicationActivationType> applicationActivationTypes = new ArrayList<>();

    public ApplicationActivationSearch() {
        super("applicationActivationSearch");
    }

    public void addApplicationActivationType(ApplicationActivationType applicationActivationType) {
        this.applicationActivationTypes.add(applicationActivationType);
    }

    @Override
    void populate(Dict dict) {
        int count;

        if ((count = dict.countOf("applicationActivationType")) > 0) {
            for (int i = 0; i < count; i++) {
                // Every repeated value is mapped through fromName, so unrecognised names become
                // _TRIO_UNKNOWN_ entries instead of being dropped.
                ApplicationActivationType item = ApplicationActivationType.fromName(dict.getString("applicationActivationType", i));
                this.applicationActivationTypes.add(item);
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");

        int count = applicationActivationTypes.size();
        // An empty list leaves the key out entirely, giving just the type tag, as in
        // {"type":"applicationActivationSearch"}.
        if (count > 0) {
            json.append(",\"applicationActivationType\":[");
            for (int i = 0, first = 1; i < count; first = 0, i++) {
                if (first == 0) { json.append(","); }
                ApplicationActivationType item = applicationActivationTypes.get(i);
                // Each type is written by its toString, which is its wire name, such as
                // "callerId".
                json.append('"').append(item).append('"');
            }
            json.append("]");
        }

        return json.append("}").toString();
    }

    @Override
    public String toString() {
        return "applicationActivationSearch";
    }
}
