/*
 * Holds the criteria of a recording search and converts them between a key/value Dict and a JSON
 * string. A caller fills a search in one of two ways: through the few setters and add methods, or
 * through populate, which copies each key found in a Dict into its field. Along the way populate
 * turns strings into enum values, nested dicts into models and time values into Date objects.
 * toJson then walks the same fields in the same order and writes one JSON object. That object
 * opens with a type entry and then holds only the scalars that are set and the lists that have
 * entries. Scalar fields are nullable wrappers and list fields start as empty lists, and these two
 * states alone decide whether a key is written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Overrides the populate and toJson hooks of JsonModel. populate reads a key from the Dict under
 * the same name that toJson writes it, so a populated instance writes back the keys it read,
 * though in the fixed field order rather than the Dict order.
 */
public class RecordingSearch extends JsonModel {
    /**
     * Scalar criteria use wrapper types rather than primitives so that null can mean "not set".
     * toJson skips every null scalar, and populate assigns a scalar only when its key is present.
     */
    private String accountId;
    private String accountPartnerId;
    private Boolean advancedKeyword;
    private String assetId;
    private String bodyId;
    /**
     * List criteria start as empty lists and are never reassigned, so they are never null.
     * populate and the add methods only append to them, and toJson omits a list entirely while it
     * is empty.
     */
    private ArrayList<String> categoryIds = new ArrayList<String>();
    /**
     * Nested model built from the "channel" dict and written back through its own toJson, without
     * surrounding quotes.
     */
    private Channel channel;
    private ArrayList<String> collectionIds = new ArrayList<String>();
    private ArrayList<CollectionType> collectionTypes = new ArrayList<CollectionType>();
    private ArrayList<String> contentIds = new ArrayList<String>();
    private String correlatedCollectionId;
    private Integer count;
    private ArrayList<Credit> credits = new ArrayList<Credit>();
    private String creditKeyword;
    private CreditType creditKeywordRole;
    private String descriptionKeyword;
    private String descriptionLanguage;
    private String descriptionPrefix;
    private ArrayList<RecordingKeepAction> desiredStates = new ArrayList<RecordingKeepAction>();
    private ArrayList<ClientDeviceType> deviceTypes = new ArrayList<ClientDeviceType>();
    private Boolean ei;
    private Integer episodeNum;
    private Boolean episodic;
    private ArrayList<String> excludeCollectionIds = new ArrayList<String>();
    private ArrayList<String> excludeContentIds = new ArrayList<String>();
    /**
     * Numeric ids read with getLong from repeated "excludeObjectIdAndType" keys. toJson writes
     * each one inside quotes, so 42 comes out as "42".
     */
    private ArrayList<Long> excludeObjectIdsAndTypes = new ArrayList<Long>();
    private SubscriptionKind excludeSubscriptionType;
    private ItemAttribute fallbackImageObjectType;
    private Boolean flattenGroups;
    private ResponseFormat format;
    private ArrayList<String> groupByFields = new ArrayList<String>();
    private Boolean hasCorrelatedCollections;
    private Boolean hdtv;
    /**
     * Typed only as JsonModel, so whatever model fromDict returns for the "idSetSource" dict is
     * kept and later written through that model's own toJson.
     */
    private JsonModel idSetSource;
    private ArrayList<ImageRuleset> imageRulesets = new ArrayList<ImageRuleset>();
    private Boolean includeAdult;
    private Boolean includeCreditsInKeywordSearch;
    private Boolean includeMissingDependentObjects;
    private Boolean includeOverridingCollections;
    private Boolean includeOverridingContent;
    /**
     * The wire key for this list is "includePurchasableFrom", not the field name, and both
     * populate and toJson use that key.
     */
    private ArrayList<ClientType> purchasableFromList = new ArrayList<ClientType>();
    private Boolean isAdult;
    private Boolean isSuggested;
    private String keyword;
    private DetailLevel levelOfDetail;
    private ArrayList<Lineup> lineups = new ArrayList<Lineup>();
    /**
     * Date criteria are built in populate from getTime2 values and written by toJson as quoted
     * strings produced by DateUtils.formatDateTime.
     */
    private Date maxAvailableStartTime;
    private Date maxCreateDate;
    private Date maxEndTime;
    private ParentalRating maxMpaaRating;
    /**
     * Prices are kept as strings and written back unchanged inside quotes; neither direction
     * parses them as numbers.
     */
    private String maxPrice;
    private Date maxStartTime;
    private Integer maxStartTimeOffset;
    private TvRating maxTvRating;
    private Date maxUpdateDate;
    private String mimeSubtype;
    private String mimeTopLevelType;
    private Date minAvailableEndTime;
    private Date minCreateDate;
    private Date minEndTime;
    private Integer minEndTimeOffset;
    private String minPrice;
    private Date minStartTime;
    private Date minUpdateDate;
    private Integer movieYear;
    private ServerType namespace;
    private ArrayList<String> notCategoryIds = new ArrayList<String>();
    private ArrayList<String> notes = new ArrayList<String>();
    /**
     * Filled by addObjectIdAndType or by "objectIdAndType" entries in populate. Like the exclude
     * list, each value is written as a quoted number.
     */
    private ArrayList<Long> objectIdsAndTypes = new ArrayList<Long>();
    private ArrayList<String> offerIds = new ArrayList<String>();
    private Integer offset;
    private ArrayList<ParentalRating> omitMpaaRatings = new ArrayList<ParentalRating>();
    private ArrayList<RecordingStatus> omitStates = new ArrayList<RecordingStatus>();
    private ArrayList<TvRating> omitTvRatings = new ArrayList<TvRating>();
    /**
     * Read from repeated "orderBy" keys with their order kept. Each entry passes through
     * escapeJson on output, as groupBy entries do.
     */
    private ArrayList<String> orderByFields = new ArrayList<String>();
    private String partnerAssetId;
    private String partnerCollectionId;
    private String partnerContentId;
    private String partnerId;
    private ArrayList<String> partnerOfferIds = new ArrayList<String>();
    private Boolean preview;
    private String recordingId;
    private ArrayList<String> recordingIdsForResolve = new ArrayList<String>();
    private Boolean repeat;
    private Integer resolveCount;
    private DetailLevel resolveLevelOfDetail;
    private Integer resolveOffset;
    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();
    private Boolean searchable;
    private Integer seasonNumber;
    private String shortTitle;
    private Boolean skipPartnerExclusion;
    private String snapshotVersion;
    private Date startTime;
    private ArrayList<RecordingStatus> states = new ArrayList<RecordingStatus>();
    private String subscriptionId;
    private SubscriptionKind subscriptionType;
    private String subtitle;
    private String subtitleKeyword;
    private String subtitlePrefix;
    private String title;
    private String titleKeyword;
    private String titlePrefix;
    /**
     * Raw Dict entries kept without any conversion to a model. They are written through
     * JsonModel.serialize instead of a toJson call.
     */
    private ArrayList<Dict> transportSubsets = new ArrayList<Dict>();
    private ArrayList<TransportType> transportTypes = new ArrayList<TransportType>();
    private Boolean unreceivedChannelsOnly;
    private String url;
    private Boolean useAnchorOperation;
    private Boolean useLineup;

    /**
     * Passes the fixed name "recordingSearch" to JsonModel, and toString returns the same text.
     * Every criterion starts unset, so toJson on a fresh instance writes only the type entry.
     */
    public RecordingSearch() {
        super("recordingSearch");
    }

    /**
     * Replaces any earlier body id, and passing null makes toJson leave the bodyId key out. The
     * value is written between quotes without escapeJson.
     */
    public void setBodyId(String value) {
        bodyId = value;
    }

    /**
     * toJson writes the stored enum through its string form inside quotes. populate sets this same
     * field from a "format" string through ResponseFormat.fromString.
     */
    public void setFormat(ResponseFormat responseFormat) {
        format = responseFormat;
    }

