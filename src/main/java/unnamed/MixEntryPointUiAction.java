/*
 * Carries a single optional entry-point string, read from a Dict by populate and written by toJson
 * as a JSON object holding the type and, when set, the entryPoint.
 */
package unnamed;

public class MixEntryPointUiAction extends JsonModel {
    private String entryPoint;

    public MixEntryPointUiAction() {
        super("mixEntryPointUiAction");
    }  


    @Override
    void populate (Dict dict) {
        if (dict.countOf("entryPoint") > 0) {
            this.entryPoint = dict.getString("entryPoint", 0);
        }

    }



    @Override
    String toJson() {
        StringBuilder builder;
        builder = new StringBuilder();
        builder.append("{\"type\":\"" + this.getType() + "\"");

        if (this.entryPoint != null) {
            builder.append(",");
            // When entryPoint was absent from the dict, it stays null and the key is omitted.
            builder.append("\"entryPoint\":\"").append(escapeJson(this.entryPoint)).append('"');
        }

        return builder.append("}").toString();
    }

    @Override
    public String toString() {
        return "mixEntryPointUiAction";
    }
}
