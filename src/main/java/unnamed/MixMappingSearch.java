/*
 * Holds the parameters of a mix-mapping search and converts them between a Dict and JSON text.
 * Callers fill it through the setters and add methods or through populate, which reads each key
 * from a Dict. toJson then writes each non-null scalar and each non-empty list under the same
 * keys, after a leading type entry. The add methods and populate share the list fields and only
 * append to them, so using both collects entries in call order. Nested filters, image rulesets and
 * response templates are built with JsonModel.fromDict and written by their own toJson.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Search for mix mappings.
 */
public class MixMappingSearch extends JsonModel {

    /**
     * Scalar fields like this one stay null until a setter or populate assigns them, and null
     * makes toJson leave the key out, so an explicit JSON null is never produced.
     */
    private String accountId;

    private String accountPartnerId;

    private String bodyId;

    private String childEntryPoint;

    private String childMixId;

    /**
     * A nested model read through JsonModel.fromDict and written with its own toJson, so its value
     * appears as an unquoted object rather than a string.
     */
    private UnifiedItemFilters childMixObjectFilters;

    private String childMixPartnerId;

    private ChildMixVodFilter childMixVodFilter;

    /**
     * Integer rather than int so that null can mean not set; when present it is written as a bare
     * JSON number, e.g. a count of 25 gives "count":25.
     */
    private Integer count;

    /**
     * List fields start as empty lists and are never reassigned, so toJson can call size() without
     * a null check, and an empty list is left out of the output entirely. Each element corresponds
     * to one repeat of the singular key, here "deviceType".
     */
    private ArrayList<ClientDeviceType> deviceTypes = new ArrayList<>();

    /**
     * Read with getLong but written as quoted strings, so an entry of 42 comes out as "42" inside
     * the array.
     */
    private ArrayList<Long> excludeObjectIdAndTypes = new ArrayList<>();

    /**
     * Boolean fields have three states: null omits the key, otherwise toJson writes the value as a
     * quoted string such as "flattenGroups":"true".
     */
    private Boolean flattenGroups;

    private ResponseFormat format;

    private ArrayList<String> groupBy = new ArrayList<>();

    private ArrayList<ImageRuleset> imageRulesets = new ArrayList<>();

    private ArrayList<String> mixMappingIds = new ArrayList<>();

    private ArrayList<String> notes = new ArrayList<>();

    private ArrayList<Long> objectIdAndTypes = new ArrayList<>();

    private ArrayList<String> orderBy = new ArrayList<>();

    private String parentEntryPoint;

    private ArrayList<String> parentMixIds = new ArrayList<>();

    private String parentMixPartnerId;

    private String parentPartnerMixId;

    private Integer resolveCount;

    private DetailLevel resolveLevelOfDetail;

    private Integer resolveOffset;

    private String rootTitle;

    private String snapshotVersion;

    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<>();

    private ArrayList<TransportType> transportTypes = new ArrayList<>();

    /**
     * Date bounds are built by passing the value from dict.getTime2 to the Date constructor, and
     * are written back as quoted text from DateUtils.formatDateTime.
     */
    private Date maxCreateDate;

    private Integer maxDepth;

    private Date maxUpdateDate;

    private Date minCreateDate;

    private Date minUpdateDate;

    private String mixExcludeServiceGroup;

    private String mixServiceGroup;

    private Boolean isAdult;

    private Boolean isFavorite;

    private DetailLevel levelOfDetail;

    private Boolean omitDisabledChildMixes;

    private Integer offset;

    private Boolean useAnchorOperation;

    /**
     * Hands the fixed type name to JsonModel; every other field starts null or as an empty list
     * until it is set.
     */
    public MixMappingSearch() {
        super("mixMappingSearch");
    }

    /**
     * Replaces any earlier value; passing null clears it, so toJson drops the key.
     */
    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFormat(ResponseFormat format) {
        this.format = format;
    }

    public void setLevelOfDetail(DetailLevel levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
    }

    /**
     * Appends rather than replaces, keeping duplicates and call order; populate adds its parsed
     * notes to this same list.
     */
    public void addNote(String note) {
        this.notes.add(note);
    }

    /**
     * The primitive is boxed into the Long list, and toJson writes it quoted, e.g. 7 becomes "7".
     */
    public void addObjectIdAndType(long objectIdAndType) {
        this.objectIdAndTypes.add(objectIdAndType);
    }

    /**
     * Entries keep insertion order, which is the order in which they appear in the output array.
     */
    public void addOrderBy(String orderBy) {
        this.orderBy.add(orderBy);
    }

    public void setParentEntryPoint(String parentEntryPoint) {
        this.parentEntryPoint = parentEntryPoint;
    }

