/*
 * Describes a recording filter: whether it is active, its type, an identifier and a nested source
 * model. populate reads each key's first value from a Dict, building the source through fromDict.
 * toJson writes the object back and embeds the source's own JSON unquoted.
 */
package unnamed;

public class RecordingFilter extends JsonModel {
    public RecordingFilter() {
        super("recordingFilter");
    }

    /**
     * Because this is a primitive, it is false when the Dict has no active key, and toJson writes
     * it on every call as a quoted "true" or "false".
     */
    private boolean active;
    private RecordingFilterType filterType;
    private String recordingFilterId;
    private JsonModel source;

    @Override
    void populate(Dict obj) {
        {
            int length = obj.countOf("active");

            if (length > 0) {
                active = obj.getBoolean("active", 0);
            }
        }
        {
            int length = obj.countOf("filterType");

            if (length > 0) {
                // An unrecognised label becomes RecordingFilterType._TRIO_UNKNOWN_, which toJson
                // then writes back as that label.
                filterType = RecordingFilterType.fromName(obj.getString("filterType", 0));
            }
        }
        {
            int length = obj.countOf("recordingFilterId");

            if (length > 0) {
                recordingFilterId = obj.getString("recordingFilterId", 0);
            }
        }
        {
            int length = obj.countOf("source");

            if (length > 0) {
                source = (JsonModel)fromDict(obj.getDict("source", 0), 11);
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();

        result.append("{\"type\":\"" + getType() + "\"");

        result.append(',');
        result.append("\"active\":\"").append(active).append('"');
        if (filterType != null) {
            result.append(',');
            result.append("\"filterType\":\"").append(filterType).append('"');
        }
        if (recordingFilterId != null) {
            result.append(',');
            result.append("\"recordingFilterId\":\"").append(recordingFilterId).append('"');
        }
        if (source != null) {
            result.append(',');
            // The nested model's toJson output is inserted as-is, with no surrounding quotes.
            result.append("\"source\":").append(source.toJson());
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public String toString() {
        return "recordingFilter";
    }
}