    /**
     * Sets the single levelOfDetail value. resolveLevelOfDetail is a separate field that only
     * populate fills.
     */
    public void setLevelOfDetail(DetailLevel detailLevel) {
        levelOfDetail = detailLevel;
    }

    /**
     * Appends to objectIdsAndTypes, boxing the primitive long. Duplicates are kept and entries are
     * written in insertion order, so adding 7 twice writes ["7","7"].
     */
    public void addObjectIdAndType(long value) {
        objectIdsAndTypes.add(value);
    }

    /**
     * Appends one offer id, so calling it twice with the same id writes that id twice. A null id
     * is accepted by the list and then written as the text null inside quotes, because
     * StringBuilder.append prints null that way.
     */
    public void addOfferId(String value) {
        offerIds.add(value);
    }

    /**
     * Sets the single recordingId. The recordingIdsForResolve list is a separate criterion that
     * only populate fills.
     */
    public void setRecordingId(String value) {
        recordingId = value;
    }

    /**
     * Appends a nested template. toJson calls toJson on every entry, so a null added here raises
     * NullPointerException when the search is serialized.
     */
    public void addResponseTemplate(ResponseTemplate responseTemplate) {
        responseTemplates.add(responseTemplate);
    }

    /**
     * Appends a status to the states filter. omitStates is a separate list, read from "omitState"
     * keys.
     */
    public void addState(RecordingStatus recordingStatus) {
        states.add(recordingStatus);
    }

