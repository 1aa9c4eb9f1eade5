package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Request model for the "unifiedItemSearch" call. Scalar fields stay null until set and are left
 * out of the JSON while null. List fields start empty and are left out while empty, so an
 * untouched request renders as just its type.
 */
public class UnifiedItemSearchRequest extends JsonModel {
    private String accountId;
    private String accountPartnerId;
    private String bodyId;
    private ArrayList<String> categoryIds = new ArrayList<String>();
    private Integer count;
    private ArrayList<ClientDeviceType> deviceTypes = new ArrayList<ClientDeviceType>();
    private ArrayList<String> excludePartnerIds = new ArrayList<String>();
    private ItemAttribute fallbackImageObjectType;
    private ArrayList<MetadataType> fieldSetIds = new ArrayList<MetadataType>();
    private Boolean flattenGroups;
    private ResponseFormat format;
    private ArrayList<String> groupByList = new ArrayList<String>();
    private Boolean hdtv;
    private ArrayList<ImageRuleset> imageRulesets = new ArrayList<ImageRuleset>();
    private Boolean includeBroadband;
    private Boolean includeBroadcast;
    private Boolean includeEmptyTags;
    private Boolean includeFree;
    private Boolean includeIpVod;
    private Boolean includePaid;
    private Boolean includePersonSearch;
    private ArrayList<UnifiedItemType> includeRelevantItemTypes = new ArrayList<UnifiedItemType>();
    private ArrayList<UnifiedItemType> includeUnifiedItemTypes = new ArrayList<UnifiedItemType>();
    private Boolean includeVod;
    private String keyword;
    private DetailLevel levelOfDetail;
    private ArrayList<Lineup> lineups = new ArrayList<Lineup>();
    private Date maxStartTime;
    private Boolean mergeOverridingCollections;
    private Boolean mergeOverridingContent;
    private Date minEndTime;
    private ArrayList<UnifiedItemType> noLineupFilterForTypes = new ArrayList<UnifiedItemType>();
    private ArrayList<String> notes = new ArrayList<String>();
    private Integer numRelevantItems;
    private Integer offset;
    private Boolean omitPgdImages;
    private ArrayList<String> orderByList = new ArrayList<String>();
    private String partnerId;
    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();
    private Boolean searchable;
    private String snapshotVersion;
    private Boolean useLineup;

    /**
     * toJson writes this type string first. toString returns the same literal, so the two must
     * change together.
     */
    public UnifiedItemSearchRequest() {
        super("unifiedItemSearch");
    }

    /**
     * The ID of the body sending the request.
     *
     * @param bodyId The bodyId to set.
     */
    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    /**
     * The total number of results to be returned.
     *
     * @param count The count to set.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Adds an image ruleset to the request.
     *
     * @param imageRuleset
     */
    public void addImageRuleset(ImageRuleset imageRuleset) {
        // Appends without checking for duplicates, so adding the same ruleset twice renders it
        // twice. Nothing here removes entries.
        this.imageRulesets.add(imageRuleset);
    }

    /**
     * Adds a type of result to return.
     *
     * @param uit UnifiedItemType.
     */
    public void addIncludeUnifiedItemType(UnifiedItemType uit) {
        // UnifiedItemType renders as its label, so entries added here match what populate reads
        // back through fromLabel.
        this.includeUnifiedItemTypes.add(uit);
    }

    /**
     * The word(s) to be searched.
     *
     * @param keyword The keyword to set.
     */
    public void setKeyword(String keyword) {
        // The keyword is passed through escapeJson when rendered.
        this.keyword = keyword;
    }

    /**
     * Level of detail for the response.
     *
     * @param levelOfDetail The levelOfDetail to set.
     */
    public void setLevelOfDetail(DetailLevel levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
    }

    /**
     * Whether overriding collections are merged.
     *
     * @param mergeOverridingCollections The mergeOverridingCollections to set.
     */
    public void setMergeOverridingCollections(Boolean mergeOverridingCollections) {
        this.mergeOverridingCollections = mergeOverridingCollections;
    }

    /**
     * Bit like mergeOverridingCollections but for content.
     *
     * @param mergeOverridingContent The mergeOverridingContent to set.
     */
    public void setMergeOverridingContent(Boolean mergeOverridingContent) {
        this.mergeOverridingContent = mergeOverridingContent;
    }

