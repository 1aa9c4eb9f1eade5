package unnamed;

/**
 * This class provides objectId and namespace search data type.
 */
public class IdSearch extends JsonModel {
    private String namespace;
    private String objectId;

    /**
     * Can be built directly through the setters below or filled from a Dict by populate.
     */
    public IdSearch() {
        super("idSearch");
    }

    /**
     * Sets the namespace.
     * @param namespace
     *          The namespace.
     */
    public void setNamespace(final String namespace) {
        // A null argument clears the field, and toJson then leaves "namespace" out.
        this.namespace = namespace;
    }

    /**
     * Sets the objectId.
     * @param objectId
     *          The objectId.
     */
    public void setObjectId(final String objectId) {
        this.objectId = objectId;
    }

    /**
     * Only keys present in the dict overwrite fields. A value set earlier by a setter stays when
     * its key is absent.
     */
    @Override
    /* package */ void populate(Dict dict) {
        if(dict.countOf("namespace") > 0) {
            this.namespace = dict.getString("namespace", 0);
        }
        if(dict.countOf("objectId") > 0) {
            this.objectId = dict.getString("objectId", 0);
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder builder = new StringBuilder();

        //build json: start
        builder.append("{\"type\":\"" + this.getType() + "\"");



        //build json: namespace
        if(this.namespace != null) {
            builder.append(",");

            // namespace goes through escapeJson, so quotes or backslashes in it keep the JSON
            // valid.
            builder.append("\"namespace\":\"").append(escapeJson(this.namespace)).append('"');
        }



        //build json: objectId
        if(this.objectId != null) {
            builder.append(",");

            builder.append("\"objectId\":\"").append(escapeJson(this.objectId)).append('"');
        }



        //build json: end
        builder.append("}");

        return builder.toString();
    }

    @Override
    public String toString() {
        return "idSearch";
    }
}
