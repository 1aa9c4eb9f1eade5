/*
 * Describes a query for app global data, with paging (count, offset), grouping, ordering, notes,
 * response templates and snapshot fields, and serialises it both ways. populate reads each key
 * from a Dict only when it is present, turning format and levelOfDetail into enum values and
 * responseTemplate entries into models via JsonModel.fromDict. toJson emits the type tag first and
 * then each non-null scalar and each non-empty list in alphabetical key order. Only appName and
 * count have setters here, so the other private fields are set only by populate.
 */
package unnamed;

import java.util.ArrayList;

public class AppGlobalDataSearch extends JsonModel {

    /**
     * The four lists start empty and are never replaced; populate appends to them, and toJson
     * drops any that are still empty.
     */
    private ArrayList<String>        groupBy            = new ArrayList<>();
    private ArrayList<String>        note               = new ArrayList<>();
    private ArrayList<ResponseTemplate> responseTemplate   = new ArrayList<>();
    private ArrayList<String>        orderBy            = new ArrayList<>();
    private String                   appName;
    private Integer                  count;
    private Boolean                  flattenGroups;
    private ResponseFormat           format;
    private String                   keyName;
    private DetailLevel              levelOfDetail;
    private Integer                  offset;
    private String                   snapshotVersion;
    private Boolean                  useAnchorOperation;

    public AppGlobalDataSearch() {
        super("appGlobalDataSearch");
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    void populate(Dict dict) {
        // This local shadows the count field, which is why the stored value below is written
        // through this.count.
        int count;

        if (dict.countOf("appName") > 0) { appName = dict.getString("appName", 0); }
        if (dict.countOf("count") > 0) { this.count = dict.getInt("count", 0); }
        if (dict.countOf("flattenGroups") > 0) { flattenGroups = dict.getBoolean("flattenGroups", 0); }
        // The raw string is passed to ResponseFormat.fromString, and what an unrecognised value
        // maps to is decided there.
        if (dict.countOf("format") > 0) { format = ResponseFormat.fromString(dict.getString("format", 0)); }

        // Repeated keys become list entries in input order; for example, groupBy with the two
        // values "a" and "b" gives [a, b].
        if ((count = dict.countOf("groupBy")) > 0) {
            for (int i = 0; i < count; i++) {
                String item = dict.getString("groupBy", i);
                groupBy.add(item);
            }
        }
        if (dict.countOf("keyName") > 0) { keyName = dict.getString("keyName", 0); }
        if (dict.countOf("levelOfDetail") > 0) {
            levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if ((count = dict.countOf("note")) > 0) {
            for (int i = 0; i < count; i++) {
                String item = dict.getString("note", i);
                note.add(item);
            }
        }
        if (dict.countOf("offset") > 0) { this.offset = dict.getInt("offset", 0); }

        if ((count = dict.countOf("orderBy")) > 0) {
            for (int i = 0; i < count; i++) {
                String item = dict.getString("orderBy", i);
                orderBy.add(item);
            }
        }
        if ((count = dict.countOf("responseTemplate")) > 0) {
            for (int i = 0; i < count; i++) {
                // Each template is a nested Dict turned into a model and cast to ResponseTemplate.
                ResponseTemplate item = (ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate", i), 11);
                responseTemplate.add(item);
            }
        }
        if (dict.countOf("snapshotVersion") > 0) {
            snapshotVersion = dict.getString("snapshotVersion", 0);
        }
        if (dict.countOf("useAnchorOperation") > 0) {
            useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");

        if (appName != null) {
            json.append(",").append("\"appName\":\"").append(escapeJson(appName)).append('"');
        }
        // Here count still means the Integer field, since the local int count is only declared
        // further down; from that point on the name refers to the local list size.
        if (count != null) { json.append(",").append("\"count\":").append(count); }
        if (flattenGroups != null) {
            json.append(",").append("\"flattenGroups\":\"").append(flattenGroups).append('"');
        }
        // Enum values are written through their toString without escapeJson, unlike free-text
        // strings such as appName and keyName.
        if (format != null) { json.append(",").append("\"format\":\"").append(format).append('"'); }
        int count = groupBy.size();
        if (count > 0) {
            json.append(",\"groupBy\":[");
            // first is 1 only on the first pass, so a comma goes before every item but the first,
            // giving for example ["x","y"].
            for (int i = 0, first = 1; i < count; first = 0, i++) {
                if (first == 0) { json.append(","); }
                String item = groupBy.get(i);
                json.append('"').append(escapeJson(item)).append('"');
            }
            json.append("]");
        }
        if (keyName != null) {
            json.append(",").append("\"keyName\":\"").append(escapeJson(keyName)).append('"');
        }
        if (levelOfDetail != null) {
            json.append(",").append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        count = note.size();
        if (count > 0) {
            json.append(",\"note\":[");
            for (int i = 0, first = 1; i < count; first = 0, i++) {
                if (first == 0) { json.append(","); }
                String item = note.get(i);
                json.append('"').append(escapeJson(item)).append('"');
            }
            json.append("]");
        }
        if (offset != null) { json.append(",").append("\"offset\":").append(offset); }
        count = orderBy.size();
        if (count > 0) {
            json.append(",\"orderBy\":[");
            for (int i = 0, first = 1; i < count; first = 0, i++) {
                if (first == 0) { json.append(","); }
                String item = orderBy.get(i);
                json.append('"').append(escapeJson(item)).append('"');
            }
            json.append("]");
        }
        count = responseTemplate.size();
        if (count > 0) {
            json.append(",\"responseTemplate\":[");
            for (int i = 0, first = 1; i < count; first = 0, i++) {
                if (first == 0) { json.append(","); }
                // Templates are nested as full JSON objects, not as quoted strings.
                String item = responseTemplate.get(i).toJson();
                json.append(item);
            }
            json.append("]");
        }
        if (snapshotVersion != null) {
            json.append(",").append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }
        if (useAnchorOperation != null) {
            // Like the other booleans, this goes out as a quoted "true" or "false".
            json.append(",").append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
        }

        return json.append("}").toString();
    }

    @Override
    public String toString() {
        return "appGlobalDataSearch";
    }
}
