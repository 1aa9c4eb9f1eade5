package unnamed;

/**
 * A text value together with the display area it is meant for.
 */
public class DisplayAreaText extends JsonModel {

    // displayArea: The placement area hint for the display value.
    private DisplayArea displayArea;
    // displayValue: The text value.
    private String displayValue;

    public DisplayAreaText() {
        super("displayAreaText");
    }

    /**
     * displayArea is parsed with DisplayArea.fromName, and displayValue is copied as is. An absent
     * key leaves its field null.
     */
    @Override
    /* package */ void populate(Dict dict) {

        // displayArea
        if (dict.countOf("displayArea") > 0) this.displayArea = DisplayArea.fromName(dict.getString("displayArea", 0));

        // displayValue
        if (dict.countOf("displayValue") > 0) this.displayValue = dict.getString("displayValue", 0);

    }

    /**
     * Each field is written only when non-null. displayValue passes through escapeJson, while
     * displayArea is written via its toString.
     */
    @Override
    /* package */ String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"");
        json.append(getType());
        json.append("\"");

        // displayArea
        if (displayArea != null) {
            json.append(",");
            json.append("\"displayArea\":\"");
            json.append(displayArea);
            json.append('"');
        }

        // displayValue
        if (displayValue != null) {
            json.append(",");
            json.append("\"displayValue\":\"");
            json.append(escapeJson(displayValue));
            json.append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() { return "displayAreaText"; }
}
