/*
 * Holds a single key string, set by setKey or copied by populate from the first "key" value.
 * toJson writes it after the type member, through escapeJson, when it is set.
 */
package unnamed;

public class MakCredential extends JsonModel {
    private String key;


    public MakCredential() {
        super("makCredential");
    }

    public void setKey(final String value) {
        this.key = value;
    }

    @Override
    void populate(final Dict dict) {
        if (dict.countOf("key") > 0) {
            this.key = dict.getString("key", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        // A null key leaves the member out, so the output is just {"type":...}.
        if (this.key != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"key\":\"").append(escapeJson(this.key)).append('\"');
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "makCredential";
    }
}
