/*
 * Carries a response-template field's name, number and maximum arity. populate reads each one from
 * a Dict, and toJson writes those that are not null into a JSON object after its type field.
 * fieldNumber has no setter, so it is filled only from a Dict.
 */
package unnamed;

/**
 * Metadata about a field selected by a response template.
 */
public class ResponseTemplateFieldInfo extends JsonModel {

    private String fieldName;
    private Integer fieldNumber;
    private Integer maxArity;

    /**
     * Create a new ResponseTemplateFieldInfo.
     */
    public ResponseTemplateFieldInfo() {
        super("responseTemplateFieldInfo");
    }

    /**
     * Set the value of the property fieldName.
     */
    public void setFieldName(String value) {
        fieldName = value;
    }

    /**
     * Set the value of the property maxArity.
     */
    public void setMaxArity(Integer value) {
        maxArity = value;
    }

    @Override
    void populate(Dict c) {

        // An absent key leaves the field as it was, which is null on a fresh instance, and a null
        // field is then left out of the JSON.
        if (c.countOf("fieldName") > 0) {
            fieldName = c.getString("fieldName", 0);
        }
        if (c.countOf("fieldNumber") > 0) {
            fieldNumber = c.getInt("fieldNumber", 0);
        }
        if (c.countOf("maxArity") > 0) {
            maxArity = c.getInt("maxArity", 0);
        }

    }

    @SuppressWarnings("null")
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (fieldName != null) {
            sb.append(",");
            sb.append("\"fieldName\":\"").append(escapeJson(fieldName)).append('"');
        }
        if (fieldNumber != null) {
            sb.append(",");
            // Numbers are written unquoted, so fieldNumber 7 gives "fieldNumber":7, while
            // fieldName is escaped and quoted.
            sb.append("\"fieldNumber\":").append(fieldNumber);
        }
        if (maxArity != null) {
            sb.append(",");
            sb.append("\"maxArity\":").append(maxArity);
        }
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "responseTemplateFieldInfo";
    }

}