    /**
     * Appends to the list written under the singular key "parentMixId"; duplicates are kept.
     */
    public void addParentMixId(String parentMixId) {
        this.parentMixIds.add(parentMixId);
    }

    /**
     * Adds a nested template that toJson writes inline as an object through its own toJson, not as
     * a quoted string.
     */
    public void addResponseTemplate(ResponseTemplate responseTemplate) {
        this.responseTemplates.add(responseTemplate);
    }

    //--------------------------------------------------------------------------
    // JsonModel implementations

    @Override
    void populate(Dict dict) {
        // Each scalar is set only when its key is present (countOf above zero), and only the first
        // occurrence at index 0 is read. Further repeats are ignored, and an absent key leaves the
        // current value in place, including one set earlier through a setter.
        if (dict.countOf("accountId") > 0) {
            this.accountId = dict.getString("accountId", 0);
        }
        if (dict.countOf("accountPartnerId") > 0) {
            this.accountPartnerId = dict.getString("accountPartnerId", 0);
        }
        if (dict.countOf("bodyId") > 0) {
            this.bodyId = dict.getString("bodyId", 0);
        }
        if (dict.countOf("childEntryPoint") > 0) {
            this.childEntryPoint = dict.getString("childEntryPoint", 0);
        }
        if (dict.countOf("childMixId") > 0) {
            this.childMixId = dict.getString("childMixId", 0);
        }
        if (dict.countOf("childMixObjectFilters") > 0) {
            // The sub-Dict is turned into a model by JsonModel.fromDict and then cast; if that
            // call yields a different class, the cast throws ClassCastException.
            this.childMixObjectFilters = (UnifiedItemFilters) JsonModel.fromDict(dict.getDict("childMixObjectFilters", 0), 11);
        }
        if (dict.countOf("childMixPartnerId") > 0) {
            this.childMixPartnerId = dict.getString("childMixPartnerId", 0);
        }
        if (dict.countOf("childMixVodFilter") > 0) {
            this.childMixVodFilter = (ChildMixVodFilter) JsonModel.fromDict(dict.getDict("childMixVodFilter", 0), 11);
        }
        if (dict.countOf("count") > 0) {
            this.count = dict.getInt("count", 0);
        }
        // count2 is reused for each repeated key. The loops append, so entries already in a list
        // stay first: after addNote("x"), a Dict with note values "y" and "z" leaves notes as x,
        // y, z.
        int count2 = dict.countOf("deviceType");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                // Each name is converted through ClientDeviceType.fromName before it is stored, so
                // the list holds enum values rather than the raw strings.
                this.deviceTypes.add(ClientDeviceType.fromName((dict.getString("deviceType", i))));
            }
        }
        count2 = dict.countOf("excludeObjectIdAndType");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.excludeObjectIdAndTypes.add(dict.getLong("excludeObjectIdAndType", i));
            }
        }
        if (dict.countOf("flattenGroups") > 0) {
            this.flattenGroups = dict.getBoolean("flattenGroups", 0);
        }
        if (dict.countOf("format") > 0) {
            // The string is mapped with ResponseFormat.fromString, and toJson later writes the
            // enum's string form in quotes.
            this.format = ResponseFormat.fromString(dict.getString("format", 0));
        }
        count2 = dict.countOf("groupBy");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.groupBy.add(dict.getString("groupBy", i));
            }
        }
        count2 = dict.countOf("imageRuleset");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.imageRulesets.add((ImageRuleset) JsonModel.fromDict(dict.getDict("imageRuleset", i), 11));
            }
        }
        if (dict.countOf("isAdult") > 0) {
            this.isAdult = dict.getBoolean("isAdult", 0);
        }
        if (dict.countOf("isFavorite") > 0) {
            this.isFavorite = dict.getBoolean("isFavorite", 0);
        }
        if (dict.countOf("levelOfDetail") > 0) {
            // levelOfDetail and resolveLevelOfDetail are both parsed with DetailLevel.fromLabel,
            // each from its own key.
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("maxCreateDate") > 0) {
            // The value returned by getTime2 goes straight into the Date constructor; the other
            // three date bounds follow the same pattern.
            this.maxCreateDate = new Date(dict.getTime2("maxCreateDate", 0));
        }
        if (dict.countOf("maxDepth") > 0) {
            this.maxDepth = dict.getInt("maxDepth", 0);
        }
        if (dict.countOf("maxUpdateDate") > 0) {
            this.maxUpdateDate = new Date(dict.getTime2("maxUpdateDate", 0));
        }
        if (dict.countOf("minCreateDate") > 0) {
            this.minCreateDate = new Date(dict.getTime2("minCreateDate", 0));
        }
        if (dict.countOf("minUpdateDate") > 0) {
            this.minUpdateDate = new Date(dict.getTime2("minUpdateDate", 0));
        }
        if (dict.countOf("mixExcludeServiceGroup") > 0) {
            this.mixExcludeServiceGroup = dict.getString("mixExcludeServiceGroup", 0);
        }
        count2 = dict.countOf("mixMappingId");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.mixMappingIds.add(dict.getString("mixMappingId", i));
            }
        }
        if (dict.countOf("mixServiceGroup") > 0) {
            this.mixServiceGroup = dict.getString("mixServiceGroup", 0);
        }
        count2 = dict.countOf("note");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.notes.add(dict.getString("note", i));
            }
        }
        count2 = dict.countOf("objectIdAndType");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.objectIdAndTypes.add(dict.getLong("objectIdAndType", i));
            }
        }
        if (dict.countOf("offset") > 0) {
            this.offset = dict.getInt("offset", 0);
        }
        if (dict.countOf("omitDisabledChildMixes") > 0) {
            this.omitDisabledChildMixes = dict.getBoolean("omitDisabledChildMixes", 0);
        }
        count2 = dict.countOf("orderBy");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.orderBy.add(dict.getString("orderBy", i));
            }
        }
        if (dict.countOf("parentEntryPoint") > 0) {
            this.parentEntryPoint = dict.getString("parentEntryPoint", 0);
        }
        count2 = dict.countOf("parentMixId");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.parentMixIds.add(dict.getString("parentMixId", i));
            }
        }
        if (dict.countOf("parentMixPartnerId") > 0) {
            this.parentMixPartnerId = dict.getString("parentMixPartnerId", 0);
        }
        if (dict.countOf("parentPartnerMixId") > 0) {
            this.parentPartnerMixId = dict.getString("parentPartnerMixId", 0);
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
        count2 = dict.countOf("responseTemplate");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.responseTemplates.add((ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate", i), 11));
            }
        }
        if (dict.countOf("rootTitle") > 0) {
            this.rootTitle = dict.getString("rootTitle", 0);
        }
        if (dict.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }
        count2 = dict.countOf("transportType");
        if (count2 > 0) {
            for (int i = 0; i < count2; i++) {
                this.transportTypes.add(TransportType.fromString(dict.getString("transportType", i)));
            }
        }
        if (dict.countOf("useAnchorOperation") > 0) {
            this.useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
        }
    }

    @Override
    String toJson() {
        // Output starts with the type entry so that every later key can be prefixed with a comma
        // and no trailing comma arises. Keys follow a fixed order, not the order in which they
        // were set.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (this.accountId != null) {
            sb.append(",").append("\"accountId\":\"").append(this.accountId).append('"');
        }
        if (this.accountPartnerId != null) {
            sb.append(",").append("\"accountPartnerId\":\"").append(this.accountPartnerId).append('"');
        }
        if (this.bodyId != null) {
            sb.append(",").append("\"bodyId\":\"").append(this.bodyId).append('"');
        }
        if (this.childEntryPoint != null) {
            sb.append(",").append("\"childEntryPoint\":\"").append(escapeJson(this.childEntryPoint)).append('"');
        }
        if (this.childMixId != null) {
            sb.append(",").append("\"childMixId\":\"").append(this.childMixId).append('"');
        }
        if (this.childMixObjectFilters != null) {
            sb.append(",").append("\"childMixObjectFilters\":").append(this.childMixObjectFilters.toJson());
        }
        if (this.childMixPartnerId != null) {
            sb.append(",").append("\"childMixPartnerId\":\"").append(this.childMixPartnerId).append('"');
        }
        if (this.childMixVodFilter != null) {
            sb.append(",").append("\"childMixVodFilter\":").append(this.childMixVodFilter.toJson());
        }
        if (this.count != null) {
            sb.append(",").append("\"count\":").append(this.count);
        }
        // This local int shadows the count field, whose value was written just above; from here on
        // the field can be reached only as this.count.
        int count = this.deviceTypes.size();
        if (count > 0) {
            sb.append(",\"deviceType\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                // The first flag skips the comma before element 0, so two entries give ["A","B"]
                // with a single comma between them. The ternary returns the same builder in both
                // branches.
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(this.deviceTypes.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        count = this.excludeObjectIdAndTypes.size();
        if (count > 0) {
            sb.append(",\"excludeObjectIdAndType\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(this.excludeObjectIdAndTypes.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.flattenGroups != null) {
            sb.append(",").append("\"flattenGroups\":\"").append(this.flattenGroups).append('"');
        }
        if (this.format != null) {
            sb.append(",").append("\"format\":\"").append(this.format).append('"');
        }
        count = this.groupBy.size();
        if (count > 0) {
            sb.append(",\"groupBy\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(escapeJson(this.groupBy.get(i))).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        count = this.imageRulesets.size();
        if (count > 0) {
            sb.append(",\"imageRuleset\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                // Image rulesets are written unquoted, each as the object text from its own
                // toJson, with commas between them.
                sb.append(this.imageRulesets.get(i).toJson());
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.isAdult != null) {
            sb.append(",").append("\"isAdult\":\"").append(this.isAdult).append('"');
        }
        if (this.isFavorite != null) {
            sb.append(",").append("\"isFavorite\":\"").append(this.isFavorite).append('"');
        }
        if (this.levelOfDetail != null) {
            sb.append(",").append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
        }
        if (this.maxCreateDate != null) {
            sb.append(",").append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(this.maxCreateDate)).append('"');
        }
        if (this.maxDepth != null) {
            sb.append(",").append("\"maxDepth\":").append(this.maxDepth);
        }
        if (this.maxUpdateDate != null) {
            sb.append(",").append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(this.maxUpdateDate)).append('"');
        }
        if (this.minCreateDate != null) {
            sb.append(",").append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(this.minCreateDate)).append('"');
        }
        if (this.minUpdateDate != null) {
            sb.append(",").append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(this.minUpdateDate)).append('"');
        }
        if (this.mixExcludeServiceGroup != null) {
            sb.append(",").append("\"mixExcludeServiceGroup\":\"").append(escapeJson(this.mixExcludeServiceGroup)).append('"');
        }
        count = this.mixMappingIds.size();
        if (count > 0) {
            sb.append(",\"mixMappingId\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(this.mixMappingIds.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.mixServiceGroup != null) {
            sb.append(",").append("\"mixServiceGroup\":\"").append(escapeJson(this.mixServiceGroup)).append('"');
        }
        count = this.notes.size();
        if (count > 0) {
            sb.append(",\"note\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(escapeJson(this.notes.get(i))).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        count = this.objectIdAndTypes.size();
        if (count > 0) {
            sb.append(",\"objectIdAndType\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(this.objectIdAndTypes.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.offset != null) {
            sb.append(",").append("\"offset\":").append(this.offset);
        }
        if (this.omitDisabledChildMixes != null) {
            sb.append(",").append("\"omitDisabledChildMixes\":\"").append(this.omitDisabledChildMixes).append('"');
        }
        count = this.orderBy.size();
        if (count > 0) {
            sb.append(",\"orderBy\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(escapeJson(this.orderBy.get(i))).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.parentEntryPoint != null) {
            sb.append(",").append("\"parentEntryPoint\":\"").append(escapeJson(this.parentEntryPoint)).append('"');
        }
        count = this.parentMixIds.size();
        if (count > 0) {
            sb.append(",\"parentMixId\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(this.parentMixIds.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.parentMixPartnerId != null) {
            sb.append(",").append("\"parentMixPartnerId\":\"").append(this.parentMixPartnerId).append('"');
        }
        if (this.parentPartnerMixId != null) {
            sb.append(",").append("\"parentPartnerMixId\":\"").append(escapeJson(this.parentPartnerMixId)).append('"');
        }
        if (this.resolveCount != null) {
            sb.append(",").append("\"resolveCount\":").append(this.resolveCount);
        }
        if (this.resolveLevelOfDetail != null) {
            sb.append(",").append("\"resolveLevelOfDetail\":\"").append(this.resolveLevelOfDetail).append('"');
        }
        if (this.resolveOffset != null) {
            sb.append(",").append("\"resolveOffset\":").append(this.resolveOffset);
        }
        count = this.responseTemplates.size();
        if (count > 0) {
            sb.append(",\"responseTemplate\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append(this.responseTemplates.get(i).toJson());
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.rootTitle != null) {
            sb.append(",").append("\"rootTitle\":\"").append(escapeJson(this.rootTitle)).append('"');
        }
        if (this.snapshotVersion != null) {
            sb.append(",").append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }
        count = this.transportTypes.size();
        if (count > 0) {
            sb.append(",\"transportType\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(this.transportTypes.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.useAnchorOperation != null) {
            sb.append(",").append("\"useAnchorOperation\":\"").append(this.useAnchorOperation).append('"');
        }
        // Closing the brace completes the object; when nothing is set, the result holds only the
        // type entry inside braces.
        return sb.append("}").toString();
    }

    /**
     * Returns only the fixed type label, not the JSON; use toJson for the serialized form.
     */
    @Override
    public String toString() {
        return "mixMappingSearch";
    }

}
