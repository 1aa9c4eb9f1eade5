/*
 * Describes a subscription search request. Callers set filters through the setters and add methods
 * and then serialize with toJson, while populate fills the same fields from a parsed Dict. Scalars
 * stay null until set and are omitted from the JSON while null. List fields are created empty in
 * the constructor and written only when non-empty. populate and toJson use the same JSON key for
 * each field, and both handle the keys in sorted order.
 */
package unnamed;

import java.util.ArrayList;

public class SubscriptionSearch extends JsonModel {
    private Boolean autoRecord;
    private String bodyId;
    private Channel channel;
    private String collectionId;
    /**
     * Shares its name with the local int count that serves as a loop bound in populate and toJson;
     * inside those methods the field can be reached only as this.count.
     */
    private Integer count;
    /**
     * Each entry is a long that toJson writes back as a quoted decimal string, so 42 becomes "42".
     */
    private ArrayList<Long> excludeObjectIdAndType;
    private ArrayList<SubscriptionKind> excludeSubscriptionType;
    private Boolean flattenGroups;
    private ArrayList<String> groupBy;
    /**
     * Kept as raw Dict values rather than typed models; toJson renders each one through
     * JsonModel.serialize.
     */
    private ArrayList<Dict> idSetSourceSubset;
    private DetailLevel levelOfDetail;
    private Boolean noLimit;
    private ArrayList<String> notes;
    private ArrayList<Long> objectIdAndType;
    private Integer offset;
    private Boolean omitInvisibleSubscriptions;
    private ArrayList<String> orderBy;
    private Integer resolveCount;
    private DetailLevel resolveLevelOfDetail;
    private Integer resolveOffset;
    private ArrayList<ResponseTemplate> responseTemplates;
    private String snapshotVersion;
    private String subscriptionId;
    private ArrayList<String> subscriptionIdsForResolve;
    private ArrayList<SubscriptionUiType> uiTypes;
    private Boolean useAnchorOperation;
    private Boolean withNoUpcomingRecordings;
    /**
     * Declared last, but populate and toJson handle it between flattenGroups and groupBy, in
     * keeping with their key-name order.
     */
    private ResponseFormat format;

    /**
     * Creates every list field so that the add methods, populate and toJson can use them without
     * null checks; scalar fields start null.
     */
    public SubscriptionSearch() {
        super("subscriptionSearch");
        this.excludeObjectIdAndType = new ArrayList<>();
        this.excludeSubscriptionType = new ArrayList<>();
        this.groupBy = new ArrayList<>();
        this.idSetSourceSubset = new ArrayList<>();
        this.notes = new ArrayList<>();
        this.objectIdAndType = new ArrayList<>();
        this.orderBy = new ArrayList<>();
        this.responseTemplates = new ArrayList<>();
        this.subscriptionIdsForResolve = new ArrayList<>();
        this.uiTypes = new ArrayList<>();
    }

    public void setBodyId(String str) {
        this.bodyId = str;
    }

    public void setCollectionId(String str) {
        this.collectionId = str;
    }

    /**
     * Passing null clears the value so that toJson omits the count member; the other setters
     * behave the same way for their fields.
     */
    public void setCount(Integer num) {
        this.count = num;
    }

    public void setFormat(ResponseFormat responseFormat) {
        this.format = responseFormat;
    }

    public void setLevelOfDetail(DetailLevel detailLevel) {
        this.levelOfDetail = detailLevel;
    }

    public void setNoLimit(Boolean bool) {
        this.noLimit = bool;
    }

    /**
     * Appends rather than replaces, so repeated calls build up several objectIdAndType entries in
     * call order, and duplicates are kept.
     */
    public void addObjectIdAndType(long idAndType) {
        this.objectIdAndType.add(Long.valueOf(idAndType));
    }

    /**
     * The template is stored as given and later written through its own toJson, so it has to be
     * non-null by the time toJson runs.
     */
    public void addResponseTemplate(ResponseTemplate responseTemplate) {
        this.responseTemplates.add(responseTemplate);
    }