    /**
     * Copies every recognized key from the Dict into this search. A scalar key is read at index 0
     * only, so extra values under it are ignored. A missing key leaves its field as it was rather
     * than clearing it. Lists are appended to and never cleared, so calling populate twice, or
     * after the add methods, accumulates entries: two calls on a Dict holding two "offerId" values
     * leave four offer ids. Keys this method does not name are ignored.
     */
    @Override
    void populate(Dict dict) {
        // A countOf check guards every read, so getString and the other getters are only called
        // for indices that exist.
        if (dict.countOf("accountId") > 0)
            accountId = dict.getString("accountId", 0);
        if (dict.countOf("accountPartnerId") > 0)
            accountPartnerId = dict.getString("accountPartnerId", 0);
        if (dict.countOf("advancedKeyword") > 0)
            advancedKeyword = dict.getBoolean("advancedKeyword", 0);
        if (dict.countOf("assetId") > 0)
            assetId = dict.getString("assetId", 0);
        if (dict.countOf("bodyId") > 0)
            bodyId = dict.getString("bodyId", 0);
        // Repeated values arrive under the singular key "categoryId" and are gathered in index
        // order. With a count of 3, the loop reads indices 0, 1 and 2, and a count of 0 adds
        // nothing.
        int categoryIdsCount = dict.countOf("categoryId");
        if (categoryIdsCount > 0) {
            for (int categoryIdsPos = 0; categoryIdsPos < categoryIdsCount; categoryIdsPos++) {
                this.categoryIds.add(dict.getString("categoryId", categoryIdsPos));
            }
        }
        // Nested dicts become models through JsonModel.fromDict and are cast to the field type;
        // the cast throws ClassCastException if fromDict returns another model type. Every
        // fromDict call in this method passes the same second argument, 11.
        if (dict.countOf("channel") > 0)
            channel = (Channel) JsonModel.fromDict(dict.getDict("channel", 0),11);
        int collectionIdsCount = dict.countOf("collectionId");
        if (collectionIdsCount > 0) {
            for (int collectionIdsPos = 0; collectionIdsPos < collectionIdsCount; collectionIdsPos++) {
                this.collectionIds.add(dict.getString("collectionId", collectionIdsPos));
            }
        }
        // Enum lists are converted entry by entry through each enum's own lookup. The lookup name
        // differs by type (fromName, fromLabel, fromString or fromWireName), so each call must
        // stay paired with its enum.
        int collectionTypesCount = dict.countOf("collectionType");
        if (collectionTypesCount > 0) {
            for (int collectionTypesPos = 0; collectionTypesPos < collectionTypesCount; collectionTypesPos++) {
                this.collectionTypes.add(CollectionType.fromName(dict.getString("collectionType", collectionTypesPos)));
            }
        }
        int contentIdsCount = dict.countOf("contentId");
        if (contentIdsCount > 0) {
            for (int contentIdsPos = 0; contentIdsPos < contentIdsCount; contentIdsPos++) {
                this.contentIds.add(dict.getString("contentId", contentIdsPos));
            }
        }
        if (dict.countOf("correlatedCollectionId") > 0)
            correlatedCollectionId = dict.getString("correlatedCollectionId", 0);
        // Integers come from getInt and are boxed into the nullable field; toJson writes them
        // without quotes.
        if (dict.countOf("count") > 0)
            count = dict.getInt("count", 0);
        int creditsCount = dict.countOf("credit");
        if (creditsCount > 0) {
            for (int creditsPos = 0; creditsPos < creditsCount; creditsPos++) {
                this.credits.add(((Credit) JsonModel.fromDict(dict.getDict("credit", creditsPos),11)));
            }
        }
        if (dict.countOf("creditKeyword") > 0)
            creditKeyword = dict.getString("creditKeyword", 0);
        if (dict.countOf("creditKeywordRole") > 0)
            creditKeywordRole = CreditType.fromName(dict.getString("creditKeywordRole", 0));
        if (dict.countOf("descriptionKeyword") > 0)
            descriptionKeyword = dict.getString("descriptionKeyword", 0);
        if (dict.countOf("descriptionLanguage") > 0)
            descriptionLanguage = dict.getString("descriptionLanguage", 0);
        if (dict.countOf("descriptionPrefix") > 0)
            descriptionPrefix = dict.getString("descriptionPrefix", 0);
        // Desired states are converted with RecordingKeepAction.fromLabel, while states and
        // omitStates use RecordingStatus.fromName.
        int desiredStatesCount = dict.countOf("desiredState");
        if (desiredStatesCount > 0) {
            for (int desiredStatesPos = 0; desiredStatesPos < desiredStatesCount; desiredStatesPos++) {
                this.desiredStates.add(RecordingKeepAction.fromLabel(dict.getString("desiredState", desiredStatesPos)));
            }
        }
        int deviceTypesCount = dict.countOf("deviceType");
        if (deviceTypesCount > 0) {
            for (int deviceTypesPos = 0; deviceTypesPos < deviceTypesCount; deviceTypesPos++) {
                this.deviceTypes.add(ClientDeviceType.fromName(dict.getString("deviceType", deviceTypesPos)));
            }
        }
        if (dict.countOf("ei") > 0)
            ei = dict.getBoolean("ei", 0);
        if (dict.countOf("episodeNum") > 0)
            episodeNum = dict.getInt("episodeNum", 0);
        if (dict.countOf("episodic") > 0)
            episodic = dict.getBoolean("episodic", 0);
        int excludeCollectionIdsCount = dict.countOf("excludeCollectionId");
        if (excludeCollectionIdsCount > 0) {
            for (int excludeCollectionIdsPos = 0; excludeCollectionIdsPos < excludeCollectionIdsCount; excludeCollectionIdsPos++) {
                this.excludeCollectionIds.add(dict.getString("excludeCollectionId", excludeCollectionIdsPos));
            }
        }
        int excludeContentIdsCount = dict.countOf("excludeContentId");
        if (excludeContentIdsCount > 0) {
            for (int excludeContentIdsPos = 0; excludeContentIdsPos < excludeContentIdsCount; excludeContentIdsPos++) {
                this.excludeContentIds.add(dict.getString("excludeContentId", excludeContentIdsPos));
            }
        }
        // getLong keeps the full long range on input, and toJson later writes these values inside
        // quotes.
        int excludeObjectIdsAndTypesCount = dict.countOf("excludeObjectIdAndType");
        if (excludeObjectIdsAndTypesCount > 0) {
            for (int excludeObjectIdsAndTypesPos = 0; excludeObjectIdsAndTypesPos < excludeObjectIdsAndTypesCount; excludeObjectIdsAndTypesPos++) {
                this.excludeObjectIdsAndTypes.add(dict.getLong("excludeObjectIdAndType", excludeObjectIdsAndTypesPos));
            }
        }
        if (dict.countOf("excludeSubscriptionType") > 0)
            excludeSubscriptionType = SubscriptionKind.fromLabel(dict.getString("excludeSubscriptionType", 0));
        // ItemAttribute is looked up through fromWireName, a lookup no other field here uses.
        if (dict.countOf("fallbackImageObjectType") > 0)
            fallbackImageObjectType = ItemAttribute.fromWireName(dict.getString("fallbackImageObjectType", 0));
        if (dict.countOf("flattenGroups") > 0)
            flattenGroups = dict.getBoolean("flattenGroups", 0);
        // Read through ResponseFormat.fromString, the same enum that setFormat accepts, and it
        // replaces any value set through setFormat.
        if (dict.countOf("format") > 0)
            format =  ResponseFormat.fromString(dict.getString("format", 0));
        int groupByFieldsCount = dict.countOf("groupBy");
        if (groupByFieldsCount > 0) {
            for (int groupByFieldsPos = 0; groupByFieldsPos < groupByFieldsCount; groupByFieldsPos++) {
                this.groupByFields.add(dict.getString("groupBy", groupByFieldsPos));
            }
        }
        if (dict.countOf("hasCorrelatedCollections") > 0)
            hasCorrelatedCollections = dict.getBoolean("hasCorrelatedCollections", 0);
        if (dict.countOf("hdtv") > 0)
            hdtv = dict.getBoolean("hdtv", 0);
        // The result is cast only to JsonModel, so this entry needs no particular subtype.
        if (dict.countOf("idSetSource") > 0)
            idSetSource = ((JsonModel) JsonModel.fromDict(dict.getDict("idSetSource", 0),11));
        int imageRulesetsCount = dict.countOf("imageRuleset");
        if (imageRulesetsCount > 0) {
            for (int imageRulesetsPos = 0; imageRulesetsPos < imageRulesetsCount; imageRulesetsPos++) {
                this.imageRulesets.add(((ImageRuleset) JsonModel.fromDict(dict.getDict("imageRuleset", imageRulesetsPos),11)));
            }
        }
        if (dict.countOf("includeAdult") > 0)
            includeAdult = dict.getBoolean("includeAdult", 0);
        if (dict.countOf("includeCreditsInKeywordSearch") > 0)
            includeCreditsInKeywordSearch = dict.getBoolean("includeCreditsInKeywordSearch", 0);
        if (dict.countOf("includeMissingDependentObjects") > 0)
            includeMissingDependentObjects = dict.getBoolean("includeMissingDependentObjects", 0);
        if (dict.countOf("includeOverridingCollections") > 0)
            includeOverridingCollections = dict.getBoolean("includeOverridingCollections", 0);
        if (dict.countOf("includeOverridingContent") > 0)
            includeOverridingContent = dict.getBoolean("includeOverridingContent", 0);
        // The wire key "includePurchasableFrom" feeds purchasableFromList. Renaming the key here
        // without also renaming it in toJson would stop a populated search from writing back the
        // key it was read from.
        int purchasableFromCount = dict.countOf("includePurchasableFrom");
        if (purchasableFromCount > 0) {
            for (int purchasableFromPos = 0; purchasableFromPos < purchasableFromCount; purchasableFromPos++) {
                this.purchasableFromList.add(ClientType.fromString(dict.getString("includePurchasableFrom", purchasableFromPos)));
            }
        }
        if (dict.countOf("isAdult") > 0)
            isAdult = dict.getBoolean("isAdult", 0);
        if (dict.countOf("isSuggested") > 0)
            isSuggested = dict.getBoolean("isSuggested", 0);
        if (dict.countOf("keyword") > 0)
            keyword = dict.getString("keyword", 0);
        // A "levelOfDetail" key replaces any value set earlier through setLevelOfDetail.
        if (dict.countOf("levelOfDetail") > 0)
            levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        int lineupsCount = dict.countOf("lineup");
        if (lineupsCount > 0) {
            for (int lineupsPos = 0; lineupsPos < lineupsCount; lineupsPos++) {
                this.lineups.add(((Lineup) JsonModel.fromDict(dict.getDict("lineup", lineupsPos),11)));
            }
        }
        // Each time criterion wraps the getTime2 value at index 0 in a new Date. toJson formats it
        // back through DateUtils.formatDateTime.
        if (dict.countOf("maxAvailableStartTime") > 0)
            maxAvailableStartTime = (new Date(dict.getTime2("maxAvailableStartTime", 0)));
        if (dict.countOf("maxCreateDate") > 0)
            maxCreateDate = (new Date(dict.getTime2("maxCreateDate", 0)));
        if (dict.countOf("maxEndTime") > 0)
            maxEndTime = (new Date(dict.getTime2("maxEndTime", 0)));
        if (dict.countOf("maxMpaaRating") > 0)
            maxMpaaRating = ParentalRating.fromString(dict.getString("maxMpaaRating", 0));
        // Prices stay strings, so no rounding or number parsing happens here.
        if (dict.countOf("maxPrice") > 0)
            maxPrice = dict.getString("maxPrice", 0);
        if (dict.countOf("maxStartTime") > 0)
            maxStartTime = (new Date(dict.getTime2("maxStartTime", 0)));
        if (dict.countOf("maxStartTimeOffset") > 0)
            maxStartTimeOffset = dict.getInt("maxStartTimeOffset", 0);
        if (dict.countOf("maxTvRating") > 0)
            maxTvRating = TvRating.fromString(dict.getString("maxTvRating", 0));
        if (dict.countOf("maxUpdateDate") > 0)
            maxUpdateDate = (new Date(dict.getTime2("maxUpdateDate", 0)));
        if (dict.countOf("mimeSubtype") > 0)
            mimeSubtype = dict.getString("mimeSubtype", 0);
        if (dict.countOf("mimeTopLevelType") > 0)
            mimeTopLevelType = dict.getString("mimeTopLevelType", 0);
        if (dict.countOf("minAvailableEndTime") > 0)
            minAvailableEndTime = (new Date(dict.getTime2("minAvailableEndTime", 0)));
        if (dict.countOf("minCreateDate") > 0)
            minCreateDate = (new Date(dict.getTime2("minCreateDate", 0)));
        if (dict.countOf("minEndTime") > 0)
            minEndTime = (new Date(dict.getTime2("minEndTime", 0)));
        if (dict.countOf("minEndTimeOffset") > 0)
            minEndTimeOffset = dict.getInt("minEndTimeOffset", 0);
        if (dict.countOf("minPrice") > 0)
            minPrice = dict.getString("minPrice", 0);
        if (dict.countOf("minStartTime") > 0)
            minStartTime = (new Date(dict.getTime2("minStartTime", 0)));
        if (dict.countOf("minUpdateDate") > 0)
            minUpdateDate = (new Date(dict.getTime2("minUpdateDate", 0)));
        if (dict.countOf("movieYear") > 0)
            movieYear = dict.getInt("movieYear", 0);
        if (dict.countOf("namespace") > 0)
            namespace = ServerType.fromString(dict.getString("namespace", 0));
        int notCategoryIdsCount = dict.countOf("notCategoryId");
        if (notCategoryIdsCount > 0) {
            for (int notCategoryIdsPos = 0; notCategoryIdsPos < notCategoryIdsCount; notCategoryIdsPos++) {
                this.notCategoryIds.add(dict.getString("notCategoryId", notCategoryIdsPos));
            }
        }
        int notesCount = dict.countOf("note");
        if (notesCount > 0) {
            for (int notesPos = 0; notesPos < notesCount; notesPos++) {
                this.notes.add(dict.getString("note", notesPos));
            }
        }
        // This is the same list that addObjectIdAndType appends to, so values read here land after
        // any that were already added.
        int objectIdsAndTypesCount = dict.countOf("objectIdAndType");
        if (objectIdsAndTypesCount > 0) {
            for (int objectIdsAndTypesPos = 0; objectIdsAndTypesPos < objectIdsAndTypesCount; objectIdsAndTypesPos++) {
                this.objectIdsAndTypes.add(dict.getLong("objectIdAndType", objectIdsAndTypesPos));
            }
        }
        int offerIdsCount = dict.countOf("offerId");
        if (offerIdsCount > 0) {
            for (int offerIdsPos = 0; offerIdsPos < offerIdsCount; offerIdsPos++) {
                this.offerIds.add(dict.getString("offerId", offerIdsPos));
            }
        }
        if (dict.countOf("offset") > 0)
            offset = dict.getInt("offset", 0);
        // Rating filters use ParentalRating.fromString and TvRating.fromString for both the max
        // and the omit values, so each pair accepts the same set of names.
        int omitMpaaRatingsCount = dict.countOf("omitMpaaRating");
        if (omitMpaaRatingsCount > 0) {
            for (int omitMpaaRatingsPos = 0; omitMpaaRatingsPos < omitMpaaRatingsCount; omitMpaaRatingsPos++) {
                this.omitMpaaRatings.add(ParentalRating.fromString(dict.getString("omitMpaaRating", omitMpaaRatingsPos)));
            }
        }
        int omitStatesCount = dict.countOf("omitState");
        if (omitStatesCount > 0) {
            for (int omitStatesPos = 0; omitStatesPos < omitStatesCount; omitStatesPos++) {
                this.omitStates.add(RecordingStatus.fromName(dict.getString("omitState", omitStatesPos)));
            }
        }
        int omitTvRatingsCount = dict.countOf("omitTvRating");
        if (omitTvRatingsCount > 0) {
            for (int omitTvRatingsPos = 0; omitTvRatingsPos < omitTvRatingsCount; omitTvRatingsPos++) {
                this.omitTvRatings.add(TvRating.fromString(dict.getString("omitTvRating", omitTvRatingsPos)));
            }
        }
        int orderByFieldsCount = dict.countOf("orderBy");
        if (orderByFieldsCount > 0) {
            for (int orderByFieldsPos = 0; orderByFieldsPos < orderByFieldsCount; orderByFieldsPos++) {
                this.orderByFields.add(dict.getString("orderBy", orderByFieldsPos));
            }
        }
        if (dict.countOf("partnerAssetId") > 0)
            partnerAssetId = dict.getString("partnerAssetId", 0);
        if (dict.countOf("partnerCollectionId") > 0)
            partnerCollectionId = dict.getString("partnerCollectionId", 0);
        if (dict.countOf("partnerContentId") > 0)
            partnerContentId = dict.getString("partnerContentId", 0);
        if (dict.countOf("partnerId") > 0)
            partnerId = dict.getString("partnerId", 0);
        int partnerOfferIdsCount = dict.countOf("partnerOfferId");
        if (partnerOfferIdsCount > 0) {
            for (int partnerOfferIdsPos = 0; partnerOfferIdsPos < partnerOfferIdsCount; partnerOfferIdsPos++) {
                this.partnerOfferIds.add(dict.getString("partnerOfferId", partnerOfferIdsPos));
            }
        }
        if (dict.countOf("preview") > 0)
            preview = dict.getBoolean("preview", 0);
        // Overwrites a recordingId set earlier through setRecordingId, but only when the key is
        // present.
        if (dict.countOf("recordingId") > 0)
            recordingId = dict.getString("recordingId", 0);
        int recordingIdsForResolveCount = dict.countOf("recordingIdForResolve");
        if (recordingIdsForResolveCount > 0) {
            for (int recordingIdsForResolvePos = 0; recordingIdsForResolvePos < recordingIdsForResolveCount; recordingIdsForResolvePos++) {
                this.recordingIdsForResolve.add(dict.getString("recordingIdForResolve", recordingIdsForResolvePos));
            }
        }
        if (dict.countOf("repeat") > 0)
            repeat = dict.getBoolean("repeat", 0);
        if (dict.countOf("resolveCount") > 0)
            resolveCount = dict.getInt("resolveCount", 0);
        // Uses DetailLevel.fromLabel, as levelOfDetail does, but fills the separate resolve detail
        // level.
        if (dict.countOf("resolveLevelOfDetail") > 0)
            resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0));
        if (dict.countOf("resolveOffset") > 0)
            resolveOffset = dict.getInt("resolveOffset", 0);
        // Templates read here come after any added through addResponseTemplate.
        int responseTemplatesCount = dict.countOf("responseTemplate");
        if (responseTemplatesCount > 0) {
            for (int responseTemplatesPos = 0; responseTemplatesPos < responseTemplatesCount; responseTemplatesPos++) {
                this.responseTemplates.add(((ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate", responseTemplatesPos),11)));
            }
        }
        if (dict.countOf("searchable") > 0)
            searchable = dict.getBoolean("searchable", 0);
        if (dict.countOf("seasonNumber") > 0)
            seasonNumber = dict.getInt("seasonNumber", 0);
        if (dict.countOf("shortTitle") > 0)
            shortTitle = dict.getString("shortTitle", 0);
        if (dict.countOf("skipPartnerExclusion") > 0)
            skipPartnerExclusion = dict.getBoolean("skipPartnerExclusion", 0);
        if (dict.countOf("snapshotVersion") > 0)
            snapshotVersion = dict.getString("snapshotVersion", 0);
        if (dict.countOf("startTime") > 0)
            startTime = (new Date(dict.getTime2("startTime", 0)));
        // Entries are appended after any states already added with addState, so the list can hold
        // values from both sources.
        int statesCount = dict.countOf("state");
        if (statesCount > 0) {
            for (int statesPos = 0; statesPos < statesCount; statesPos++) {
                this.states.add(RecordingStatus.fromName(dict.getString("state", statesPos)));
            }
        }
        if (dict.countOf("subscriptionId") > 0)
            subscriptionId = dict.getString("subscriptionId", 0);
        if (dict.countOf("subscriptionType") > 0)
            subscriptionType = SubscriptionKind.fromLabel(dict.getString("subscriptionType", 0));
        if (dict.countOf("subtitle") > 0)
            subtitle = dict.getString("subtitle", 0);
        if (dict.countOf("subtitleKeyword") > 0)
            subtitleKeyword = dict.getString("subtitleKeyword", 0);
        if (dict.countOf("subtitlePrefix") > 0)
            subtitlePrefix = dict.getString("subtitlePrefix", 0);
        if (dict.countOf("title") > 0)
            title = dict.getString("title", 0);
        if (dict.countOf("titleKeyword") > 0)
            titleKeyword = dict.getString("titleKeyword", 0);
        if (dict.countOf("titlePrefix") > 0)
            titlePrefix = dict.getString("titlePrefix", 0);
        // transportSubset entries stay the Dict objects returned by getDict, with no model
        // conversion.
        int transportSubsetsCount = dict.countOf("transportSubset");
        if (transportSubsetsCount > 0) {
            for (int transportSubsetsPos = 0; transportSubsetsPos < transportSubsetsCount; transportSubsetsPos++) {
                this.transportSubsets.add(dict.getDict("transportSubset", transportSubsetsPos));
            }
        }
        // Transport types are converted with TransportType.fromString and written back as quoted
        // strings.
        int transportTypesCount = dict.countOf("transportType");
        if (transportTypesCount > 0) {
            for (int transportTypesPos = 0; transportTypesPos < transportTypesCount; transportTypesPos++) {
                this.transportTypes.add(TransportType.fromString(dict.getString("transportType", transportTypesPos)));
            }
        }
        if (dict.countOf("unreceivedChannelsOnly") > 0)
            unreceivedChannelsOnly = dict.getBoolean("unreceivedChannelsOnly", 0);
        if (dict.countOf("url") > 0)
            url = dict.getString("url", 0);
        if (dict.countOf("useAnchorOperation") > 0)
            useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
        if (dict.countOf("useLineup") > 0)
            useLineup = dict.getBoolean("useLineup", 0);
    }

    /**
     * Builds the JSON text field by field, in the same order populate reads them. A null scalar or
     * an empty list produces no key at all. Values take one of four shapes: Integers unquoted;
     * nested models through their own toJson, unquoted; Dates through DateUtils.formatDateTime, in
     * quotes; everything else, Booleans, Longs and enums included, through its string form in
     * quotes. Only some string fields pass through escapeJson; the others are written as stored.
     */
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        // getType comes from JsonModel. Because the type entry is always written first, every
        // later entry can begin with a comma without tracking whether anything came before it.
        sb.append("{\"type\":\"" + getType() + "\"");
        if (accountId != null) {
            sb.append(",");
            sb.append("\"accountId\":\"").append(accountId).append('"');
        }
        if (accountPartnerId != null) {
            sb.append(",");
            sb.append("\"accountPartnerId\":\"").append(accountPartnerId).append('"');
        }
        if (advancedKeyword != null) {
            sb.append(",");
            // Boolean flags are written as quoted strings, so true becomes "true" rather than a
            // bare JSON literal. Every Boolean field below uses the same form.
            sb.append("\"advancedKeyword\":\"").append(advancedKeyword).append('"');
        }
        if (assetId != null) {
            sb.append(",");
            sb.append("\"assetId\":\"").append(assetId).append('"');
        }
        if (bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(bodyId).append('"');
        }
        // Every list here follows one pattern. The size is read once, and the key and opening
        // bracket are written only when the list has entries; the elements then follow, separated
        // by commas. With categoryIds ["a","b"] this writes ,"categoryId":["a","b"], and with an
        // empty list it writes nothing, not even an empty array.
        int categoryIdsCount = categoryIds.size();
        if (categoryIdsCount > 0) {
            sb.append(",\"categoryId\":[");
            boolean categoryIdsFirst = true;
            int categoryIdsPos = 0;
            while(categoryIdsPos < categoryIdsCount) {
                // The first flag suppresses the comma before element 0, so there is no leading or
                // trailing comma inside the brackets.
                if (!categoryIdsFirst)
                    sb = sb.append(",");
                sb.append('"').append(categoryIds.get(categoryIdsPos)).append('"');
                categoryIdsPos++;
                categoryIdsFirst = false;
            }
            sb = sb.append("]");
        }
        if (channel != null) {
            sb.append(",");
            // A nested model contributes its own JSON object, not wrapped in quotes.
            sb.append("\"channel\":").append(channel.toJson());
        }
        int collectionIdsCount = collectionIds.size();
        if (collectionIdsCount > 0) {
            sb.append(",\"collectionId\":[");
            boolean collectionIdsFirst = true;
            int collectionIdsPos = 0;
            while(collectionIdsPos < collectionIdsCount) {
                if (!collectionIdsFirst)
                    sb = sb.append(",");
                sb.append('"').append(collectionIds.get(collectionIdsPos)).append('"');
                collectionIdsPos++;
                collectionIdsFirst = false;
            }
            sb = sb.append("]");
        }
        int collectionTypesCount = collectionTypes.size();
        if (collectionTypesCount > 0) {
            sb.append(",\"collectionType\":[");
            boolean collectionTypesFirst = true;
            int collectionTypesPos = 0;
            while(collectionTypesPos < collectionTypesCount) {
                if (!collectionTypesFirst)
                    sb = sb.append(",");
                // Enum elements are written through their string form, which is whatever toString
                // returns for CollectionType.
                sb.append('"').append(collectionTypes.get(collectionTypesPos)).append('"');
                collectionTypesPos++;
                collectionTypesFirst = false;
            }
            sb = sb.append("]");
        }
        int contentIdsCount = contentIds.size();
        if (contentIdsCount > 0) {
            sb.append(",\"contentId\":[");
            boolean contentIdsFirst = true;
            int contentIdsPos = 0;
            while(contentIdsPos < contentIdsCount) {
                if (!contentIdsFirst)
                    sb = sb.append(",");
                sb.append('"').append(contentIds.get(contentIdsPos)).append('"');
                contentIdsPos++;
                contentIdsFirst = false;
            }
            sb = sb.append("]");
        }
        if (correlatedCollectionId != null) {
            sb.append(",");
            sb.append("\"correlatedCollectionId\":\"").append(correlatedCollectionId).append('"');
        }
        if (count != null) {
            sb.append(",");
            // Integer values go out without quotes: a count of 25 gives ,"count":25.
            sb.append("\"count\":").append(count);
        }
        int creditsCount = credits.size();
        if (creditsCount > 0) {
            sb.append(",\"credit\":[");
            boolean creditsFirst = true;
            int creditsPos = 0;
            while(creditsPos < creditsCount) {
                if (!creditsFirst)
                    sb = sb.append(",");
                // Credit entries are nested objects from each element's toJson, and a null element
                // would throw NullPointerException here.
                sb.append(credits.get(creditsPos).toJson());
                creditsPos++;
                creditsFirst = false;
            }
            sb = sb.append("]");
        }
        if (creditKeyword != null) {
            sb.append(",");
            // Free-text fields such as creditKeyword pass through escapeJson before being quoted,
            // while id fields such as accountId and bodyId do not.
            sb.append("\"creditKeyword\":\"").append(escapeJson(creditKeyword)).append('"');
        }
        if (creditKeywordRole != null) {
            sb.append(",");
            sb.append("\"creditKeywordRole\":\"").append(creditKeywordRole).append('"');
        }
        if (descriptionKeyword != null) {
            sb.append(",");
            sb.append("\"descriptionKeyword\":\"").append(escapeJson(descriptionKeyword)).append('"');
        }
        if (descriptionLanguage != null) {
            sb.append(",");
            sb.append("\"descriptionLanguage\":\"").append(escapeJson(descriptionLanguage)).append('"');
        }
        if (descriptionPrefix != null) {
            sb.append(",");
            sb.append("\"descriptionPrefix\":\"").append(escapeJson(descriptionPrefix)).append('"');
        }
        int desiredStatesCount = desiredStates.size();
        if (desiredStatesCount > 0) {
            sb.append(",\"desiredState\":[");
            boolean desiredStatesFirst = true;
            int desiredStatesPos = 0;
            while(desiredStatesPos < desiredStatesCount) {
                if (!desiredStatesFirst)
                    sb = sb.append(",");
                sb.append('"').append(desiredStates.get(desiredStatesPos)).append('"');
                desiredStatesPos++;
                desiredStatesFirst = false;
            }
            sb = sb.append("]");
        }
        int deviceTypesCount = deviceTypes.size();
        if (deviceTypesCount > 0) {
            sb.append(",\"deviceType\":[");
            boolean deviceTypesFirst = true;
            int deviceTypesPos = 0;
            while(deviceTypesPos < deviceTypesCount) {
                if (!deviceTypesFirst)
                    sb = sb.append(",");
                sb.append('"').append(deviceTypes.get(deviceTypesPos)).append('"');
                deviceTypesPos++;
                deviceTypesFirst = false;
            }
            sb = sb.append("]");
        }
        if (ei != null) {
            sb.append(",");
            sb.append("\"ei\":\"").append(ei).append('"');
        }
        if (episodeNum != null) {
            sb.append(",");
            sb.append("\"episodeNum\":").append(episodeNum);
        }
        if (episodic != null) {
            sb.append(",");
            sb.append("\"episodic\":\"").append(episodic).append('"');
        }
        int excludeCollectionIdsCount = excludeCollectionIds.size();
        if (excludeCollectionIdsCount > 0) {
            sb.append(",\"excludeCollectionId\":[");
            boolean excludeCollectionIdsFirst = true;
            int excludeCollectionIdsPos = 0;
            while(excludeCollectionIdsPos < excludeCollectionIdsCount) {
                if (!excludeCollectionIdsFirst)
                    sb = sb.append(",");
                sb.append('"').append(excludeCollectionIds.get(excludeCollectionIdsPos)).append('"');
                excludeCollectionIdsPos++;
                excludeCollectionIdsFirst = false;
            }
            sb = sb.append("]");
        }
        int excludeContentIdsCount = excludeContentIds.size();
        if (excludeContentIdsCount > 0) {
            sb.append(",\"excludeContentId\":[");
            boolean excludeContentIdsFirst = true;
            int excludeContentIdsPos = 0;
            while(excludeContentIdsPos < excludeContentIdsCount) {
                if (!excludeContentIdsFirst)
                    sb = sb.append(",");
                sb.append('"').append(excludeContentIds.get(excludeContentIdsPos)).append('"');
                excludeContentIdsPos++;
                excludeContentIdsFirst = false;
            }
            sb = sb.append("]");
        }
        int excludeObjectIdsAndTypesCount = excludeObjectIdsAndTypes.size();
        if (excludeObjectIdsAndTypesCount > 0) {
            sb.append(",\"excludeObjectIdAndType\":[");
            boolean excludeObjectIdsAndTypesFirst = true;
            int excludeObjectIdsAndTypesPos = 0;
            while(excludeObjectIdsAndTypesPos < excludeObjectIdsAndTypesCount) {
                if (!excludeObjectIdsAndTypesFirst)
                    sb = sb.append(",");
                // Long values are written inside quotes, so 42 becomes "42", unlike the Integer
                // scalars, which stay bare.
                sb.append('"').append(excludeObjectIdsAndTypes.get(excludeObjectIdsAndTypesPos)).append('"');
                excludeObjectIdsAndTypesPos++;
                excludeObjectIdsAndTypesFirst = false;
            }
            sb = sb.append("]");
        }
        if (excludeSubscriptionType != null) {
            sb.append(",");
            sb.append("\"excludeSubscriptionType\":\"").append(excludeSubscriptionType).append('"');
        }
        if (fallbackImageObjectType != null) {
            sb.append(",");
            sb.append("\"fallbackImageObjectType\":\"").append(fallbackImageObjectType).append('"');
        }
        if (flattenGroups != null) {
            sb.append(",");
            sb.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
        }
        if (format != null) {
            sb.append(",");
            sb.append("\"format\":\"").append(format).append('"');
        }
        int groupByFieldsCount = groupByFields.size();
        if (groupByFieldsCount > 0) {
            sb.append(",\"groupBy\":[");
            boolean groupByFieldsFirst = true;
            int groupByFieldsPos = 0;
            while(groupByFieldsPos < groupByFieldsCount) {
                if (!groupByFieldsFirst)
                    sb = sb.append(",");
                // groupBy entries are escaped one by one, unlike the entries of id lists such as
                // categoryId.
                sb.append('"').append(escapeJson(groupByFields.get(groupByFieldsPos))).append('"');
                groupByFieldsPos++;
                groupByFieldsFirst = false;
            }
            sb = sb.append("]");
        }
        if (hasCorrelatedCollections != null) {
            sb.append(",");
            sb.append("\"hasCorrelatedCollections\":\"").append(hasCorrelatedCollections).append('"');
        }
        if (hdtv != null) {
            sb.append(",");
            sb.append("\"hdtv\":\"").append(hdtv).append('"');
        }
        if (idSetSource != null) {
            sb.append(",");
            sb.append("\"idSetSource\":").append(idSetSource.toJson());
        }
        int imageRulesetsCount = imageRulesets.size();
        if (imageRulesetsCount > 0) {
            sb.append(",\"imageRuleset\":[");
            boolean imageRulesetsFirst = true;
            int imageRulesetsPos = 0;
            while(imageRulesetsPos < imageRulesetsCount) {
                if (!imageRulesetsFirst)
                    sb = sb.append(",");
                // Image rulesets, like lineups and credits, are written as a bracketed list of
                // nested JSON objects.
                sb.append(imageRulesets.get(imageRulesetsPos).toJson());
                imageRulesetsPos++;
                imageRulesetsFirst = false;
            }
            sb = sb.append("]");
        }
        if (includeAdult != null) {
            sb.append(",");
            sb.append("\"includeAdult\":\"").append(includeAdult).append('"');
        }
        if (includeCreditsInKeywordSearch != null) {
            sb.append(",");
            sb.append("\"includeCreditsInKeywordSearch\":\"").append(includeCreditsInKeywordSearch).append('"');
        }
        if (includeMissingDependentObjects != null) {
            sb.append(",");
            sb.append("\"includeMissingDependentObjects\":\"").append(includeMissingDependentObjects).append('"');
        }
        if (includeOverridingCollections != null) {
            sb.append(",");
            sb.append("\"includeOverridingCollections\":\"").append(includeOverridingCollections).append('"');
        }
        if (includeOverridingContent != null) {
            sb.append(",");
            sb.append("\"includeOverridingContent\":\"").append(includeOverridingContent).append('"');
        }
        int purchasableFromCount = purchasableFromList.size();
        if (purchasableFromCount > 0) {
            sb.append(",\"includePurchasableFrom\":[");
            boolean purchasableFromFirst = true;
            int purchasableFromPos = 0;
            while(purchasableFromPos < purchasableFromCount) {
                if (!purchasableFromFirst)
                    sb = sb.append(",");
                sb.append('"').append(purchasableFromList.get(purchasableFromPos)).append('"');
                purchasableFromPos++;
                purchasableFromFirst = false;
            }
            sb = sb.append("]");
        }
        if (isAdult != null) {
            sb.append(",");
            sb.append("\"isAdult\":\"").append(isAdult).append('"');
        }
        if (isSuggested != null) {
            sb.append(",");
            sb.append("\"isSuggested\":\"").append(isSuggested).append('"');
        }
        if (keyword != null) {
            sb.append(",");
            sb.append("\"keyword\":\"").append(escapeJson(keyword)).append('"');
        }
        if (levelOfDetail != null) {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        int lineupsCount = lineups.size();
        if (lineupsCount > 0) {
            sb.append(",\"lineup\":[");
            boolean lineupsFirst = true;
            int lineupsPos = 0;
            while(lineupsPos < lineupsCount) {
                if (!lineupsFirst)
                    sb = sb.append(",");
                sb.append(lineups.get(lineupsPos).toJson());
                lineupsPos++;
                lineupsFirst = false;
            }
            sb = sb.append("]");
        }
        if (maxAvailableStartTime != null) {
            sb.append(",");
            // Dates are formatted by DateUtils.formatDateTime and quoted, and the text format is
            // whatever that method produces. The same handling applies to every Date field.
            sb.append("\"maxAvailableStartTime\":\"").append(DateUtils.formatDateTime(maxAvailableStartTime)).append('"');
        }
        if (maxCreateDate != null) {
            sb.append(",");
            sb.append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(maxCreateDate)).append('"');
        }
        if (maxEndTime != null) {
            sb.append(",");
            sb.append("\"maxEndTime\":\"").append(DateUtils.formatDateTime(maxEndTime)).append('"');
        }
        if (maxMpaaRating != null) {
            sb.append(",");
            sb.append("\"maxMpaaRating\":\"").append(maxMpaaRating).append('"');
        }
        if (maxPrice != null) {
            sb.append(",");
            // Prices are written inside quotes exactly as the strings they were stored as.
            sb.append("\"maxPrice\":\"").append(maxPrice).append('"');
        }
        if (maxStartTime != null) {
            sb.append(",");
            sb.append("\"maxStartTime\":\"").append(DateUtils.formatDateTime(maxStartTime)).append('"');
        }
        if (maxStartTimeOffset != null) {
            sb.append(",");
            // Integer offsets such as maxStartTimeOffset are written unquoted, like count.
            sb.append("\"maxStartTimeOffset\":").append(maxStartTimeOffset);
        }
        if (maxTvRating != null) {
            sb.append(",");
            sb.append("\"maxTvRating\":\"").append(maxTvRating).append('"');
        }
        if (maxUpdateDate != null) {
            sb.append(",");
            sb.append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('"');
        }
        if (mimeSubtype != null) {
            sb.append(",");
            sb.append("\"mimeSubtype\":\"").append(escapeJson(mimeSubtype)).append('"');
        }
        if (mimeTopLevelType != null) {
            sb.append(",");
            sb.append("\"mimeTopLevelType\":\"").append(escapeJson(mimeTopLevelType)).append('"');
        }
        if (minAvailableEndTime != null) {
            sb.append(",");
            sb.append("\"minAvailableEndTime\":\"").append(DateUtils.formatDateTime(minAvailableEndTime)).append('"');
        }
        if (minCreateDate != null) {
            sb.append(",");
            sb.append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(minCreateDate)).append('"');
        }
        if (minEndTime != null) {
            sb.append(",");
            sb.append("\"minEndTime\":\"").append(DateUtils.formatDateTime(minEndTime)).append('"');
        }
        if (minEndTimeOffset != null) {
            sb.append(",");
            sb.append("\"minEndTimeOffset\":").append(minEndTimeOffset);
        }
        if (minPrice != null) {
            sb.append(",");
            sb.append("\"minPrice\":\"").append(minPrice).append('"');
        }
        if (minStartTime != null) {
            sb.append(",");
            sb.append("\"minStartTime\":\"").append(DateUtils.formatDateTime(minStartTime)).append('"');
        }
        if (minUpdateDate != null) {
            sb.append(",");
            sb.append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(minUpdateDate)).append('"');
        }
        if (movieYear != null) {
            sb.append(",");
            sb.append("\"movieYear\":").append(movieYear);
        }
        if (namespace != null) {
            sb.append(",");
            sb.append("\"namespace\":\"").append(namespace).append('"');
        }
        int notCategoryIdsCount = notCategoryIds.size();
        if (notCategoryIdsCount > 0) {
            sb.append(",\"notCategoryId\":[");
            boolean notCategoryIdsFirst = true;
            int notCategoryIdsPos = 0;
            while(notCategoryIdsPos < notCategoryIdsCount) {
                if (!notCategoryIdsFirst)
                    sb = sb.append(",");
                sb.append('"').append(notCategoryIds.get(notCategoryIdsPos)).append('"');
                notCategoryIdsPos++;
                notCategoryIdsFirst = false;
            }
            sb = sb.append("]");
        }
        int notesCount = notes.size();
        if (notesCount > 0) {
            sb.append(",\"note\":[");
            boolean notesFirst = true;
            int notesPos = 0;
            while(notesPos < notesCount) {
                if (!notesFirst)
                    sb = sb.append(",");
                sb.append('"').append(escapeJson(notes.get(notesPos))).append('"');
                notesPos++;
                notesFirst = false;
            }
            sb = sb.append("]");
        }
        int objectIdsAndTypesCount = objectIdsAndTypes.size();
        if (objectIdsAndTypesCount > 0) {
            sb.append(",\"objectIdAndType\":[");
            boolean objectIdsAndTypesFirst = true;
            int objectIdsAndTypesPos = 0;
            while(objectIdsAndTypesPos < objectIdsAndTypesCount) {
                if (!objectIdsAndTypesFirst)
                    sb = sb.append(",");
                sb.append('"').append(objectIdsAndTypes.get(objectIdsAndTypesPos)).append('"');
                objectIdsAndTypesPos++;
                objectIdsAndTypesFirst = false;
            }
            sb = sb.append("]");
        }
        int offerIdsCount = offerIds.size();
        if (offerIdsCount > 0) {
            sb.append(",\"offerId\":[");
            boolean offerIdsFirst = true;
            int offerIdsPos = 0;
            while(offerIdsPos < offerIdsCount) {
                if (!offerIdsFirst)
                    sb = sb.append(",");
                sb.append('"').append(offerIds.get(offerIdsPos)).append('"');
                offerIdsPos++;
                offerIdsFirst = false;
            }
            sb = sb.append("]");
        }
        if (offset != null) {
            sb.append(",");
            // offset is written unquoted, as are resolveOffset and resolveCount further down.
            sb.append("\"offset\":").append(offset);
        }
        int omitMpaaRatingsCount = omitMpaaRatings.size();
        if (omitMpaaRatingsCount > 0) {
            sb.append(",\"omitMpaaRating\":[");
            boolean omitMpaaRatingsFirst = true;
            int omitMpaaRatingsPos = 0;
            while(omitMpaaRatingsPos < omitMpaaRatingsCount) {
                if (!omitMpaaRatingsFirst)
                    sb = sb.append(",");
                sb.append('"').append(omitMpaaRatings.get(omitMpaaRatingsPos)).append('"');
                omitMpaaRatingsPos++;
                omitMpaaRatingsFirst = false;
            }
            sb = sb.append("]");
        }
        int omitStatesCount = omitStates.size();
        if (omitStatesCount > 0) {
            sb.append(",\"omitState\":[");
            boolean omitStatesFirst = true;
            int omitStatesPos = 0;
            while(omitStatesPos < omitStatesCount) {
                if (!omitStatesFirst)
                    sb = sb.append(",");
                sb.append('"').append(omitStates.get(omitStatesPos)).append('"');
                omitStatesPos++;
                omitStatesFirst = false;
            }
            sb = sb.append("]");
        }
        int omitTvRatingsCount = omitTvRatings.size();
        if (omitTvRatingsCount > 0) {
            sb.append(",\"omitTvRating\":[");
            boolean omitTvRatingsFirst = true;
            int omitTvRatingsPos = 0;
            while(omitTvRatingsPos < omitTvRatingsCount) {
                if (!omitTvRatingsFirst)
                    sb = sb.append(",");
                sb.append('"').append(omitTvRatings.get(omitTvRatingsPos)).append('"');
                omitTvRatingsPos++;
                omitTvRatingsFirst = false;
            }
            sb = sb.append("]");
        }
        int orderByFieldsCount = orderByFields.size();
        if (orderByFieldsCount > 0) {
            sb.append(",\"orderBy\":[");
            boolean orderByFieldsFirst = true;
            int orderByFieldsPos = 0;
            while(orderByFieldsPos < orderByFieldsCount) {
                if (!orderByFieldsFirst)
                    sb = sb.append(",");
                sb.append('"').append(escapeJson(orderByFields.get(orderByFieldsPos))).append('"');
                orderByFieldsPos++;
                orderByFieldsFirst = false;
            }
            sb = sb.append("]");
        }
        if (partnerAssetId != null) {
            sb.append(",");
            sb.append("\"partnerAssetId\":\"").append(escapeJson(partnerAssetId)).append('"');
        }
        if (partnerCollectionId != null) {
            sb.append(",");
            sb.append("\"partnerCollectionId\":\"").append(escapeJson(partnerCollectionId)).append('"');
        }
        if (partnerContentId != null) {
            sb.append(",");
            sb.append("\"partnerContentId\":\"").append(escapeJson(partnerContentId)).append('"');
        }
        if (partnerId != null) {
            sb.append(",");
            // partnerId is written without escapeJson, while the three partner fields just above
            // it are escaped.
            sb.append("\"partnerId\":\"").append(partnerId).append('"');
        }
        int partnerOfferIdsCount = partnerOfferIds.size();
        if (partnerOfferIdsCount > 0) {
            sb.append(",\"partnerOfferId\":[");
            boolean partnerOfferIdsFirst = true;
            int partnerOfferIdsPos = 0;
            while(partnerOfferIdsPos < partnerOfferIdsCount) {
                if (!partnerOfferIdsFirst)
                    sb = sb.append(",");
                // Partner offer ids are escaped one by one, unlike the entries of offerId.
                sb.append('"').append(escapeJson(partnerOfferIds.get(partnerOfferIdsPos))).append('"');
                partnerOfferIdsPos++;
                partnerOfferIdsFirst = false;
            }
            sb = sb.append("]");
        }
        if (preview != null) {
            sb.append(",");
            sb.append("\"preview\":\"").append(preview).append('"');
        }
        if (recordingId != null) {
            sb.append(",");
            sb.append("\"recordingId\":\"").append(recordingId).append('"');
        }
        int recordingIdsForResolveCount = recordingIdsForResolve.size();
        if (recordingIdsForResolveCount > 0) {
            sb.append(",\"recordingIdForResolve\":[");
            boolean recordingIdsForResolveFirst = true;
            int recordingIdsForResolvePos = 0;
            while(recordingIdsForResolvePos < recordingIdsForResolveCount) {
                if (!recordingIdsForResolveFirst)
                    sb = sb.append(",");
                sb.append('"').append(recordingIdsForResolve.get(recordingIdsForResolvePos)).append('"');
                recordingIdsForResolvePos++;
                recordingIdsForResolveFirst = false;
            }
            sb = sb.append("]");
        }
        if (repeat != null) {
            sb.append(",");
            sb.append("\"repeat\":\"").append(repeat).append('"');
        }
        if (resolveCount != null) {
            sb.append(",");
            sb.append("\"resolveCount\":").append(resolveCount);
        }
        if (resolveLevelOfDetail != null) {
            sb.append(",");
            sb.append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('"');
        }
        if (resolveOffset != null) {
            sb.append(",");
            sb.append("\"resolveOffset\":").append(resolveOffset);
        }
        int responseTemplatesCount = responseTemplates.size();
        if (responseTemplatesCount > 0) {
            sb.append(",\"responseTemplate\":[");
            boolean responseTemplatesFirst = true;
            int responseTemplatesPos = 0;
            while(responseTemplatesPos < responseTemplatesCount) {
                if (!responseTemplatesFirst)
                    sb = sb.append(",");
                // Each template contributes its own toJson, in the order addResponseTemplate or
                // populate appended them.
                sb.append(responseTemplates.get(responseTemplatesPos).toJson());
                responseTemplatesPos++;
                responseTemplatesFirst = false;
            }
            sb = sb.append("]");
        }
        if (searchable != null) {
            sb.append(",");
            sb.append("\"searchable\":\"").append(searchable).append('"');
        }
        if (seasonNumber != null) {
            sb.append(",");
            sb.append("\"seasonNumber\":").append(seasonNumber);
        }
        if (shortTitle != null) {
            sb.append(",");
            sb.append("\"shortTitle\":\"").append(escapeJson(shortTitle)).append('"');
        }
        if (skipPartnerExclusion != null) {
            sb.append(",");
            sb.append("\"skipPartnerExclusion\":\"").append(skipPartnerExclusion).append('"');
        }
        if (snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }
        // startTime is formatted the same way as the min and max date bounds.
        if (startTime != null) {
            sb.append(",");
            sb.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('"');
        }
        int statesCount = states.size();
        if (statesCount > 0) {
            sb.append(",\"state\":[");
            boolean statesFirst = true;
            int statesPos = 0;
            while(statesPos < statesCount) {
                if (!statesFirst)
                    sb = sb.append(",");
                // Each status is quoted through its string form, in the order the entries were
                // appended, whether by addState or by populate.
                sb.append('"').append(states.get(statesPos)).append('"');
                statesPos++;
                statesFirst = false;
            }
            sb = sb.append("]");
        }
        if (subscriptionId != null) {
            sb.append(",");
            // subscriptionId is written as stored. subscriptionType and excludeSubscriptionType
            // are both SubscriptionKind values, written through their string form.
            sb.append("\"subscriptionId\":\"").append(subscriptionId).append('"');
        }
        if (subscriptionType != null) {
            sb.append(",");
            sb.append("\"subscriptionType\":\"").append(subscriptionType).append('"');
        }
        if (subtitle != null) {
            sb.append(",");
            sb.append("\"subtitle\":\"").append(escapeJson(subtitle)).append('"');
        }
        if (subtitleKeyword != null) {
            sb.append(",");
            sb.append("\"subtitleKeyword\":\"").append(escapeJson(subtitleKeyword)).append('"');
        }
        if (subtitlePrefix != null) {
            sb.append(",");
            sb.append("\"subtitlePrefix\":\"").append(escapeJson(subtitlePrefix)).append('"');
        }
        if (title != null) {
            sb.append(",");
            sb.append("\"title\":\"").append(escapeJson(title)).append('"');
        }
        if (titleKeyword != null) {
            sb.append(",");
            sb.append("\"titleKeyword\":\"").append(escapeJson(titleKeyword)).append('"');
        }
        if (titlePrefix != null) {
            sb.append(",");
            sb.append("\"titlePrefix\":\"").append(escapeJson(titlePrefix)).append('"');
        }
        int transportSubsetsCount = transportSubsets.size();
        if (transportSubsetsCount > 0) {
            sb.append(",\"transportSubset\":[");
            boolean transportSubsetsFirst = true;
            int transportSubsetsPos = 0;
            while(transportSubsetsPos < transportSubsetsCount) {
                if (!transportSubsetsFirst)
                    sb = sb.append(",");
                // The cast to Object selects the serialize overload that takes Object. These
                // entries are raw Dict values rather than models, so no toJson is called on them.
                sb.append(JsonModel.serialize((Object) transportSubsets.get(transportSubsetsPos)));
                transportSubsetsPos++;
                transportSubsetsFirst = false;
            }
            sb = sb.append("]");
        }
        int transportTypesCount = transportTypes.size();
        if (transportTypesCount > 0) {
            sb.append(",\"transportType\":[");
            boolean transportTypesFirst = true;
            int transportTypesPos = 0;
            while(transportTypesPos < transportTypesCount) {
                if (!transportTypesFirst)
                    sb = sb.append(",");
                sb.append('"').append(transportTypes.get(transportTypesPos)).append('"');
                transportTypesPos++;
                transportTypesFirst = false;
            }
            sb = sb.append("]");
        }
        if (unreceivedChannelsOnly != null) {
            sb.append(",");
            sb.append("\"unreceivedChannelsOnly\":\"").append(unreceivedChannelsOnly).append('"');
        }
        if (url != null) {
            sb.append(",");
            sb.append("\"url\":\"").append(escapeJson(url)).append('"');
        }
        if (useAnchorOperation != null) {
            sb.append(",");
            sb.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
        }
        if (useLineup != null) {
            sb.append(",");
            sb.append("\"useLineup\":\"").append(useLineup).append('"');
        }
        // The closing brace ends the object. A search with only bodyId "b1" set gives
        // {"type":"T","bodyId":"b1"}, where T is whatever getType returns.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns the fixed name whatever criteria are set, so it shows none of the search's content;
     * toJson gives the full content.
     */
    @Override
    public String toString() {
        return "recordingSearch";
    }
}
