/*
 * Models a how-to-watch search request. populate copies every key present in a Dict into a
 * nullable field, or appends repeated keys to a list. toJson writes the fields back in
 * alphabetical key order as a single JSON object after the type member. Enum-typed keys are mapped
 * through their fromString or fromLabel lookups, and responseTemplate entries are nested models
 * built by JsonModel.fromDict. Fields absent from the Dict stay null or empty and are left out of
 * the output, so the JSON holds only what was read.
 */
package unnamed;

import java.util.ArrayList;

public class HowToWatchSearch extends JsonModel {
    private String bodyId;
    private String collectionId;
    private String contentId;
    private Integer count;
    /**
     * The list fields start empty and populate only appends to them, so populating one instance
     * twice doubles their entries.
     */
    private ArrayList<Long> excludeObjectIdAndTypes = new ArrayList<Long>();
    private Boolean flattenGroups;
    private ResponseFormat format;
    private ArrayList<String> groupBy = new ArrayList<String>();
    private DetailLevel levelOfDetail;
    private ArrayList<String> note = new ArrayList<String>();
    private ArrayList<Long> objectIdAndTypes = new ArrayList<Long>();
    private Integer offset;
    private ArrayList<String> orderBy = new ArrayList<String>();
    private Integer resolveCount;
    private DetailLevel resolveLevelOfDetail;
    private Integer resolveOffset;
    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();
    private String snapshotVersion;
    private String webVideoId;
    /**
     * Parsed with SnoozeOption.fromLabel and written back through its toString.
     */
    private SnoozeOption when;

    public HowToWatchSearch() {
        super("howToWatchSearch");
    }

