/*
 * Reads an optional url from a Dict and writes it back as a JSON object that always starts with
 * its type member.
 */
package unnamed;

public class AppUiAction extends JsonModel {
    private String url;

    public AppUiAction() {
        super("hmeAppUiAction");
    }

    @Override
    /* package */ void populate(Dict dict) {
        // With no url key the field stays null, and toJson then leaves the url member out.
        if(dict.countOf("url") > 0) {
            this.url = dict.getString("url", 0);
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder builder = new StringBuilder();

        //build json: start
        builder.append("{\"type\":\"" + this.getType() + "\"");



        //build json: url
        if(this.url != null) {
            builder.append(",");

            // The comma before this member keeps the object valid, since the type member is always
            // written first.
            builder.append("\"url\":\"").append(escapeJson(this.url)).append('"');
        }



        //build json: end
        builder.append("}");

        return builder.toString();
    }

    @Override
    public String toString() {
        return "hmeAppUiAction";
    }
}