    public void setSubscriptionId(String str) {
        this.subscriptionId = str;
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("autoRecord") > 0) {
            this.autoRecord = dict.getBoolean("autoRecord", 0);
        }
        if (dict.countOf("bodyId") > 0) {
            this.bodyId = dict.getString("bodyId", 0);
        }
        if (dict.countOf("channel") > 0) {
            this.channel = (Channel) JsonModel.fromDict(dict.getDict("channel", 0), 11);
        }
        if (dict.countOf("collectionId") > 0) {
            this.collectionId = dict.getString("collectionId", 0);
        }
        if (dict.countOf("count") > 0) {
            this.count = dict.getInt("count", 0);
        }
        // This local count holds the number of values for the current key and is reassigned before
        // each list loop; it never changes the field of the same name.
        int count = dict.countOf("excludeObjectIdAndType");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Values come from getLong and are boxed into the list in input order.
                this.excludeObjectIdAndType.add(Long.valueOf(dict.getLong("excludeObjectIdAndType", i)));
            }
        }
        count = dict.countOf("excludeSubscriptionType");
        if (count > 0) {
            for (int i2 = 0; i2 < count; i2++) {
                // Each label is converted through SubscriptionKind.fromLabel, so the list holds
                // enum constants rather than the raw strings.
                this.excludeSubscriptionType.add(SubscriptionKind.fromLabel(dict.getString("excludeSubscriptionType", i2)));
            }
        }
        if (dict.countOf("flattenGroups") > 0) {
            this.flattenGroups = dict.getBoolean("flattenGroups", 0);
        }
        if (dict.countOf("format") > 0) {
            // format uses ResponseFormat.fromString, a different lookup from the fromLabel used
            // for the DetailLevel fields.
            this.format = ResponseFormat.fromString(dict.getString("format", 0));
        }
        count = dict.countOf("groupBy");
        if (count > 0) {
            for (int i3 = 0; i3 < count; i3++) {
                this.groupBy.add(dict.getString("groupBy", i3));
            }
        }
        count = dict.countOf("idSetSourceSubset");
        if (count > 0) {
            for (int i4 = 0; i4 < count; i4++) {
                // The nested Dict is stored as is and not passed through fromDict, so its contents
                // are not interpreted here.
                this.idSetSourceSubset.add(dict.getDict("idSetSourceSubset", i4));
            }
        }
        if (dict.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("noLimit") > 0) {
            this.noLimit = dict.getBoolean("noLimit", 0);
        }
        // The JSON key is the singular "note" while the field is notes; responseTemplate,
        // subscriptionIdForResolve and uiType follow the same pattern.
        count = dict.countOf("note");
        if (count > 0) {
            for (int i5 = 0; i5 < count; i5++) {
                this.notes.add(dict.getString("note", i5));
            }
        }
        count = dict.countOf("objectIdAndType");
        if (count > 0) {
            for (int i6 = 0; i6 < count; i6++) {
                // Values parsed here are appended after any added earlier through
                // addObjectIdAndType.
                this.objectIdAndType.add(Long.valueOf(dict.getLong("objectIdAndType", i6)));
            }
        }
        if (dict.countOf("offset") > 0) {
            this.offset = dict.getInt("offset", 0);
        }
        if (dict.countOf("omitInvisibleSubscriptions") > 0) {
            this.omitInvisibleSubscriptions = dict.getBoolean("omitInvisibleSubscriptions", 0);
        }
        count = dict.countOf("orderBy");
        if (count > 0) {
            for (int i7 = 0; i7 < count; i7++) {
                this.orderBy.add(dict.getString("orderBy", i7));
            }
        }
        if (dict.countOf("resolveCount") > 0) {
            this.resolveCount = dict.getInt("resolveCount", 0);
        }
        if (dict.countOf("resolveLevelOfDetail") > 0) {
            this.resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0));
        }
        if (dict.countOf("resolveOffset") > 0) {
            this.resolveOffset = dict.getInt("resolveOffset", 0);
        }
        count = dict.countOf("responseTemplate");
        if (count > 0) {
            for (int i8 = 0; i8 < count; i8++) {
                // Each template object is built through JsonModel.fromDict and has to come back as
                // a ResponseTemplate for the cast to succeed.
                this.responseTemplates.add((ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate", i8), 11));
            }
        }
        if (dict.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }
        if (dict.countOf("subscriptionId") > 0) {
            this.subscriptionId = dict.getString("subscriptionId", 0);
        }
        count = dict.countOf("subscriptionIdForResolve");
        if (count > 0) {
            for (int i9 = 0; i9 < count; i9++) {
                this.subscriptionIdsForResolve.add(dict.getString("subscriptionIdForResolve", i9));
            }
        }
        count = dict.countOf("uiType");
        if (count > 0) {
            for (int i10 = 0; i10 < count; i10++) {
                // uiType values are looked up by name through SubscriptionUiType.fromName.
                this.uiTypes.add(SubscriptionUiType.fromName(dict.getString("uiType", i10)));
            }
        }
        if (dict.countOf("useAnchorOperation") > 0) {
            this.useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
        }
        if (dict.countOf("withNoUpcomingRecordings") > 0) {
            this.withNoUpcomingRecordings = dict.getBoolean("withNoUpcomingRecordings", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        StringBuilder append = builder.append("{\"type\":\"" + getType() + "\"");
        if (this.autoRecord != null) {
            append.append(",");
            append.append("\"autoRecord\":\"").append(this.autoRecord).append('\"');
        }
        if (this.bodyId != null) {
            append.append(",");
            append.append("\"bodyId\":\"").append(this.bodyId).append('\"');
        }
        if (this.channel != null) {
            append.append(",");
            append.append("\"channel\":").append(this.channel.toJson());
        }
        if (this.collectionId != null) {
            append.append(",");
            append.append("\"collectionId\":\"").append(this.collectionId).append('\"');
        }
        if (this.count != null) {
            append.append(",");
            // count is written bare as a JSON number, as are offset, resolveCount and
            // resolveOffset, whereas the Booleans in this method are quoted.
            append.append("\"count\":").append(this.count);
        }
        // From here on the local count shadows the field, which was read just above as this.count.
        int count = this.excludeObjectIdAndType.size();
        if (count > 0) {
            append.append(",\"excludeObjectIdAndType\":[");
            boolean isFirst = true;
            for (int i = 0; i < count; i++) {
                if (!isFirst) {
                    append.append(",");
                }
                // The long is wrapped in quotes, so the list is emitted as strings such as
                // ["7","9"] rather than as numbers.
                append.append('\"').append(this.excludeObjectIdAndType.get(i)).append('\"');
                isFirst = false;
            }
            append.append("]");
        }
        count = this.excludeSubscriptionType.size();
        if (count > 0) {
            append.append(",\"excludeSubscriptionType\":[");
            boolean isFirst2 = true;
            for (int i2 = 0; i2 < count; i2++) {
                if (!isFirst2) {
                    append.append(",");
                }
                append.append('\"').append(this.excludeSubscriptionType.get(i2)).append('\"');
                isFirst2 = false;
            }
            append.append("]");
        }
        if (this.flattenGroups != null) {
            append.append(",");
            append.append("\"flattenGroups\":\"").append(this.flattenGroups).append('\"');
        }
        if (this.format != null) {
            append.append(",");
            append.append("\"format\":\"").append(this.format).append('\"');
        }
        count = this.groupBy.size();
        if (count > 0) {
            append.append(",\"groupBy\":[");
            boolean isFirst3 = true;
            for (int i3 = 0; i3 < count; i3++) {
                if (!isFirst3) {
                    append.append(",");
                }
                // Each groupBy string passes through escapeJson before it is quoted, and the note
                // and orderBy entries do the same.
                append.append('\"').append(escapeJson(this.groupBy.get(i3))).append('\"');
                isFirst3 = false;
            }
            append.append("]");
        }
        count = this.idSetSourceSubset.size();
        if (count > 0) {
            append.append(",\"idSetSourceSubset\":[");
            boolean isFirst4 = true;
            for (int i4 = 0; i4 < count; i4++) {
                if (!isFirst4) {
                    append.append(",");
                }
                // Raw Dict entries are rendered by JsonModel.serialize and inserted unquoted as
                // JSON values.
                append.append(JsonModel.serialize(this.idSetSourceSubset.get(i4)));
                isFirst4 = false;
            }
            append.append("]");
        }
        if (this.levelOfDetail != null) {
            append.append(",");
            append.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.noLimit != null) {
            append.append(",");
            append.append("\"noLimit\":\"").append(this.noLimit).append('\"');
        }
        count = this.notes.size();
        if (count > 0) {
            append.append(",\"note\":[");
            boolean isFirst5 = true;
            for (int i5 = 0; i5 < count; i5++) {
                if (!isFirst5) {
                    append.append(",");
                }
                append.append('\"').append(escapeJson(this.notes.get(i5))).append('\"');
                isFirst5 = false;
            }
            append.append("]");
        }
        count = this.objectIdAndType.size();
        if (count > 0) {
            append.append(",\"objectIdAndType\":[");
            boolean isFirst6 = true;
            for (int i6 = 0; i6 < count; i6++) {
                if (!isFirst6) {
                    append.append(",");
                }
                append.append('\"').append(this.objectIdAndType.get(i6)).append('\"');
                isFirst6 = false;
            }
            append.append("]");
        }
        if (this.offset != null) {
            append.append(",");
            append.append("\"offset\":").append(this.offset);
        }
        if (this.omitInvisibleSubscriptions != null) {
            append.append(",");
            append.append("\"omitInvisibleSubscriptions\":\"").append(this.omitInvisibleSubscriptions).append('\"');
        }
        count = this.orderBy.size();
        if (count > 0) {
            append.append(",\"orderBy\":[");
            boolean isFirst7 = true;
            for (int i7 = 0; i7 < count; i7++) {
                if (!isFirst7) {
                    append.append(",");
                }
                append.append('\"').append(escapeJson(this.orderBy.get(i7))).append('\"');
                isFirst7 = false;
            }
            append.append("]");
        }
        if (this.resolveCount != null) {
            append.append(",");
            append.append("\"resolveCount\":").append(this.resolveCount);
        }
        if (this.resolveLevelOfDetail != null) {
            append.append(",");
            // resolveLevelOfDetail is written through the enum's string form inside quotes, just
            // like levelOfDetail.
            append.append("\"resolveLevelOfDetail\":\"").append(this.resolveLevelOfDetail).append('\"');
        }
        if (this.resolveOffset != null) {
            append.append(",");
            append.append("\"resolveOffset\":").append(this.resolveOffset);
        }
        count = this.responseTemplates.size();
        if (count > 0) {
            append.append(",\"responseTemplate\":[");
            boolean isFirst8 = true;
            for (int i8 = 0; i8 < count; i8++) {
                if (!isFirst8) {
                    append.append(",");
                }
                // Each template contributes its own toJson object text, and commas go only between
                // templates.
                append.append(this.responseTemplates.get(i8).toJson());
                isFirst8 = false;
            }
            append.append("]");
        }
        if (this.snapshotVersion != null) {
            append.append(",");
            append.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('\"');
        }
        if (this.subscriptionId != null) {
            append.append(",");
            append.append("\"subscriptionId\":\"").append(this.subscriptionId).append('\"');
        }
        count = this.subscriptionIdsForResolve.size();
        if (count > 0) {
            append.append(",\"subscriptionIdForResolve\":[");
            boolean isFirst9 = true;
            for (int i9 = 0; i9 < count; i9++) {
                if (!isFirst9) {
                    append.append(",");
                }
                append.append('\"').append(this.subscriptionIdsForResolve.get(i9)).append('\"');
                isFirst9 = false;
            }
            append.append("]");
        }
        count = this.uiTypes.size();
        if (count > 0) {
            append.append(",\"uiType\":[");
            boolean isFirst10 = true;
            for (int i10 = 0; i10 < count; i10++) {
                if (!isFirst10) {
                    append.append(",");
                }
                // Each SubscriptionUiType is written through its string form inside quotes.
                append.append('\"').append(this.uiTypes.get(i10)).append('\"');
                isFirst10 = false;
            }
            append.append("]");
        }
        if (this.useAnchorOperation != null) {
            append.append(",");
            append.append("\"useAnchorOperation\":\"").append(this.useAnchorOperation).append('\"');
        }
        if (this.withNoUpcomingRecordings != null) {
            append.append(",");
            // This is the last member and the closing brace follows directly, so the output never
            // ends in a trailing comma.
            append.append("\"withNoUpcomingRecordings\":\"").append(this.withNoUpcomingRecordings).append('\"');
        }
        return append.append("}").toString();
    }

    @Override
    public String toString() {
        return "subscriptionSearch";
    }
}
