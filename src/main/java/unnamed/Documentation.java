/*
 * Keeps the strings found under repeated "project" keys of a Dict and writes them back as a JSON
 * array of escaped strings.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Documentation
 */
public class Documentation extends JsonModel {

    private ArrayList<String> projects = new ArrayList<>();

    public Documentation() {
        super("documentation");
    }

    @Override
    void populate(Dict dict) {
        int count = dict.countOf("project");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Projects are appended in index order, and the list is never cleared here.
                projects.add(dict.getString("project", i));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\""+getType()+"\"");
        int length = projects.size();
        // With no projects the output is just {"type":"documentation"}; with a and b, the first
        // flag gives ["a","b"].
        if (length > 0) {
            json.append(",\"project\":[");
            boolean first = true;
            for (int i = 0; i < length; i++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append('"').append(escapeJson(projects.get(i))).append('"');
                first = false;
            }
            json = json.append("]");
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "documentation";
    }

}