    /**
     * The minimum end time of the results.
     *
     * @param minEndTime The minEndTime to set.
     */
    public void setMinEndTime(Date minEndTime) {
        this.minEndTime = minEndTime;
    }

    /**
     * Adds a type for which lineup filtering is switched off.
     *
     * @param uit UnifiedItemType
     */
    public void addNoLineupFilterForType(UnifiedItemType uit) {
        this.noLineupFilterForTypes.add(uit);
    }

    /**
     * The number of top level result collections which must be expanded.
     *
     * @param numRelevantItems The numRelevantItems to set.
     */
    public void setNumRelevantItems(Integer numRelevantItems) {
        this.numRelevantItems = numRelevantItems;
    }

    /**
     * The field to order by.
     *
     * @param orderBy The orderBy to set.
     */
    public void addOrderBy(String orderBy) {
        // Calls are kept in order, and entries are written in insertion order through escapeJson.
        this.orderByList.add(orderBy);
    }

    /**
     * Adds a response template.
     *
     * @param responseTemplate The responseTemplate to set.
     */
    public void addResponseTemplate(ResponseTemplate responseTemplate) {
        this.responseTemplates.add(responseTemplate);
    }

    /**
     * Whether the results must be searchable.
     *
     * @param searchable The searchable to set.
     */
    public void setSearchable(Boolean searchable) {
        this.searchable = searchable;
    }

