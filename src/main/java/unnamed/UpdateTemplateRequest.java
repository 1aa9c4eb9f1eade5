/*
 * Request model carrying one int fieldNumber, read from a Dict by populate and written by toJson.
 */
package unnamed;

public class UpdateTemplateRequest extends JsonModel {
    private int fieldNumber;

    public UpdateTemplateRequest() {
        super("updateTemplate");
    }


    @Override
    void populate(Dict extras) {
        if (extras.countOf("fieldNumber") > 0) {
            this.fieldNumber = extras.getInt("fieldNumber", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":" + "\"" + this.getType() + "\"");
        // fieldNumber is a primitive, so it is always written; if never set it appears as
        // "fieldNumber":0.
        json.append(",");
        json.append("\"fieldNumber\":").append(this.fieldNumber);
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "updateTemplate";
    }
}
