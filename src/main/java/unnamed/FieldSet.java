/*
 * Holds optional field-set properties. populate copies each key found in a Dict into a nullable
 * field, and toJson writes back only the fields that are not null, after the leading type member.
 * A key absent from the Dict leaves its field null, so the output holds only what was read.
 */
package unnamed;

/**
 * Field set metadata that can be populated from a dictionary and serialized to JSON.
 */
public class FieldSet extends JsonModel {
    private Integer firstPublicVersion;
    private Integer firstVersion;
    private MetadataType id;
    private Integer lastVersion;
    private Integer maxArity;

    public FieldSet() {
        super("fieldSet");
    }

    @Override
    void populate(Dict dict) {
        if(dict.countOf("firstPublicVersion") > 0) {
            this.firstPublicVersion = dict.getInt("firstPublicVersion", 0);
        }
        if(dict.countOf("firstVersion") > 0) {
            this.firstVersion = dict.getInt("firstVersion", 0);
        }
        if(dict.countOf("id") > 0) {
            // An unrecognized id string becomes MetadataType._TRIO_UNKNOWN_ rather than null, and
            // toJson would then write that constant's text name.
            this.id = MetadataType.fromString(dict.getString("id", 0));
        }
        if(dict.countOf("lastVersion") > 0) {
            this.lastVersion = dict.getInt("lastVersion", 0);
        }
        if(dict.countOf("maxArity") > 0) {
            this.maxArity = dict.getInt("maxArity", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();

        //build json: start
        builder.append("{\"type\":\"" + this.getType() + "\"");

        //build json: firstPublicVersion
        if(this.firstPublicVersion != null) {
            builder.append(",");

            // Integers are written unquoted, e.g. firstPublicVersion 3 gives
            // ,"firstPublicVersion":3.
            builder.append("\"firstPublicVersion\":").append(this.firstPublicVersion);
        }

        //build json: firstVersion
        if(this.firstVersion != null) {
            builder.append(",");

            builder.append("\"firstVersion\":").append(this.firstVersion);
        }

        //build json: id
        if(this.id != null) {
            builder.append(",");

            // id is written through MetadataType.toString, which gives its text name such as
            // browseGridMetadata, not the enum constant name.
            builder.append("\"id\":\"").append(this.id).append('"');
        }

        //build json: lastVersion
        if(this.lastVersion != null) {
            builder.append(",");

            builder.append("\"lastVersion\":").append(this.lastVersion);
        }

        //build json: maxArity
        if(this.maxArity != null) {
            builder.append(",");

            builder.append("\"maxArity\":").append(this.maxArity);
        }

        //build json: end
        builder.append("}");

        return builder.toString();
    }

    @Override
    public String toString() {
        return "fieldSet";
    }
}