    @Override
    /* package */ void populate(Dict dict) {
        if(dict.countOf("bodyId") > 0) {
            this.bodyId = dict.getString("bodyId", 0);
        }
        if(dict.countOf("collectionId") > 0) {
            this.collectionId = dict.getString("collectionId", 0);
        }
        if(dict.countOf("contentId") > 0) {
            this.contentId = dict.getString("contentId", 0);
        }
        if(dict.countOf("count") > 0) {
            this.count = dict.getInt("count", 0);
        }
        // Repeated keys are singular in the Dict and plural in the field name. countOf gives how
        // many values to read, e.g. 2 reads indexes 0 and 1.
        int len = dict.countOf("excludeObjectIdAndType");
        if(len > 0) {
            for(int i=0; i<len; i++) {
                // Values are read as longs; toJson later writes each one inside quotes.
                this.excludeObjectIdAndTypes.add(dict.getLong("excludeObjectIdAndType", i));
            }
        }
        if(dict.countOf("flattenGroups") > 0) {
            this.flattenGroups = dict.getBoolean("flattenGroups", 0);
        }
        if(dict.countOf("format") > 0) {
            // An unknown format text becomes ResponseFormat._TRIO_UNKNOWN_, which toJson writes
            // back as "_TRIO_UNKNOWN_" instead of the original text.
            this.format = ResponseFormat.fromString(dict.getString("format", 0));
        }
        len = dict.countOf("groupBy");
        if(len > 0) {
            for(int i=0; i<len; i++) {
                this.groupBy.add(dict.getString("groupBy", i));
            }
        }
        if(dict.countOf("levelOfDetail") > 0) {
            // levelOfDetail and resolveLevelOfDetail use the same DetailLevel.fromLabel lookup but
            // are stored separately.
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        len = dict.countOf("note");
        if(len > 0) {
            for(int i=0; i<len; i++) {
                this.note.add(dict.getString("note", i));
            }
        }
        len = dict.countOf("objectIdAndType");
        if(len > 0) {
            for(int i=0; i<len; i++) {
                this.objectIdAndTypes.add(dict.getLong("objectIdAndType", i));
            }
        }
        if(dict.countOf("offset") > 0) {
            this.offset = dict.getInt("offset", 0);
        }
        len = dict.countOf("orderBy");
        if(len > 0) {
            for(int i=0; i<len; i++) {
                this.orderBy.add(dict.getString("orderBy", i));
            }
        }
        if(dict.countOf("resolveCount") > 0) {
            this.resolveCount = dict.getInt("resolveCount", 0);
        }
        if(dict.countOf("resolveLevelOfDetail") > 0) {
            this.resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0));
        }
        if(dict.countOf("resolveOffset") > 0) {
            this.resolveOffset = dict.getInt("resolveOffset", 0);
        }
        len = dict.countOf("responseTemplate");
        if(len > 0) {
            for(int i=0; i<len; i++) {
                // Each template dict becomes a model through JsonModel.fromDict; if that model is
                // not a ResponseTemplate, the cast throws ClassCastException.
                ResponseTemplate responseTemplate = (ResponseTemplate)JsonModel.fromDict(dict.getDict("responseTemplate", i), 11);
                this.responseTemplates.add(responseTemplate);
            }
        }
        if(dict.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }
        if(dict.countOf("webVideoId") > 0) {
            this.webVideoId = dict.getString("webVideoId", 0);
        }
        if(dict.countOf("when") > 0) {
            this.when = SnoozeOption.fromLabel(dict.getString("when", 0));
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder builder = new StringBuilder();

        //build json: start
        builder.append("{\"type\":\"" + this.getType() + "\"");



        //build json: bodyId
        if(this.bodyId != null) {
            builder.append(",");

            // bodyId, collectionId, contentId and webVideoId are quoted without escapeJson, while
            // the groupBy, note, orderBy and snapshotVersion strings are escaped.
            builder.append("\"bodyId\":\"").append(this.bodyId).append('"');
        }



        //build json: collectionId
        if(this.collectionId != null) {
            builder.append(",");

            builder.append("\"collectionId\":\"").append(this.collectionId).append('"');
        }



        //build json: contentId
        if(this.contentId != null) {
            builder.append(",");

            builder.append("\"contentId\":\"").append(this.contentId).append('"');
        }



        //build json: count
        if(this.count != null) {
            builder.append(",");

            // Integers such as count, offset, resolveCount and resolveOffset are written unquoted,
            // e.g. count 10 gives ,"count":10.
            builder.append("\"count\":").append(this.count);
        }



        //build json: excludeObjectIdAndType
        int listSize = this.excludeObjectIdAndTypes.size();
        if(listSize > 0) {
            // An empty list writes no member, so a list read from zero values is absent from the
            // output rather than written as [].
            builder.append(",\"excludeObjectIdAndType\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                // Each long is wrapped in quotes, e.g. the values 12 and 34 are written as
                // ["12","34"].
                builder.append('"').append(this.excludeObjectIdAndTypes.get(i)).append('"');
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: flattenGroups
        if(this.flattenGroups != null) {
            builder.append(",");

            // The Boolean is written as a quoted string, e.g. ,"flattenGroups":"true".
            builder.append("\"flattenGroups\":\"").append(this.flattenGroups).append('"');
        }



        //build json: format
        if(this.format != null) {
            builder.append(",");

            // format is written through ResponseFormat.toString, which gives its text name such as
            // idSequence.
            builder.append("\"format\":\"").append(this.format).append('"');
        }



        //build json: groupBy
        listSize = this.groupBy.size();
        if(listSize > 0) {
            builder.append(",\"groupBy\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                // isFirst adds a comma before every element except the first.
                builder.append('"').append(escapeJson(this.groupBy.get(i))).append('"');
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: levelOfDetail
        if(this.levelOfDetail != null) {
            builder.append(",");

            builder.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
        }



        //build json: note
        listSize = this.note.size();
        if(listSize > 0) {
            builder.append(",\"note\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                builder.append('"').append(escapeJson(this.note.get(i))).append('"');
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: objectIdAndType
        listSize = this.objectIdAndTypes.size();
        if(listSize > 0) {
            builder.append(",\"objectIdAndType\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                // Written in quotes like excludeObjectIdAndType, so 7 becomes "7".
                builder.append('"').append(this.objectIdAndTypes.get(i)).append('"');
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: offset
        if(this.offset != null) {
            builder.append(",");

            builder.append("\"offset\":").append(this.offset);
        }



        //build json: orderBy
        listSize = this.orderBy.size();
        if(listSize > 0) {
            builder.append(",\"orderBy\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                builder.append('"').append(escapeJson(this.orderBy.get(i))).append('"');
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: resolveCount
        if(this.resolveCount != null) {
            builder.append(",");

            builder.append("\"resolveCount\":").append(this.resolveCount);
        }



        //build json: resolveLevelOfDetail
        if(this.resolveLevelOfDetail != null) {
            builder.append(",");

            builder.append("\"resolveLevelOfDetail\":\"").append(this.resolveLevelOfDetail).append('"');
        }



        //build json: resolveOffset
        if(this.resolveOffset != null) {
            builder.append(",");

            builder.append("\"resolveOffset\":").append(this.resolveOffset);
        }



        //build json: responseTemplate
        listSize = this.responseTemplates.size();
        if(listSize > 0) {
            builder.append(",\"responseTemplate\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                // Each template adds its own JSON object, so the array holds full nested objects
                // rather than strings.
                builder.append(this.responseTemplates.get(i).toJson());
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: snapshotVersion
        if(this.snapshotVersion != null) {
            builder.append(",");

            builder.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }



        //build json: webVideoId
        if(this.webVideoId != null) {
            builder.append(",");

            builder.append("\"webVideoId\":\"").append(this.webVideoId).append('"');
        }



        //build json: when
        if(this.when != null) {
            builder.append(",");

            // when is written through SnoozeOption's toString.
            builder.append("\"when\":\"").append(this.when).append('"');
        }



        //build json: end
        builder.append("}");

        // With only bodyId "b" and count 10 set, the result is the type member followed by
        // ,"bodyId":"b","count":10 and the closing brace.
        return builder.toString();
    }

    @Override
    public String toString() {
        return "howToWatchSearch";
    }
}
