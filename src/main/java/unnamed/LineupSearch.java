/*
 * Holds the members of a "lineupSearch" object: single values, three lists of strings and a list
 * of nested ResponseTemplate models. populate fills them from a Dict, reading single-valued keys
 * at index 0 and copying every entry of a repeated key in order. toJson writes them back in a
 * fixed order after the type member. Labelled values go in through fromLabel or fromString and
 * come out through toString. The lists are only appended to, so populating one instance twice
 * repeats their entries.
 */
package unnamed;

import java.util.ArrayList;

public class LineupSearch extends JsonModel {
    /**
     * count and offset are boxed Integers, so an absent key stays null and is left out of the
     * JSON, unlike a primitive int field, which is always written.
     */
    private Integer count;
    private Boolean flattenGroups;
    private ResponseFormat format;
    private ArrayList<String> groupBy = new ArrayList<String>();
    private DetailLevel levelOfDetail;
    private Boolean noLimit;
    /**
     * The field is called notes, but it reads and writes the JSON key "note".
     */
    private ArrayList<String> notes = new ArrayList<String>();
    private Integer offset;
    private ArrayList<String> orderBy = new ArrayList<String>();
    /**
     * Likewise, responseTemplates maps to the key "responseTemplate".
     */
    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();
    private String snapshotVersion;
    private Boolean useAnchorOperation;
    private String zipCode;


    public LineupSearch() {
        super("lineupSearch");
    }

    @Override
    void populate(final Dict dict) {
        // n is reassigned by each countOf and is read only by the loops over repeated keys.
        int n = 0;
        if ((n = dict.countOf("count")) > 0) {
            this.count = dict.getInt("count", 0);
        }
        if ((n = dict.countOf("flattenGroups")) > 0) {
            this.flattenGroups = dict.getBoolean("flattenGroups", 0);
        }
        if ((n = dict.countOf("format")) > 0) {
            // ResponseFormat.fromString converts the text, and toJson writes the result back
            // through its toString.
            this.format = ResponseFormat.fromString(dict.getString("format", 0));
        }
        if ((n = dict.countOf("groupBy")) > 0) {
            // Every value under the key is copied in index order: a Dict holding "groupBy" as "a"
            // then "b" gives groupBy ["a","b"].
            for (int i = 0; i < n; ++i) {
                this.groupBy.add(dict.getString("groupBy", i));
            }
        }
        if ((n = dict.countOf("levelOfDetail")) > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if ((n = dict.countOf("noLimit")) > 0) {
            this.noLimit = dict.getBoolean("noLimit", 0);
        }
        if ((n = dict.countOf("note")) > 0) {
            for (int i = 0; i < n; ++i) {
                this.notes.add(dict.getString("note", i));
            }
        }
        if ((n = dict.countOf("offset")) > 0) {
            this.offset = dict.getInt("offset", 0);
        }
        if ((n = dict.countOf("orderBy")) > 0) {
            for (int i = 0; i < n; ++i) {
                this.orderBy.add(dict.getString("orderBy", i));
            }
        }
        if ((n = dict.countOf("responseTemplate")) > 0) {
            for (int i = 0; i < n; ++i) {
                // Nested Dicts go through JsonModel.fromDict and are cast to ResponseTemplate, so
                // one that yields another model type throws ClassCastException.
                this.responseTemplates.add((ResponseTemplate)JsonModel.fromDict(dict.getDict("responseTemplate", i), 11));
            }
        }
        if ((n = dict.countOf("snapshotVersion")) > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }
        if ((n = dict.countOf("useAnchorOperation")) > 0) {
            this.useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
        }
        if ((n = dict.countOf("zipCode")) > 0) {
            this.zipCode = dict.getString("zipCode", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        if (this.count != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"count\":").append(this.count);
        }
        if (this.flattenGroups != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"flattenGroups\":\"").append(this.flattenGroups).append('\"');
        }
        if (this.format != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"format\":\"").append(this.format).append('\"');
        }
        {
            final int n = this.groupBy.size();
            if ( n > 0) {
                // Written only when non-empty. With ["a","b"] this emits ,"groupBy":["a","b"],
                // each string passing through escapeJson.
                jsonBuilder.append(",\"groupBy\":[");
                boolean first = true;
                for (int i = 0; i < n; ++i) {
                    // first is true only for index 0, so commas separate the elements and none
                    // trails the last.
                    if (!first) {
                        jsonBuilder.append(",");
                    }
                    jsonBuilder.append('\"').append(escapeJson(this.groupBy.get(i))).append('\"');
                    first = false;
                }
                jsonBuilder.append("]");
            }
        }
        if (this.levelOfDetail != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.noLimit != null) {
            jsonBuilder.append(",");
            // Booleans are written between quotes, for example "noLimit":"false".
            jsonBuilder.append("\"noLimit\":\"").append(this.noLimit).append('\"');
        }
        {
            final int n = this.notes.size();
            if ( n > 0) {
                // The notes list follows the same pattern under the key "note".
                jsonBuilder.append(",\"note\":[");
                boolean first = true;
                for (int i = 0; i < n; ++i) {
                    if (!first) {
                        jsonBuilder.append(",");
                    }
                    jsonBuilder.append('\"').append(escapeJson(this.notes.get(i))).append('\"');
                    first = false;
                }
                jsonBuilder.append("]");
            }
        }
        if (this.offset != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"offset\":").append(this.offset);
        }
        {
            final int n = this.orderBy.size();
            if ( n > 0) {
                jsonBuilder.append(",\"orderBy\":[");
                boolean first = true;
                for (int i = 0; i < n; ++i) {
                    if (!first) {
                        jsonBuilder.append(",");
                    }
                    jsonBuilder.append('\"').append(escapeJson(this.orderBy.get(i))).append('\"');
                    first = false;
                }
                jsonBuilder.append("]");
            }
        }
        {
            final int n = this.responseTemplates.size();
            if ( n > 0) {
                // Templates are written as nested objects through their own toJson, not as quoted
                // strings.
                jsonBuilder.append(",\"responseTemplate\":[");
                boolean first = true;
                for (int i = 0; i < n; ++i) {
                    if (!first) {
                        jsonBuilder.append(",");
                    }
                    jsonBuilder.append(this.responseTemplates.get(i).toJson());
                    first = false;
                }
                jsonBuilder.append("]");
            }
        }
        if (this.snapshotVersion != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('\"');
        }
        if (this.useAnchorOperation != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"useAnchorOperation\":\"").append(this.useAnchorOperation).append('\"');
        }
        if (this.zipCode != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"zipCode\":\"").append(escapeJson(this.zipCode)).append('\"');
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "lineupSearch";
    }
}
