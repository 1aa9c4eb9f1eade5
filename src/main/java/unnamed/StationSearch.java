/*
 * Holds the parameters of a station search and converts them both ways. populate reads them from a
 * Dict, and toJson writes them as a hand-built JSON object that opens with getType().
 * Single-valued fields stay null until set or read, and toJson leaves null ones out. List fields
 * start empty and are written only when they hold entries. Three setters let a caller fill bodyId,
 * namespace and noLimit before serialising.
 */
package unnamed;

import java.util.ArrayList;

public class StationSearch extends JsonModel {

    private String bodyId;

    private Integer count;

    private Boolean flattenGroups;

    private ResponseFormat format;

    private ArrayList<String> groupBy = new ArrayList<String>();

    private DetailLevel levelOfDetail;

    private String namespace;

    private Boolean noLimit;

    private ArrayList<String> notes = new ArrayList<String>();

    private Integer offset;

    private ArrayList<String> orderBy = new ArrayList<String>();

    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();

    private String snapshotVersion;

    private Boolean useAnchorOperation;

    public StationSearch() {
        super("stationSearch");
    }

    /**
     * Storing null here removes bodyId from the JSON, because toJson skips null fields.
     */
    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    /**
     * Storing null here removes namespace from the JSON, because toJson skips null fields.
     */
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Boxed so that null means unset. toJson then omits the key instead of writing false.
     */
    public void setNoLimit(Boolean noLimit) {
        this.noLimit = noLimit;
    }

    /**
     * Every key is optional and is read only when countOf reports at least one entry. A scalar
     * takes entry 0 even if the key repeats. groupBy, note and orderBy append every entry in index
     * order after whatever the lists already hold.
     */
    @Override
    void populate(Dict extras) {
        int objectCount;
        if (extras.countOf("bodyId") > 0)
            bodyId = extras.getString("bodyId", 0);
        if (extras.countOf("count") > 0)
            count = extras.getInt("count", 0);
        if (extras.countOf("flattenGroups") > 0)
            flattenGroups = extras.getBoolean("flattenGroups", 0);
        // format is decoded with ResponseFormat.fromString, while levelOfDetail below goes through
        // DetailLevel.fromLabel.
        if (extras.countOf("format") > 0)
            format = ResponseFormat.fromString(extras.getString("format", 0));
        objectCount = extras.countOf("groupBy");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                groupBy.add(extras.getString("groupBy", i));
            }
        }
        if (extras.countOf("levelOfDetail") > 0)
            levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        if (extras.countOf("namespace") > 0)
            namespace = extras.getString("namespace", 0);
        if (extras.countOf("noLimit") > 0)
            noLimit = extras.getBoolean("noLimit", 0);
        objectCount = extras.countOf("note");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                notes.add(extras.getString("note", i));
            }
        }
        if (extras.countOf("offset") > 0)
            offset = extras.getInt("offset", 0);
        objectCount = extras.countOf("orderBy");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                orderBy.add(extras.getString("orderBy", i));
            }
        }
        objectCount = extras.countOf("responseTemplate");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                // Each responseTemplate entry is a nested Dict built into a model by fromDict. The
                // cast throws ClassCastException if the result is not a ResponseTemplate, and that
                // stops the remaining keys from being read.
                responseTemplates.add((ResponseTemplate) fromDict(extras.getDict("responseTemplate", i), 11));
            }
        }
        if (extras.countOf("snapshotVersion") > 0)
            snapshotVersion = extras.getString("snapshotVersion", 0);
        if (extras.countOf("useAnchorOperation") > 0)
            useAnchorOperation = extras.getBoolean("useAnchorOperation", 0);
    }

    /**
     * Writes the type key first and then each set field in a fixed order, each with a leading
     * comma. This is why nothing may be written before the type key. The keys match those populate
     * reads, including the singular "note" for the notes list.
     */
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();

        sb.append("{\"type\":\"" + getType() + "\"");
        if (bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(bodyId).append('\"');
        }
        if (count != null) {
            sb.append(",");
            // Integers are written bare. count 50 and offset 0 give ,"count":50 and ,"offset":0.
            sb.append("\"count\":").append(count);
        }
        if (flattenGroups != null) {
            sb.append(",");
            // Booleans are written as quoted text. flattenGroups true becomes
            // ,"flattenGroups":"true".
            sb.append("\"flattenGroups\":\"").append(flattenGroups).append('\"');
        }
        if (format != null) {
            sb.append(",");
            sb.append("\"format\":\"").append(format).append('\"');
        }
        int objectCount = groupBy.size();
        if (objectCount > 0) {
            sb = sb.append(",\"groupBy\":[");
            boolean firstValue = true;
            // The first element gets no comma, and each later one does. orderBy ["a","b"] becomes
            // ,"orderBy":["a","b"].
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append('\"').append(escapeJson(groupBy.get(i))).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        if (levelOfDetail != null) {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
        }
        if (namespace != null) {
            sb.append(",");
            // namespace passes through escapeJson before it is placed between the quotes.
            sb.append("\"namespace\":\"").append(escapeJson(namespace)).append('\"');
        }
        if (noLimit != null) {
            sb.append(",");
            sb.append("\"noLimit\":\"").append(noLimit).append('\"');
        }
        objectCount = notes.size();
        if (objectCount > 0) {
            sb = sb.append(",\"note\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append('\"').append(escapeJson(notes.get(i))).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        if (offset != null) {
            sb.append(",");
            sb.append("\"offset\":").append(offset);
        }
        objectCount = orderBy.size();
        if (objectCount > 0) {
            sb = sb.append(",\"orderBy\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append('\"').append(escapeJson(orderBy.get(i))).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        objectCount = responseTemplates.size();
        if (objectCount > 0) {
            sb = sb.append(",\"responseTemplate\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                // Each template is written by its own toJson and embedded as a nested object,
                // without quotes.
                sb.append(responseTemplates.get(i).toJson());
                firstValue = false;
            }
            sb = sb.append("]");
        }
        if (snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('\"');
        }
        if (useAnchorOperation != null) {
            sb.append(",");
            sb.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('\"');
        }
        sb.append("}");

        return sb.toString();
    }

    /**
     * Returns only the fixed type name. The request's JSON comes from toJson.
     */
    @Override
    public String toString() {
        return "stationSearch";
    }

}
