/*
 * Groups LogData entries under a bodyId and an identifier. Callers build it with setIdentifier and
 * addLogData, or populate fills it from a Dict, turning each "logData" entry into a model through
 * JsonModel.fromDict. toJson writes the type, bodyId, identifier and then the entries as an array
 * of nested objects. bodyId has no setter, so only populate sets it.
 */
package unnamed;

import java.util.ArrayList;

public class LogDataWrite extends JsonModel {
    private String bodyId;
    private String identifier;
    private ArrayList<LogData> logData = new ArrayList<LogData>();


    public LogDataWrite() {
        super("logDataWrite");
    }

    public void setIdentifier(final String value) {
        this.identifier = value;
    }

    /**
     * The value must not be null: toJson calls toJson on every element, and a null entry makes it
     * throw NullPointerException.
     */
    public void addLogData(final LogData value) {
        this.logData.add(value);
    }

    @Override
    void populate(final Dict dict) {
        int n = 0;
        if ((n = dict.countOf("bodyId")) > 0) {
            this.bodyId = dict.getString("bodyId", 0);
        }
        if ((n = dict.countOf("identifier")) > 0) {
            this.identifier = dict.getString("identifier", 0);
        }
        if ((n = dict.countOf("logData")) > 0) {
            for (int i = 0; i < n; ++i) {
                // Entries are appended after any already added through addLogData, in Dict index
                // order. A nested Dict that yields another model type fails the cast with
                // ClassCastException.
                this.logData.add((LogData)JsonModel.fromDict(dict.getDict("logData", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        if (this.bodyId != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"bodyId\":\"").append(this.bodyId).append('\"');
        }
        if (this.identifier != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"identifier\":\"").append(escapeJson(this.identifier)).append('\"');
        }
        {
            final int n = this.logData.size();
            if ( n > 0) {
                // Left out when there are no entries; otherwise each entry's toJson appears in
                // insertion order, separated by commas.
                jsonBuilder.append(",\"logData\":[");
                boolean first = true;
                for (int i = 0; i < n; ++i) {
                    if (!first) {
                        jsonBuilder.append(",");
                    }
                    jsonBuilder.append(this.logData.get(i).toJson());
                    first = false;
                }
                jsonBuilder.append("]");
            }
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "logDataWrite";
    }
}
