/*
 * Holds a username and key pair as a JSON model; populate copies both strings from a Dict when
 * present, and toJson writes whichever of them are set.
 */
package unnamed;

public class SharedKeyCredential extends JsonModel {

    private String key;
    private String username;

    @Override
    void populate(Dict dict) {
        if(dict.countOf("key") > 0) this.key = dict.getString("key", 0); ;
        if(dict.countOf("username") > 0) this.username = dict.getString("username", 0); ;
    }

    @Override
    String toJson() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{\"type\":" + "\"" + getType() + "\"");
        // Both strings pass through escapeJson before quoting, and a null field is left out of the
        // object entirely.
        if(key != null) {
            buffer.append(",");
            buffer.append("\"key\":" + "\"" + escapeJson(key) + "\"");
        }
        if(username != null) {
            buffer.append(",");
            buffer.append("\"username\":" + "\"" + escapeJson(username) + "\"");
        }
        buffer.append("}");
        return buffer.toString();
    }

    public SharedKeyCredential() {
        super("sharedKeyCredential");
    }

    @Override
    public String toString() {
        return "sharedKeyCredential";
    }
}
