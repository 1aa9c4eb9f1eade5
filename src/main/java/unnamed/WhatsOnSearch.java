/*
 * Describes a search request made of paging values (count and offset), grouping and ordering keys,
 * notes, a player id, response templates, a snapshot version and an update interval. populate
 * reads each scalar from index 0 of its key, gathers every occurrence of the repeated keys
 * groupBy, note, orderBy and responseTemplate into lists, and maps format and levelOfDetail to
 * their enums. toJson writes the fields back in alphabetical key order after "type", leaving out
 * null fields and empty lists. Integers appear as bare numbers, the Boolean and enums as quoted
 * strings, and response templates as nested objects.
 */
package unnamed;

import java.util.ArrayList;

public class WhatsOnSearch extends JsonModel {
    private Integer count;
    private Boolean flattenGroups;
    private ResponseFormat format;
    /**
     * The list fields start empty and are only appended to, so calling populate again adds
     * duplicates, whereas the scalar fields are replaced.
     */
    private ArrayList<String> groupBy = new ArrayList<>();
    private DetailLevel levelOfDetail;
    private ArrayList<String> note = new ArrayList<>();
    private Integer offset;
    private ArrayList<String> orderBy = new ArrayList<>();
    private String playerId;
    private ArrayList<ResponseTemplate> responseTemplate = new ArrayList<>();
    private String snapshotVersion;
    private Integer updateInterval;

    public WhatsOnSearch() {
        super("whatsOnSearch");
    }

    @Override
    void populate(Dict d) {
        // A single loop counter is reused by all four list loops, and each loop resets it to 0.
        int i;
        if (d.countOf("count") > 0) {
            this.count = d.getInt("count", 0);
        }
        if (d.countOf("flattenGroups") > 0) {
            this.flattenGroups = d.getBoolean("flattenGroups", 0);
        }
        if (d.countOf("format") > 0) {
            // The format text is turned into a ResponseFormat by ResponseFormat.fromString, and
            // toJson writes that enum back through its string form.
            this.format = ResponseFormat.fromString(d.getString("format", 0));
        }
        // Every groupBy entry is kept in its original order. For example, a Dict holding two
        // groupBy strings yields a two-element list.
        int groupByCount = d.countOf("groupBy");
        if (groupByCount > 0) {
            for (i = 0; i < groupByCount; i++) {
                this.groupBy.add(d.getString("groupBy", i));
            }
        }
        if (d.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
        }
        int noteCount = d.countOf("note");
        if (noteCount > 0) {
            for (i = 0; i < noteCount; i++) {
                this.note.add(d.getString("note", i));
            }
        }
        if (d.countOf("offset") > 0) {
            this.offset = d.getInt("offset", 0);
        }
        int orderByCount = d.countOf("orderBy");
        if (orderByCount > 0) {
            for (i = 0; i < orderByCount; i++) {
                this.orderBy.add(d.getString("orderBy", i));
            }
        }
        if (d.countOf("playerId") > 0) {
            this.playerId = d.getString("playerId", 0);
        }
        int responseTemplateCount = d.countOf("responseTemplate");
        if (responseTemplateCount > 0) {
            for (i = 0; i < responseTemplateCount; i++) {
                // Each responseTemplate Dict is built through JsonModel.fromDict. The cast throws
                // ClassCastException if fromDict returns a model other than a ResponseTemplate.
                this.responseTemplate.add((ResponseTemplate) JsonModel.fromDict(d.getDict("responseTemplate", i), 11));
            }
        }
        if (d.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = d.getString("snapshotVersion", 0);
        }
        if (d.countOf("updateInterval") > 0) {
            this.updateInterval = d.getInt("updateInterval", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();
        result.append("{\"type\":\"" + getType() + "\"");
        // count, offset and updateInterval are written without quotes. For example, a count of 10
        // gives "count":10.
        if (this.count != null) {
            result.append(",");
            result.append("\"count\":").append(this.count);
        }
        // flattenGroups is written quoted, as "flattenGroups":"true", matching how the other model
        // classes write Booleans.
        if (this.flattenGroups != null) {
            result.append(",");
            result.append("\"flattenGroups\":\"").append(this.flattenGroups).append('\"');
        }
        if (this.format != null) {
            result.append(",");
            result.append("\"format\":\"").append(this.format).append('\"');
        }
        // Each groupBy string is escaped and quoted. For example, the list [x, y] produces
        // ,"groupBy":["x","y"].
        int i = this.groupBy.size();
        if (i > 0) {
            result.append(",\"groupBy\":[");
            boolean isFirst = true;
            for (int j = 0; j < i; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append('\"').append(escapeJson(this.groupBy.get(j))).append('\"');
                isFirst = false;
            }
            result = result.append("]");
        }
        if (this.levelOfDetail != null) {
            result.append(",");
            result.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        // Notes are written the same way as groupBy: escaped, quoted and comma-separated.
        int iCount = this.note.size();
        if (iCount > 0) {
            result.append(",\"note\":[");
            boolean isFirst = true;
            for (int j = 0; j < iCount; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append('\"').append(escapeJson(this.note.get(j))).append('\"');
                isFirst = false;
            }
            result = result.append("]");
        }
        if (this.offset != null) {
            result.append(",");
            result.append("\"offset\":").append(this.offset);
        }
        // orderBy strings keep the order in which populate read them, so the sort keys come out in
        // the same sequence as the input.
        int orderByCount = this.orderBy.size();
        if (orderByCount > 0) {
            result.append(",\"orderBy\":[");
            boolean isFirst = true;
            for (int j = 0; j < orderByCount; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append('\"').append(escapeJson(this.orderBy.get(j))).append('\"');
                isFirst = false;
            }
            result = result.append("]");
        }
        if (this.playerId != null) {
            result.append(",");
            result.append("\"playerId\":\"").append(this.playerId).append('\"');
        }
        // Each template is rendered by its own toJson and placed inline, producing an array of
        // objects.
        int responseTemplateCount = this.responseTemplate.size();
        if (responseTemplateCount > 0) {
            result.append(",\"responseTemplate\":[");
            boolean isFirst = true;
            for (int j = 0; j < responseTemplateCount; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append(this.responseTemplate.get(j).toJson());
                isFirst = false;
            }
            result = result.append("]");
        }
        if (this.snapshotVersion != null) {
            result.append(",");
            result.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('\"');
        }
        if (this.updateInterval != null) {
            result.append(",");
            result.append("\"updateInterval\":").append(this.updateInterval);
        }
        result.append("}");
        return result.toString();
    }

    @Override
    public String toString() {
        return "whatsOnSearch";
    }
}