    /**
     * Fills fields from extras. A scalar key overwrites its field only when present, and only its
     * value at index 0 is read. A repeated key appends every value in index order to a list that
     * may already hold entries from add calls or an earlier populate, so calling this twice
     * doubles each list.
     */
    @Override
    void populate(Dict extras) {
        if (extras.countOf("accountId") > 0) {
            this.accountId = extras.getString("accountId", 0);
        }
        if (extras.countOf("accountPartnerId") > 0) {
            this.accountPartnerId = extras.getString("accountPartnerId", 0);
        }
        if (extras.countOf("bodyId") > 0) {
            this.bodyId = extras.getString("bodyId", 0);
        }
        // The count is read once, so values are taken at indexes 0 to count-1. With a count of 0
        // the list is left untouched.
        int categoryIdCount = extras.countOf("categoryId");
        if (categoryIdCount > 0) {
            for (int i = 0; i < categoryIdCount; ++i) {
                this.categoryIds.add(extras.getString("categoryId", i));
            }
        }
        if (extras.countOf("count") > 0) {
            // The getInt result is boxed into count, so once the key is present the field renders
            // even when the value is 0.
            this.count = extras.getInt("count", 0);
        }
        int deviceTypeCount = extras.countOf("deviceType");
        if (deviceTypeCount > 0) {
            for (int i = 0; i < deviceTypeCount; ++i) {
                // Each name goes through ClientDeviceType.fromName before storing. The wire form later
                // comes from the element's toString.
                this.deviceTypes.add(ClientDeviceType.fromName(extras.getString("deviceType", i)));
            }
        }
        int excludePartnerIdCount = extras.countOf("excludePartnerId");
        if (excludePartnerIdCount > 0) {
            for (int i = 0; i < excludePartnerIdCount; ++i) {
                this.excludePartnerIds.add(extras.getString("excludePartnerId", i));
            }
        }
        if (extras.countOf("fallbackImageObjectType") > 0) {
            this.fallbackImageObjectType = ItemAttribute.fromWireName(extras.getString("fallbackImageObjectType", 0));
        }
        int fieldSetIdCount = extras.countOf("fieldSetId");
        if (fieldSetIdCount > 0) {
            for (int i = 0; i < fieldSetIdCount; ++i) {
                // fieldSetId values are converted with MetadataType.fromString and rendered back
                // through each element's toString.
                this.fieldSetIds.add(MetadataType.fromString(extras.getString("fieldSetId", i)));
            }
        }
        if (extras.countOf("flattenGroups") > 0) {
            this.flattenGroups = extras.getBoolean("flattenGroups", 0);
        }
        if (extras.countOf("format") > 0) {
            this.format = ResponseFormat.fromString(extras.getString("format", 0));
        }
        int groupByCount = extras.countOf("groupBy");
        if (groupByCount > 0) {
            for (int i = 0; i < groupByCount; ++i) {
                this.groupByList.add(extras.getString("groupBy", i));
            }
        }
        if (extras.countOf("hdtv") > 0) {
            this.hdtv = extras.getBoolean("hdtv", 0);
        }
        int imageRulesetCount = extras.countOf("imageRuleset");
        if (imageRulesetCount > 0) {
            for (int i = 0; i < imageRulesetCount; ++i) {
                // Each nested dictionary is rebuilt by JsonModel.fromDict and cast. A dictionary
                // that yields another model type fails here with ClassCastException.
                this.imageRulesets.add((ImageRuleset) JsonModel.fromDict(extras.getDict("imageRuleset", i), 11));
            }
        }
        if (extras.countOf("includeBroadband") > 0) {
            this.includeBroadband = extras.getBoolean("includeBroadband", 0);
        }
        if (extras.countOf("includeBroadcast") > 0) {
            this.includeBroadcast = extras.getBoolean("includeBroadcast", 0);
        }
        if (extras.countOf("includeEmptyTags") > 0) {
            this.includeEmptyTags = extras.getBoolean("includeEmptyTags", 0);
        }
        if (extras.countOf("includeFree") > 0) {
            this.includeFree = extras.getBoolean("includeFree", 0);
        }
        if (extras.countOf("includeIpVod") > 0) {
            this.includeIpVod = extras.getBoolean("includeIpVod", 0);
        }
        if (extras.countOf("includePaid") > 0) {
            this.includePaid = extras.getBoolean("includePaid", 0);
        }
        if (extras.countOf("includePersonSearch") > 0) {
            this.includePersonSearch = extras.getBoolean("includePersonSearch", 0);
        }
        int includeRelevantItemTypeCount = extras.countOf("includeRelevantItemType");
        if (includeRelevantItemTypeCount > 0) {
            for (int i = 0; i < includeRelevantItemTypeCount; ++i) {
                // fromLabel maps an unrecognised or null label to _TRIO_UNKNOWN_ instead of
                // failing. That value is rendered back as "_TRIO_UNKNOWN_".
                this.includeRelevantItemTypes.add(UnifiedItemType.fromLabel(extras.getString("includeRelevantItemType", i)));
            }
        }
        int includeUnifiedItemTypeCount = extras.countOf("includeUnifiedItemType");
        if (includeUnifiedItemTypeCount > 0) {
            for (int i = 0; i < includeUnifiedItemTypeCount; ++i) {
                this.includeUnifiedItemTypes.add(UnifiedItemType.fromLabel(extras.getString("includeUnifiedItemType", i)));
            }
        }
        if (extras.countOf("includeVod") > 0) {
            this.includeVod = extras.getBoolean("includeVod", 0);
        }
        if (extras.countOf("keyword") > 0) {
            this.keyword = extras.getString("keyword", 0);
        }
        if (extras.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        }
        int lineupCount = extras.countOf("lineup");
        if (lineupCount > 0) {
            for (int i = 0; i < lineupCount; ++i) {
                // Same pattern as imageRuleset: one model per dictionary, kept in index order.
                this.lineups.add((Lineup) JsonModel.fromDict(extras.getDict("lineup", i), 11));
            }
        }
        if (extras.countOf("maxStartTime") > 0) {
            // Date(long) takes milliseconds since the epoch, so getTime2 must return that unit.
            // The value is written back out through DateUtils.formatDateTime.
            this.maxStartTime = new Date(extras.getTime2("maxStartTime", 0));
        }
        if (extras.countOf("mergeOverridingCollections") > 0) {
            this.mergeOverridingCollections = extras.getBoolean("mergeOverridingCollections", 0);
        }
        if (extras.countOf("mergeOverridingContent") > 0) {
            this.mergeOverridingContent = extras.getBoolean("mergeOverridingContent", 0);
        }
        if (extras.countOf("minEndTime") > 0) {
            // Same millisecond rule as maxStartTime.
            this.minEndTime = new Date(extras.getTime2("minEndTime", 0));
        }
        int noLineupFilterForTypeCount = extras.countOf("noLineupFilterForType");
        if (noLineupFilterForTypeCount > 0) {
            for (int i = 0; i < noLineupFilterForTypeCount; ++i) {
                this.noLineupFilterForTypes.add(UnifiedItemType.fromLabel(extras.getString("noLineupFilterForType", i)));
            }
        }
        int noteCount = extras.countOf("note");
        if (noteCount > 0) {
            for (int i = 0; i < noteCount; ++i) {
                this.notes.add(extras.getString("note", i));
            }
        }
        if (extras.countOf("numRelevantItems") > 0) {
            this.numRelevantItems = extras.getInt("numRelevantItems", 0);
        }
        if (extras.countOf("offset") > 0) {
            this.offset = extras.getInt("offset", 0);
        }
        if (extras.countOf("omitPgdImages") > 0) {
            this.omitPgdImages = extras.getBoolean("omitPgdImages", 0);
        }
        int orderByCount = extras.countOf("orderBy");
        if (orderByCount > 0) {
            for (int i = 0; i < orderByCount; ++i) {
                this.orderByList.add(extras.getString("orderBy", i));
            }
        }
        if (extras.countOf("partnerId") > 0) {
            this.partnerId = extras.getString("partnerId", 0);
        }
        int responseTemplateCount = extras.countOf("responseTemplate");
        if (responseTemplateCount > 0) {
            for (int i = 0; i < responseTemplateCount; ++i) {
                this.responseTemplates.add((ResponseTemplate) JsonModel.fromDict(extras.getDict("responseTemplate", i), 11));
            }
        }
        if (extras.countOf("searchable") > 0) {
            this.searchable = extras.getBoolean("searchable", 0);
        }
        if (extras.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = extras.getString("snapshotVersion", 0);
        }
        if (extras.countOf("useLineup") > 0) {
            this.useLineup = extras.getBoolean("useLineup", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // type is always written first and has no leading comma, which lets every later field
        // begin with ",". The remaining keys follow in alphabetical order.
        json.append("{\"type\":" + "\"" + this.getType() + "\"");
        // Do not render a null accountId.
        if (this.accountId != null) {
            json.append(",");
            json.append("\"accountId\":").append("\"").append(this.accountId).append('\"');
        }
        // Do not render a null accountPartnerId.
        if (this.accountPartnerId != null) {
            json.append(",");
            json.append("\"accountPartnerId\":").append("\"").append(this.accountPartnerId).append('\"');
        }
        // Do not render a null bodyId.
        if (this.bodyId != null) {
            json.append(",");
            json.append("\"bodyId\":").append("\"").append(this.bodyId).append('\"');
        }
        // A list field 'categoryId' with 0 elements should be omitted.
        if (this.categoryIds.size() > 0) {
            // The JSON key is the singular extras key, not the plural field name, so populate and
            // toJson use the same key.
            json.append(",").append("\"categoryId\":[");
            // joinits is true only before the first element, so commas go between elements. Two
            // ids "a" and "b" give "categoryId":["a","b"].
            boolean joinits = true;
            for (int i = 0, n = this.categoryIds.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append('\"').append(this.categoryIds.get(i)).append('\"');
            }
            json = json.append("]");
        }
        // Do not render a null count.
        if (this.count != null) {
            json.append(",");
            // Integers are written bare, e.g. "count":25.
            json.append("\"count\":").append(this.count);
        }
        // A list field 'deviceType' with 0 elements should be omitted.
        if (this.deviceTypes.size() > 0) {
            json.append(",").append("\"deviceType\":[");
            boolean joinits = true;
            for (int i = 0, n = this.deviceTypes.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append('\"').append(this.deviceTypes.get(i)).append('\"');
            }
            json = json.append("]");
        }
        // A list field 'excludePartnerId' with 0 elements should be omitted.
        if (this.excludePartnerIds.size() > 0) {
            json.append(",").append("\"excludePartnerId\":[");
            boolean joinits = true;
            for (int i = 0, n = this.excludePartnerIds.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append('\"').append(this.excludePartnerIds.get(i)).append('\"');
            }
            json = json.append("]");
        }
        // Do not render a null fallbackImageObjectType.
        if (this.fallbackImageObjectType != null) {
            json.append(",");
            // Enum-valued fields like this one are written through their toString inside quotes.
            json.append("\"fallbackImageObjectType\":").append("\"").append(this.fallbackImageObjectType).append('\"');
        }
        // A list field 'fieldSetId' with 0 elements should be omitted.
        if (this.fieldSetIds.size() > 0) {
            json.append(",").append("\"fieldSetId\":[");
            boolean joinits = true;
            for (int i = 0, n = this.fieldSetIds.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append('\"').append(this.fieldSetIds.get(i)).append('\"');
            }
            json = json.append("]");
        }
        // Do not render a null flattenGroups.
        if (this.flattenGroups != null) {
            json.append(",");
            // Booleans are written as quoted strings, e.g. "flattenGroups":"true". The same holds
            // for every Boolean field here.
            json.append("\"flattenGroups\":").append("\"").append(this.flattenGroups).append('\"');
        }
        // Do not render a null format.
        if (this.format != null) {
            json.append(",");
            json.append("\"format\":").append("\"").append(this.format).append('\"');
        }
        // A list field 'groupBy' with 0 elements should be omitted.
        if (this.groupByList.size() > 0) {
            json.append(",").append("\"groupBy\":[");
            boolean joinits = true;
            for (int i = 0, n = this.groupByList.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                // Values of groupBy, keyword, note, orderBy and snapshotVersion pass through
                // escapeJson. The other string fields are appended as they stand.
                json.append('\"').append(escapeJson(this.groupByList.get(i))).append('\"');
            }
            json = json.append("]");
        }
        // Do not render a null hdtv.
        if (this.hdtv != null) {
            json.append(",");
            json.append("\"hdtv\":").append("\"").append(this.hdtv).append('\"');
        }
        // A list field 'imageRuleset' with 0 elements should be omitted.
        if (this.imageRulesets.size() > 0) {
            json.append(",").append("\"imageRuleset\":[");
            boolean joinits = true;
            for (int i = 0, n = this.imageRulesets.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                // Nested models write their own object through toJson, so no quotes are added
                // around them.
                json.append(this.imageRulesets.get(i).toJson());
            }
            json = json.append("]");
        }
        // Do not render a null includeBroadband.
        if (this.includeBroadband != null) {
            json.append(",");
            json.append("\"includeBroadband\":").append("\"").append(this.includeBroadband).append('\"');
        }
        // Do not render a null includeBroadcast.
        if (this.includeBroadcast != null) {
            json.append(",");
            json.append("\"includeBroadcast\":").append("\"").append(this.includeBroadcast).append('\"');
        }
        // Do not render a null includeEmptyTags.
        if (this.includeEmptyTags != null) {
            json.append(",");
            json.append("\"includeEmptyTags\":").append("\"").append(this.includeEmptyTags).append('\"');
        }
        // Do not render a null includeFree.
        if (this.includeFree != null) {
            json.append(",");
            json.append("\"includeFree\":").append("\"").append(this.includeFree).append('\"');
        }
        // Do not render a null includeIpVod.
        if (this.includeIpVod != null) {
            json.append(",");
            json.append("\"includeIpVod\":").append("\"").append(this.includeIpVod).append('\"');
        }
        // Do not render a null includePaid.
        if (this.includePaid != null) {
            json.append(",");
            json.append("\"includePaid\":").append("\"").append(this.includePaid).append('\"');
        }
        // Do not render a null includePersonSearch.
        if (this.includePersonSearch != null) {
            json.append(",");
            json.append("\"includePersonSearch\":").append("\"").append(this.includePersonSearch).append('\"');
        }
        // A list field 'includeRelevantItemType' with 0 elements should be omitted.
        if (this.includeRelevantItemTypes.size() > 0) {
            json.append(",").append("\"includeRelevantItemType\":[");
            boolean joinits = true;
            for (int i = 0, n = this.includeRelevantItemTypes.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                // Enum elements are written through toString, which for UnifiedItemType is the
                // label, e.g. "content".
                json.append('\"').append(this.includeRelevantItemTypes.get(i)).append('\"');
            }
            json = json.append("]");
        }
        // A list field 'includeUnifiedItemType' with 0 elements should be omitted.
        if (this.includeUnifiedItemTypes.size() > 0) {
            json.append(",").append("\"includeUnifiedItemType\":[");
            boolean joinits = true;
            for (int i = 0, n = this.includeUnifiedItemTypes.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append('\"').append(this.includeUnifiedItemTypes.get(i)).append('\"');
            }
            json = json.append("]");
        }
        // Do not render a null includeVod.
        if (this.includeVod != null) {
            json.append(",");
            json.append("\"includeVod\":").append("\"").append(this.includeVod).append('\"');
        }
        // Do not render a null keyword.
        if (this.keyword != null) {
            json.append(",");
            json.append("\"keyword\":").append("\"").append(escapeJson(this.keyword)).append('\"');
        }
        // Do not render a null levelOfDetail.
        if (this.levelOfDetail != null) {
            json.append(",");
            json.append("\"levelOfDetail\":").append("\"").append(this.levelOfDetail).append('\"');
        }
        // A list field 'lineup' with 0 elements should be omitted.
        if (this.lineups.size() > 0) {
            json.append(",").append("\"lineup\":[");
            boolean joinits = true;
            for (int i = 0, n = this.lineups.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append(this.lineups.get(i).toJson());
            }
            json = json.append("]");
        }
        // Do not render a null maxStartTime.
        if (this.maxStartTime != null) {
            json.append(",");
            // Dates are written as the strings DateUtils.formatDateTime produces, not as epoch
            // numbers.
            json.append("\"maxStartTime\":").append("\"").append(DateUtils.formatDateTime(this.maxStartTime)).append('\"');
        }
        // Do not render a null mergeOverridingCollections.
        if (this.mergeOverridingCollections != null) {
            json.append(",");
            json.append("\"mergeOverridingCollections\":").append("\"").append(this.mergeOverridingCollections).append('\"');
        }
        // Do not render a null mergeOverridingContent.
        if (this.mergeOverridingContent != null) {
            json.append(",");
            json.append("\"mergeOverridingContent\":").append("\"").append(this.mergeOverridingContent).append('\"');
        }
        // Do not render a null minEndTime.
        if (this.minEndTime != null) {
            json.append(",");
            json.append("\"minEndTime\":").append("\"").append(DateUtils.formatDateTime(this.minEndTime)).append('\"');
        }
        // A list field 'noLineupFilterForType' with 0 elements should be omitted.
        if (this.noLineupFilterForTypes.size() > 0) {
            json.append(",").append("\"noLineupFilterForType\":[");
            boolean joinits = true;
            for (int i = 0, n = this.noLineupFilterForTypes.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append('\"').append(this.noLineupFilterForTypes.get(i)).append('\"');
            }
            json = json.append("]");
        }
        // A list field 'note' with 0 elements should be omitted.
        if (this.notes.size() > 0) {
            json.append(",").append("\"note\":[");
            boolean joinits = true;
            for (int i = 0, n = this.notes.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append('\"').append(escapeJson(this.notes.get(i))).append('\"');
            }
            json = json.append("]");
        }
        // Do not render a null numRelevantItems.
        if (this.numRelevantItems != null) {
            json.append(",");
            json.append("\"numRelevantItems\":").append(this.numRelevantItems);
        }
        // Do not render a null offset.
        if (this.offset != null) {
            json.append(",");
            // No range check is made on offset or count, so negative values are written unchanged.
            json.append("\"offset\":").append(this.offset);
        }
        // Do not render a null omitPgdImages.
        if (this.omitPgdImages != null) {
            json.append(",");
            json.append("\"omitPgdImages\":").append("\"").append(this.omitPgdImages).append('\"');
        }
        // A list field 'orderBy' with 0 elements should be omitted.
        if (this.orderByList.size() > 0) {
            json.append(",").append("\"orderBy\":[");
            boolean joinits = true;
            for (int i = 0, n = this.orderByList.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append('\"').append(escapeJson(this.orderByList.get(i))).append('\"');
            }
            json = json.append("]");
        }
        // Do not render a null partnerId.
        if (this.partnerId != null) {
            json.append(",");
            json.append("\"partnerId\":").append("\"").append(this.partnerId).append('\"');
        }
        // A list field 'responseTemplate' with 0 elements should be omitted.
        if (this.responseTemplates.size() > 0) {
            json.append(",").append("\"responseTemplate\":[");
            boolean joinits = true;
            for (int i = 0, n = this.responseTemplates.size(); i < n; ++i) {
                if (!joinits) json = json.append(",");
                joinits = false;
                json.append(this.responseTemplates.get(i).toJson());
            }
            json = json.append("]");
        }
        // Do not render a null searchable.
        if (this.searchable != null) {
            json.append(",");
            json.append("\"searchable\":").append("\"").append(this.searchable).append('\"');
        }
        // Do not render a null snapshotVersion.
        if (this.snapshotVersion != null) {
            json.append(",");
            json.append("\"snapshotVersion\":").append("\"").append(escapeJson(this.snapshotVersion)).append('\"');
        }
        // Do not render a null useLineup.
        if (this.useLineup != null) {
            json.append(",");
            json.append("\"useLineup\":").append("\"").append(this.useLineup).append('\"');
        }
        // The result is a single line with no whitespace between tokens.
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        // Returns the bare type name, not the JSON. Use toJson for the request body.
        return "unifiedItemSearch";
    }
}
