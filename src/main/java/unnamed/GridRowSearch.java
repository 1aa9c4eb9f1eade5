/*
 * Holds the parameters of a grid row search as a JSON-backed model and converts them in both
 * directions. A new instance starts with empty lists and null scalars. Callers fill it either
 * through the few setters and add methods or by letting populate read a Dict, and toJson then
 * writes back only what is set. populate and toJson visit the same wire keys in the same order, so
 * a field added to one needs a matching entry in the other under the same key. Nested models such
 * as credits, lineups and templates are built through JsonModel.fromDict on read and write
 * themselves through their own toJson.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class GridRowSearch
    extends JsonModel
{

    /**
     * List fields hold keys that may repeat on the wire. Each list is created empty by the
     * constructor, and toJson writes a list only when it has at least one entry, so an empty list
     * and a missing key produce the same output.
     */
    private ArrayList<String> categoryIds;
    private ArrayList<String> collectionIds;
    /**
     * Filled from the collectionType key, with each string converted by ContentType.fromName
     * before it is stored.
     */
    private ArrayList<ContentType> collectionTypes;
    private ArrayList<String> contentIds;
    /**
     * Each Credit is built from a nested Dict on read and written back through its own toJson, not
     * quoted by this class.
     */
    private ArrayList<Credit> credits;
    private ArrayList<ClientDeviceType> deviceTypes;
    private ArrayList<String> excludeCollectionIds;
    private ArrayList<String> excludeContentIds;
    private ArrayList<MetadataType> fieldSetIds;
    /**
     * Uses the wire key groupBy, not the field name, in both populate and toJson; entries pass
     * through escapeJson on output.
     */
    private ArrayList<String> groupByValues;
    /**
     * Uses the wire key includePurchasableFrom; each string becomes a ClientType through
     * ClientType.fromString.
     */
    private ArrayList<ClientType> purchasableFromList;
    private ArrayList<Lineup> lineups;
    private ArrayList<String> notCategoryIds;
    private ArrayList<String> notes;
    private ArrayList<ParentalRating> omitMpaaRatings;
    private ArrayList<TvRating> omitTvRatings;
    /**
     * Keeps insertion order: entries from addOrderBy and from populate are appended in whatever
     * order those calls run, and toJson writes them in that order.
     */
    private ArrayList<String> orderBys;
    private ArrayList<String> partnerOfferIds;
    private ArrayList<ResponseTemplate> responseTemplates;
    private ArrayList<ConnectionType> streamableOnConnectionTypes;
    private ArrayList<ClientDeviceType> streamableOnDeviceTypes;
    /**
     * Holds raw Dict objects taken directly from the transportSubset key, with no conversion into
     * a model; toJson writes them through JsonModel.serialize.
     */
    private ArrayList<Dict> transportSubsets;
    private ArrayList<TransportType> transportTypes;
    /**
     * Scalar fields use wrapper types so that null can mean not set. toJson skips every null
     * scalar, and populate leaves a scalar untouched when its key is missing.
     */
    private String accountId;
    private String accountPartnerId;
    private Boolean advancedKeyword;
    private String anchorChannel;
    /**
     * Nested model read through fromDict and written as a full object through its own toJson.
     */
    private ChannelIdentifier anchorChannelIdentifier;
    private String assetId;
    private String bodyId;
    private String channelId;
    /**
     * Written as a bare number, unlike the quoted Boolean and text fields.
     */
    private Integer count;
    private CreditType creditKeywordRole;
    private String creditKeyword;
    private String correlatedCollectionId;
    private String descriptionKeyword;
    private String descriptionPrefix;
    private String descriptionLanguage;
    private Integer episodeNum;
    /**
     * Travels on the wire under the short key ei, both when read and when written.
     */
    private Boolean episodeIdentifier;
    private Boolean episodic;
    private ItemAttribute fallbackImageObjectType;
    private Boolean flattenGroups;
    private ResponseFormat format;
    private Boolean hasCorrelatedCollections;
    private Boolean hdtv;
    /**
     * Typed as the base JsonModel, so any model that fromDict returns is accepted here and written
     * through its own toJson.
     */
    private JsonModel idSetSource;
    private Boolean includeAdult;
    private Boolean includeCreditsInKeywordSearch;
    private Boolean includeMissingDependentObjects;
    private Boolean includeOverridingCollections;
    private Boolean includeOverridingContent;
    private Boolean includeUnavailableChannels;
    private Boolean isAdult;
    private Boolean isBlocked;
    private Boolean isEntitled;
    private Boolean isFavorite;
    private Boolean isReceived;
    private Boolean isSuggested;
    private String keyword;
    private DetailLevel levelOfDetail;
    /**
     * Date bounds are read through getTime2 and written as quoted text produced by
     * DateUtils.formatDateTime.
     */
    private Date maxAvailableStartTime;
    private Date maxCreateDate;
    private Date maxEndTime;
    private ParentalRating maxMpaaRating;
    /**
     * Prices are kept as strings and written quoted exactly as stored, with no parsing and no
     * escapeJson.
     */
    private String maxPrice;
    private Date maxStartTime;
    /**
     * Offsets are plain Integers written without quotes, unlike the Date bounds around them.
     */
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
    /**
     * Converted from its wire string by ServerType.fromString.
     */
    private ServerType namespace;
    private Integer offset;
    private String partnerAssetId;
    private String partnerCollectionId;
    private String partnerContentId;
    private String partnerId;
    private Boolean preview;
    private Boolean repeat;
    private Boolean searchable;
    private Integer seasonNumber;
    private String shortTitle;
    private Boolean skipPartnerExclusion;
    private String snapshotVersion;
    private Date startTime;
    private String subtitle;
    private String subtitleKeyword;
    private String subtitlePrefix;
    private String title;
    private String titleKeyword;
    private String titlePrefix;
    private Boolean unreceivedChannelsOnly;
    private String url;
    private Boolean useAnchorOperation;
    private Boolean useLineup;
    /**
     * Declared last, but read and written between categoryId and channelId, because both methods
     * follow key order rather than field order.
     */
    private Channel channel;

    /**
     * Passes the type name to JsonModel and creates every list up front, so populate, the add
     * methods and toJson can call add and size without null checks. Every scalar field stays null
     * until a setter or populate assigns it.
     */
    public GridRowSearch() {
        super("gridRowSearch");
        categoryIds = new ArrayList<String>();
        collectionIds = new ArrayList<String>();
        collectionTypes = new ArrayList<ContentType>();
        contentIds = new ArrayList<String>();
        credits = new ArrayList<Credit>();
        deviceTypes = new ArrayList<ClientDeviceType>();
        excludeCollectionIds = new ArrayList<String>();
        excludeContentIds = new ArrayList<String>();
        fieldSetIds = new ArrayList<MetadataType>();
        groupByValues = new ArrayList<String>();
        purchasableFromList = new ArrayList<ClientType>();
        lineups = new ArrayList<Lineup>();
        notCategoryIds = new ArrayList<String>();
        notes = new ArrayList<String>();
        omitMpaaRatings = new ArrayList<ParentalRating>();
        omitTvRatings = new ArrayList<TvRating>();
        orderBys = new ArrayList<String>();
        partnerOfferIds = new ArrayList<String>();
        responseTemplates = new ArrayList<ResponseTemplate>();
        streamableOnConnectionTypes = new ArrayList<ConnectionType>();
        streamableOnDeviceTypes = new ArrayList<ClientDeviceType>();
        transportSubsets = new ArrayList<Dict>();
        transportTypes = new ArrayList<TransportType>();
    }

    /**
     * Replaces any identifier read earlier. Passing null removes the anchorChannelIdentifier key
     * from toJson output.
     */
    public void setAnchorChannelIdentifier(ChannelIdentifier aChannelIdentifier) {
        anchorChannelIdentifier = aChannelIdentifier;
    }

    /**
     * Replaces the stored value. Null drops bodyId from the output; otherwise it is written quoted
     * as given.
     */
    public void setBodyId(String aBodyId) {
        bodyId = aBodyId;
    }

    /**
     * count is written without quotes, so a value of 50 appears as "count":50. Null omits the key.
     */
    public void setCount(Integer aCount) {
        count = aCount;
    }

    /**
     * The isEntitled, isFavorite and isReceived setters store a Boolean that toJson writes between
     * quotes. Null leaves the key out altogether, which is different from false.
     */
    public void setIsEntitled(Boolean aIsEntitled) {
        isEntitled = aIsEntitled;
    }

    public void setIsFavorite(Boolean aIsFavorite) {
        isFavorite = aIsFavorite;
    }

    public void setIsReceived(Boolean aIsReceived) {
        isReceived = aIsReceived;
    }

    /**
     * Keeps the given Date reference rather than a copy, so later changes to that Date object show
     * up in the next toJson.
     */
    public void setMaxStartTime(Date aMaxStartTime) {
        maxStartTime = aMaxStartTime;
    }

    /**
     * Paired with maxStartTime as the other end of a time window. Each is formatted on its own by
     * DateUtils.formatDateTime when written.
     */
    public void setMinEndTime(Date aMinEndTime) {
        minEndTime = aMinEndTime;
    }

    /**
     * Written as a bare number next to count. Null omits it, so the output then carries no offset
     * entry at all.
     */
    public void setOffset(Integer aOffset) {
        offset = aOffset;
    }

    /**
     * Appends and never replaces. Repeated calls build the orderBy array in call order, and
     * entries from populate land before or after these depending on which ran first.
     */
    public void addOrderBy(String aOrderBy) {
        orderBys.add(aOrderBy);
    }

    /**
     * Appends a template that toJson later writes through the template's own toJson. A null entry
     * makes toJson throw NullPointerException at that point.
     */
    public void addResponseTemplate(ResponseTemplate aResponseTemplate) {
        responseTemplates.add(aResponseTemplate);
    }

    /**
     * Copies each key present in json into this object. For a single-valued key it checks countOf
     * and reads index 0, so extra occurrences are ignored and a missing key leaves the field as it
     * was. For a repeated key it loops over every index and appends, so the lists grow on top of
     * what they already hold. Example: two categoryId values "a" and "b" add both, in that order,
     * while two accountId values keep only the first.
     */
    @Override
    void populate(Dict json) {
        // Every loop below reuses i and ii: ii holds the occurrence count of the current key and i
        // the index being read.
        int i, ii;

        // The countOf check means getString is only called at index 0 when the key exists at least
        // once.
        if (json.countOf("accountId") > 0) {
            accountId = json.getString("accountId", 0);
        }
        if (json.countOf("accountPartnerId") > 0) {
            accountPartnerId = json.getString("accountPartnerId", 0);
        }
        if (json.countOf("advancedKeyword") > 0) {
            advancedKeyword = json.getBoolean("advancedKeyword", 0);
        }
        if (json.countOf("anchorChannel") > 0) {
            anchorChannel = json.getString("anchorChannel", 0);
        }
        if (json.countOf("anchorChannelIdentifier") > 0) {
            // The nested Dict goes through JsonModel.fromDict and a cast. If fromDict returns
            // another model class, the cast throws ClassCastException and populate stops, leaving
            // the fields handled earlier already set.
            anchorChannelIdentifier = (ChannelIdentifier)JsonModel.fromDict(json.getDict("anchorChannelIdentifier", 0), 11);
        }
        if (json.countOf("assetId") > 0) {
            assetId = json.getString("assetId", 0);
        }
        if (json.countOf("bodyId") > 0) {
            bodyId = json.getString("bodyId", 0);
        }
        // The count is read once into ii and reused as the loop bound. With zero occurrences
        // nothing is added and the list keeps its current entries.
        ii = json.countOf("categoryId");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                categoryIds.add(json.getString("categoryId", i));
            }
        }
        if (json.countOf("channel") > 0) {
            // Built and cast the same way as anchorChannelIdentifier, and written in the same key
            // position by toJson.
            channel = (Channel)JsonModel.fromDict(json.getDict("channel", 0), 11);
        }
        if (json.countOf("channelId") > 0) {
            channelId = json.getString("channelId", 0);
        }
        ii = json.countOf("collectionId");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                collectionIds.add(json.getString("collectionId", i));
            }
        }
        ii = json.countOf("collectionType");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // Each string is mapped through ContentType.fromName before storage, so the list
                // holds converted values rather than wire text.
                collectionTypes.add(ContentType.fromName(json.getString("collectionType", i)));
            }
        }
        ii = json.countOf("contentId");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                contentIds.add(json.getString("contentId", i));
            }
        }
        if (json.countOf("correlatedCollectionId") > 0) {
            correlatedCollectionId = json.getString("correlatedCollectionId", 0);
        }
        if (json.countOf("count") > 0) {
            // Read with getInt and boxed into the Integer field; toJson writes it back unquoted.
            count = json.getInt("count", 0);
        }
        ii = json.countOf("credit");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // One Credit per occurrence, each built from its own nested Dict at index i.
                credits.add((Credit)JsonModel.fromDict(json.getDict("credit", i), 11));
            }
        }
        if (json.countOf("creditKeyword") > 0) {
            creditKeyword = json.getString("creditKeyword", 0);
        }
        if (json.countOf("creditKeywordRole") > 0) {
            // The role is converted by CreditType.fromName, while the keyword itself stays a plain
            // string.
            creditKeywordRole = CreditType.fromName(json.getString("creditKeywordRole", 0));
        }
        if (json.countOf("descriptionKeyword") > 0) {
            descriptionKeyword = json.getString("descriptionKeyword", 0);
        }
        if (json.countOf("descriptionLanguage") > 0) {
            descriptionLanguage = json.getString("descriptionLanguage", 0);
        }
        if (json.countOf("descriptionPrefix") > 0) {
            descriptionPrefix = json.getString("descriptionPrefix", 0);
        }
        ii = json.countOf("deviceType");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // The same ClientDeviceType.fromName conversion is used for streamableOnDeviceType
                // further down.
                deviceTypes.add(ClientDeviceType.fromName(json.getString("deviceType", i)));
            }
        }
        // The wire key ei fills episodeIdentifier; toJson writes it back under ei as well.
        if (json.countOf("ei") > 0) {
            episodeIdentifier = json.getBoolean("ei", 0);
        }
        if (json.countOf("episodeNum") > 0) {
            episodeNum = json.getInt("episodeNum", 0);
        }
        if (json.countOf("episodic") > 0) {
            episodic = json.getBoolean("episodic", 0);
        }
        ii = json.countOf("excludeCollectionId");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                excludeCollectionIds.add(json.getString("excludeCollectionId", i));
            }
        }
        ii = json.countOf("excludeContentId");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                excludeContentIds.add(json.getString("excludeContentId", i));
            }
        }
        if (json.countOf("fallbackImageObjectType") > 0) {
            // Uses ItemAttribute.fromWireName, a different converter name from the other enum
            // lookups in this method.
            fallbackImageObjectType = ItemAttribute.fromWireName(json.getString("fallbackImageObjectType", 0));
        }
        ii = json.countOf("fieldSetId");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // Each fieldSetId string is converted through MetadataType.fromString.
                fieldSetIds.add(MetadataType.fromString(json.getString("fieldSetId", i)));
            }
        }
        if (json.countOf("flattenGroups") > 0) {
            flattenGroups = json.getBoolean("flattenGroups", 0);
        }
        if (json.countOf("format") > 0) {
            // The single format value is converted through ResponseFormat.fromString.
            format = ResponseFormat.fromString(json.getString("format", 0));
        }
        ii = json.countOf("groupBy");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // Stored as raw strings under the field groupByValues.
                groupByValues.add(json.getString("groupBy", i));
            }
        }
        if (json.countOf("hasCorrelatedCollections") > 0) {
            hasCorrelatedCollections = json.getBoolean("hasCorrelatedCollections", 0);
        }
        if (json.countOf("hdtv") > 0) {
            hdtv = json.getBoolean("hdtv", 0);
        }
        if (json.countOf("idSetSource") > 0) {
            // Cast only to JsonModel, so whatever model fromDict builds is kept without a narrower
            // type check.
            idSetSource = (JsonModel)JsonModel.fromDict(json.getDict("idSetSource", 0), 11);
        }
        if (json.countOf("includeAdult") > 0) {
            includeAdult = json.getBoolean("includeAdult", 0);
        }
        if (json.countOf("includeCreditsInKeywordSearch") > 0) {
            includeCreditsInKeywordSearch = json.getBoolean("includeCreditsInKeywordSearch", 0);
        }
        if (json.countOf("includeMissingDependentObjects") > 0) {
            includeMissingDependentObjects = json.getBoolean("includeMissingDependentObjects", 0);
        }
        if (json.countOf("includeOverridingCollections") > 0) {
            includeOverridingCollections = json.getBoolean("includeOverridingCollections", 0);
        }
        if (json.countOf("includeOverridingContent") > 0) {
            includeOverridingContent = json.getBoolean("includeOverridingContent", 0);
        }
        ii = json.countOf("includePurchasableFrom");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // The key includePurchasableFrom fills purchasableFromList, one ClientType per
                // occurrence.
                purchasableFromList.add(ClientType.fromString(json.getString("includePurchasableFrom", i)));
            }
        }
        if (json.countOf("includeUnavailableChannels") > 0) {
            includeUnavailableChannels = json.getBoolean("includeUnavailableChannels", 0);
        }
        if (json.countOf("isAdult") > 0) {
            isAdult = json.getBoolean("isAdult", 0);
        }
        if (json.countOf("isBlocked") > 0) {
            isBlocked = json.getBoolean("isBlocked", 0);
        }
        if (json.countOf("isEntitled") > 0) {
            isEntitled = json.getBoolean("isEntitled", 0);
        }
        if (json.countOf("isFavorite") > 0) {
            isFavorite = json.getBoolean("isFavorite", 0);
        }
        if (json.countOf("isReceived") > 0) {
            isReceived = json.getBoolean("isReceived", 0);
        }
        if (json.countOf("isSuggested") > 0) {
            isSuggested = json.getBoolean("isSuggested", 0);
        }
        if (json.countOf("keyword") > 0) {
            keyword = json.getString("keyword", 0);
        }
        if (json.countOf("levelOfDetail") > 0) {
            // Converted through DetailLevel.fromLabel.
            levelOfDetail = DetailLevel.fromLabel(json.getString("levelOfDetail", 0));
        }
        ii = json.countOf("lineup");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // One Lineup per occurrence, built and cast the same way as the credits.
                lineups.add((Lineup)JsonModel.fromDict(json.getDict("lineup", i), 11));
            }
        }
        if (json.countOf("maxAvailableStartTime") > 0) {
            // Each time value from getTime2 is wrapped in a new Date, so every bound gets its own
            // Date object.
            maxAvailableStartTime = new Date(json.getTime2("maxAvailableStartTime", 0));
        }
        if (json.countOf("maxCreateDate") > 0) {
            maxCreateDate = new Date(json.getTime2("maxCreateDate", 0));
        }
        if (json.countOf("maxEndTime") > 0) {
            maxEndTime = new Date(json.getTime2("maxEndTime", 0));
        }
        if (json.countOf("maxMpaaRating") > 0) {
            // Ratings are converted through ParentalRating.fromString for the single maximum here
            // and for each omitMpaaRating entry below.
            maxMpaaRating = ParentalRating.fromString(json.getString("maxMpaaRating", 0));
        }
        if (json.countOf("maxPrice") > 0) {
            // Prices are read as strings, so no numeric conversion or range check happens here.
            maxPrice = json.getString("maxPrice", 0);
        }
        if (json.countOf("maxStartTime") > 0) {
            maxStartTime = new Date(json.getTime2("maxStartTime", 0));
        }
        if (json.countOf("maxStartTimeOffset") > 0) {
            // Offsets are read with getInt, unlike the absolute times, which go through getTime2.
            maxStartTimeOffset = json.getInt("maxStartTimeOffset", 0);
        }
        if (json.countOf("maxTvRating") > 0) {
            maxTvRating = TvRating.fromString(json.getString("maxTvRating", 0));
        }
        if (json.countOf("maxUpdateDate") > 0) {
            maxUpdateDate = new Date(json.getTime2("maxUpdateDate", 0));
        }
        if (json.countOf("mimeSubtype") > 0) {
            mimeSubtype = json.getString("mimeSubtype", 0);
        }
        if (json.countOf("mimeTopLevelType") > 0) {
            mimeTopLevelType = json.getString("mimeTopLevelType", 0);
        }
        if (json.countOf("minAvailableEndTime") > 0) {
            minAvailableEndTime = new Date(json.getTime2("minAvailableEndTime", 0));
        }
        if (json.countOf("minCreateDate") > 0) {
            minCreateDate = new Date(json.getTime2("minCreateDate", 0));
        }
        if (json.countOf("minEndTime") > 0) {
            minEndTime = new Date(json.getTime2("minEndTime", 0));
        }
        if (json.countOf("minEndTimeOffset") > 0) {
            minEndTimeOffset = json.getInt("minEndTimeOffset", 0);
        }
        if (json.countOf("minPrice") > 0) {
            minPrice = json.getString("minPrice", 0);
        }
        if (json.countOf("minStartTime") > 0) {
            minStartTime = new Date(json.getTime2("minStartTime", 0));
        }
        if (json.countOf("minUpdateDate") > 0) {
            minUpdateDate = new Date(json.getTime2("minUpdateDate", 0));
        }
        if (json.countOf("movieYear") > 0) {
            movieYear = json.getInt("movieYear", 0);
        }
        // Converted through ServerType.fromString.
        if (json.countOf("namespace") > 0) {
            namespace = ServerType.fromString(json.getString("namespace", 0));
        }
        ii = json.countOf("notCategoryId");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                notCategoryIds.add(json.getString("notCategoryId", i));
            }
        }
        ii = json.countOf("note");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                notes.add(json.getString("note", i));
            }
        }
        if (json.countOf("offset") > 0) {
            offset = json.getInt("offset", 0);
        }
        ii = json.countOf("omitMpaaRating");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // One converted rating per occurrence. The same value may appear more than once,
                // since entries are only appended.
                omitMpaaRatings.add(ParentalRating.fromString(json.getString("omitMpaaRating", i)));
            }
        }
        ii = json.countOf("omitTvRating");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                omitTvRatings.add(TvRating.fromString(json.getString("omitTvRating", i)));
            }
        }
        ii = json.countOf("orderBy");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // These entries follow any already added through addOrderBy before populate ran.
                orderBys.add(json.getString("orderBy", i));
            }
        }
        if (json.countOf("partnerAssetId") > 0) {
            partnerAssetId = json.getString("partnerAssetId", 0);
        }
        if (json.countOf("partnerCollectionId") > 0) {
            partnerCollectionId = json.getString("partnerCollectionId", 0);
        }
        if (json.countOf("partnerContentId") > 0) {
            partnerContentId = json.getString("partnerContentId", 0);
        }
        if (json.countOf("partnerId") > 0) {
            partnerId = json.getString("partnerId", 0);
        }
        ii = json.countOf("partnerOfferId");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                partnerOfferIds.add(json.getString("partnerOfferId", i));
            }
        }
        if (json.countOf("preview") > 0) {
            preview = json.getBoolean("preview", 0);
        }
        if (json.countOf("repeat") > 0) {
            repeat = json.getBoolean("repeat", 0);
        }
        ii = json.countOf("responseTemplate");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // Templates read here join any added earlier through addResponseTemplate.
                responseTemplates.add((ResponseTemplate)JsonModel.fromDict(json.getDict("responseTemplate", i), 11));
            }
        }
        if (json.countOf("searchable") > 0) {
            searchable = json.getBoolean("searchable", 0);
        }
        if (json.countOf("seasonNumber") > 0) {
            seasonNumber = json.getInt("seasonNumber", 0);
        }
        if (json.countOf("shortTitle") > 0) {
            shortTitle = json.getString("shortTitle", 0);
        }
        if (json.countOf("skipPartnerExclusion") > 0) {
            skipPartnerExclusion = json.getBoolean("skipPartnerExclusion", 0);
        }
        if (json.countOf("snapshotVersion") > 0) {
            snapshotVersion = json.getString("snapshotVersion", 0);
        }
        if (json.countOf("startTime") > 0) {
            // Read like the other times through getTime2, but it is a single point rather than one
            // end of a window.
            startTime = new Date(json.getTime2("startTime", 0));
        }
        ii = json.countOf("streamableOnConnectionType");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // Each connection type string is converted through ConnectionType.fromName.
                streamableOnConnectionTypes.add(ConnectionType.fromName(json.getString("streamableOnConnectionType", i)));
            }
        }
        ii = json.countOf("streamableOnDeviceType");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                streamableOnDeviceTypes.add(ClientDeviceType.fromName(json.getString("streamableOnDeviceType", i)));
            }
        }
        if (json.countOf("subtitle") > 0) {
            subtitle = json.getString("subtitle", 0);
        }
        if (json.countOf("subtitleKeyword") > 0) {
            subtitleKeyword = json.getString("subtitleKeyword", 0);
        }
        if (json.countOf("subtitlePrefix") > 0) {
            subtitlePrefix = json.getString("subtitlePrefix", 0);
        }
        if (json.countOf("title") > 0) {
            title = json.getString("title", 0);
        }
        if (json.countOf("titleKeyword") > 0) {
            titleKeyword = json.getString("titleKeyword", 0);
        }
        if (json.countOf("titlePrefix") > 0) {
            titlePrefix = json.getString("titlePrefix", 0);
        }
        ii = json.countOf("transportSubset");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // Stored as the raw Dict returned by getDict, with no fromDict call.
                transportSubsets.add(json.getDict("transportSubset", i));
            }
        }
        ii = json.countOf("transportType");
        if (ii > 0) {
            for (i = 0; i < ii; i++) {
                // Each transport type string is converted through TransportType.fromString.
                transportTypes.add(TransportType.fromString(json.getString("transportType", i)));
            }
        }
        if (json.countOf("unreceivedChannelsOnly") > 0) {
            unreceivedChannelsOnly = json.getBoolean("unreceivedChannelsOnly", 0);
        }
        if (json.countOf("url") > 0) {
            url = json.getString("url", 0);
        }
        if (json.countOf("useAnchorOperation") > 0) {
            useAnchorOperation = json.getBoolean("useAnchorOperation", 0);
        }
        if (json.countOf("useLineup") > 0) {
            // Last key handled, matching the final field written by toJson.
            useLineup = json.getBoolean("useLineup", 0);
        }
    }

    /**
     * Builds the JSON text by hand in one StringBuilder. The object always opens with the type
     * entry, so every later field can start with a comma without checking whether it is the first.
     * Scalars are skipped when null and lists when empty. Text is quoted, some of it after
     * escapeJson; Integers are written bare; Booleans, enums and formatted dates are written
     * inside quotes. Example: count 20, offset 0 and one orderBy "x" give
     * {"type":"…","count":20,"offset":0,"orderBy":["x"]}.
     */
    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        int i, ii;
        boolean first;
        // The type tag comes from getType(); every branch below appends after this opening entry.
        builder.append("{\"type\":\"" + getType() + "\"");
        if (accountId != null) {
            builder.append(",");
            builder.append("\"accountId\":\"").append(accountId).append('"');
        }
        if (accountPartnerId != null) {
            builder.append(",");
            builder.append("\"accountPartnerId\":\"").append(accountPartnerId).append('"');
        }
        if (advancedKeyword != null) {
            builder.append(",");
            // Boolean fields are appended between quotes, so true is written as "true"; populate
            // reads them back through getBoolean.
            builder.append("\"advancedKeyword\":\"").append(advancedKeyword).append('"');
        }
        if (anchorChannel != null) {
            builder.append(",");
            builder.append("\"anchorChannel\":\"").append(anchorChannel).append('"');
        }
        if (anchorChannelIdentifier != null) {
            builder.append(",");
            // Nested models write a complete object of their own, so no quotes are added around
            // them here.
            builder.append("\"anchorChannelIdentifier\":").append(anchorChannelIdentifier.toJson());
        }
        if (assetId != null) {
            builder.append(",");
            builder.append("\"assetId\":\"").append(assetId).append('"');
        }
        if (bodyId != null) {
            builder.append(",");
            builder.append("\"bodyId\":\"").append(bodyId).append('"');
        }
        // Array pattern used throughout: open with the key and a bracket, put a comma before every
        // element except the first by means of the first flag, then close the bracket. With
        // categoryIds ["a","b"] this appends ,"categoryId":["a","b"].
        ii = categoryIds.size();
        if (ii > 0) {
            builder.append(",\"categoryId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    // StringBuilder.append returns the same builder, so assigning its result back
                    // keeps builder pointing at the one object being filled.
                    builder = builder.append(",");
                }
                builder.append('"').append(categoryIds.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (channel != null) {
            builder.append(",");
            builder.append("\"channel\":").append(channel.toJson());
        }
        if (channelId != null) {
            builder.append(",");
            builder.append("\"channelId\":\"").append(channelId).append('"');
        }
        ii = collectionIds.size();
        if (ii > 0) {
            builder.append(",\"collectionId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(collectionIds.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        ii = collectionTypes.size();
        if (ii > 0) {
            builder.append(",\"collectionType\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // Enum values go through StringBuilder.append(Object), which uses their
                // toString(), and are then wrapped in quotes.
                builder.append('"').append(collectionTypes.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        ii = contentIds.size();
        if (ii > 0) {
            builder.append(",\"contentId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(contentIds.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (correlatedCollectionId != null) {
            builder.append(",");
            builder.append("\"correlatedCollectionId\":\"").append(correlatedCollectionId).append('"');
        }
        if (count != null) {
            builder.append(",");
            // Integer fields go in without quotes, for example count 25 gives ,"count":25.
            builder.append("\"count\":").append(count);
        }
        ii = credits.size();
        if (ii > 0) {
            builder.append(",\"credit\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // Each Credit supplies its own object text, so array elements here are objects
                // rather than strings.
                builder.append(credits.get(i).toJson());
                first = false;
            }
            builder = builder.append("]");
        }
        if (creditKeyword != null) {
            builder.append(",");
            // Free-text search terms pass through escapeJson before they are wrapped in quotes.
            builder.append("\"creditKeyword\":\"").append(escapeJson(creditKeyword)).append('"');
        }
        if (creditKeywordRole != null) {
            builder.append(",");
            builder.append("\"creditKeywordRole\":\"").append(creditKeywordRole).append('"');
        }
        if (descriptionKeyword != null) {
            builder.append(",");
            builder.append("\"descriptionKeyword\":\"").append(escapeJson(descriptionKeyword)).append('"');
        }
        if (descriptionLanguage != null) {
            builder.append(",");
            builder.append("\"descriptionLanguage\":\"").append(escapeJson(descriptionLanguage)).append('"');
        }
        if (descriptionPrefix != null) {
            builder.append(",");
            builder.append("\"descriptionPrefix\":\"").append(escapeJson(descriptionPrefix)).append('"');
        }
        ii = deviceTypes.size();
        if (ii > 0) {
            builder.append(",\"deviceType\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(deviceTypes.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (episodeIdentifier != null) {
            builder.append(",");
            // Written under the short key ei, matching what populate reads.
            builder.append("\"ei\":\"").append(episodeIdentifier).append('"');
        }
        if (episodeNum != null) {
            builder.append(",");
            builder.append("\"episodeNum\":").append(episodeNum);
        }
        if (episodic != null) {
            builder.append(",");
            builder.append("\"episodic\":\"").append(episodic).append('"');
        }
        ii = excludeCollectionIds.size();
        if (ii > 0) {
            builder.append(",\"excludeCollectionId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(excludeCollectionIds.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        ii = excludeContentIds.size();
        if (ii > 0) {
            builder.append(",\"excludeContentId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(excludeContentIds.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (fallbackImageObjectType != null) {
            builder.append(",");
            builder.append("\"fallbackImageObjectType\":\"").append(fallbackImageObjectType).append('"');
        }
        ii = fieldSetIds.size();
        if (ii > 0) {
            builder.append(",\"fieldSetId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(fieldSetIds.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (flattenGroups != null) {
            builder.append(",");
            builder.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
        }
        if (format != null) {
            builder.append(",");
            builder.append("\"format\":\"").append(format).append('"');
        }
        ii = groupByValues.size();
        if (ii > 0) {
            builder.append(",\"groupBy\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // groupBy entries are escaped one by one inside the array loop.
                builder.append('"').append(escapeJson(groupByValues.get(i))).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (hasCorrelatedCollections != null) {
            builder.append(",");
            builder.append("\"hasCorrelatedCollections\":\"").append(hasCorrelatedCollections).append('"');
        }
        if (hdtv != null) {
            builder.append(",");
            builder.append("\"hdtv\":\"").append(hdtv).append('"');
        }
        if (idSetSource != null) {
            builder.append(",");
            // idSetSource writes itself through whatever toJson its model class defines.
            builder.append("\"idSetSource\":").append(idSetSource.toJson());
        }
        if (includeAdult != null) {
            builder.append(",");
            builder.append("\"includeAdult\":\"").append(includeAdult).append('"');
        }
        if (includeCreditsInKeywordSearch != null) {
            builder.append(",");
            builder.append("\"includeCreditsInKeywordSearch\":\"").append(includeCreditsInKeywordSearch).append('"');
        }
        if (includeMissingDependentObjects != null) {
            builder.append(",");
            builder.append("\"includeMissingDependentObjects\":\"").append(includeMissingDependentObjects).append('"');
        }
        if (includeOverridingCollections != null) {
            builder.append(",");
            builder.append("\"includeOverridingCollections\":\"").append(includeOverridingCollections).append('"');
        }
        if (includeOverridingContent != null) {
            builder.append(",");
            builder.append("\"includeOverridingContent\":\"").append(includeOverridingContent).append('"');
        }
        ii = purchasableFromList.size();
        if (ii > 0) {
            // Written under includePurchasableFrom, the key populate reads, not under the field
            // name.
            builder.append(",\"includePurchasableFrom\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(purchasableFromList.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (includeUnavailableChannels != null) {
            builder.append(",");
            builder.append("\"includeUnavailableChannels\":\"").append(includeUnavailableChannels).append('"');
        }
        if (isAdult != null) {
            builder.append(",");
            builder.append("\"isAdult\":\"").append(isAdult).append('"');
        }
        if (isBlocked != null) {
            builder.append(",");
            builder.append("\"isBlocked\":\"").append(isBlocked).append('"');
        }
        if (isEntitled != null) {
            builder.append(",");
            builder.append("\"isEntitled\":\"").append(isEntitled).append('"');
        }
        if (isFavorite != null) {
            builder.append(",");
            builder.append("\"isFavorite\":\"").append(isFavorite).append('"');
        }
        if (isReceived != null) {
            builder.append(",");
            builder.append("\"isReceived\":\"").append(isReceived).append('"');
        }
        if (isSuggested != null) {
            builder.append(",");
            builder.append("\"isSuggested\":\"").append(isSuggested).append('"');
        }
        if (keyword != null) {
            builder.append(",");
            builder.append("\"keyword\":\"").append(escapeJson(keyword)).append('"');
        }
        if (levelOfDetail != null) {
            builder.append(",");
            builder.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        ii = lineups.size();
        if (ii > 0) {
            builder.append(",\"lineup\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // Lineups are written as nested objects, like credits and response templates.
                builder.append(lineups.get(i).toJson());
                first = false;
            }
            builder = builder.append("]");
        }
        if (maxAvailableStartTime != null) {
            builder.append(",");
            // Dates are formatted by DateUtils.formatDateTime and then quoted. The exact text
            // is whatever that method produces.
            builder.append("\"maxAvailableStartTime\":\"").append(DateUtils.formatDateTime(maxAvailableStartTime)).append('"');
        }
        if (maxCreateDate != null) {
            builder.append(",");
            builder.append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(maxCreateDate)).append('"');
        }
        if (maxEndTime != null) {
            builder.append(",");
            builder.append("\"maxEndTime\":\"").append(DateUtils.formatDateTime(maxEndTime)).append('"');
        }
        if (maxMpaaRating != null) {
            builder.append(",");
            builder.append("\"maxMpaaRating\":\"").append(maxMpaaRating).append('"');
        }
        if (maxPrice != null) {
            builder.append(",");
            // The price string is quoted exactly as held, so any formatting it has is passed
            // through unchanged.
            builder.append("\"maxPrice\":\"").append(maxPrice).append('"');
        }
        if (maxStartTime != null) {
            builder.append(",");
            builder.append("\"maxStartTime\":\"").append(DateUtils.formatDateTime(maxStartTime)).append('"');
        }
        if (maxStartTimeOffset != null) {
            builder.append(",");
            // Offsets stay numeric on output, in contrast to the formatted, quoted dates around
            // them.
            builder.append("\"maxStartTimeOffset\":").append(maxStartTimeOffset);
        }
        if (maxTvRating != null) {
            builder.append(",");
            builder.append("\"maxTvRating\":\"").append(maxTvRating).append('"');
        }
        if (maxUpdateDate != null) {
            builder.append(",");
            builder.append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('"');
        }
        if (mimeSubtype != null) {
            builder.append(",");
            // MIME parts are escaped the same way as the free-text fields.
            builder.append("\"mimeSubtype\":\"").append(escapeJson(mimeSubtype)).append('"');
        }
        if (mimeTopLevelType != null) {
            builder.append(",");
            builder.append("\"mimeTopLevelType\":\"").append(escapeJson(mimeTopLevelType)).append('"');
        }
        if (minAvailableEndTime != null) {
            builder.append(",");
            builder.append("\"minAvailableEndTime\":\"").append(DateUtils.formatDateTime(minAvailableEndTime)).append('"');
        }
        if (minCreateDate != null) {
            builder.append(",");
            builder.append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(minCreateDate)).append('"');
        }
        if (minEndTime != null) {
            builder.append(",");
            builder.append("\"minEndTime\":\"").append(DateUtils.formatDateTime(minEndTime)).append('"');
        }
        if (minEndTimeOffset != null) {
            builder.append(",");
            builder.append("\"minEndTimeOffset\":").append(minEndTimeOffset);
        }
        if (minPrice != null) {
            builder.append(",");
            builder.append("\"minPrice\":\"").append(minPrice).append('"');
        }
        if (minStartTime != null) {
            builder.append(",");
            builder.append("\"minStartTime\":\"").append(DateUtils.formatDateTime(minStartTime)).append('"');
        }
        if (minUpdateDate != null) {
            builder.append(",");
            builder.append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(minUpdateDate)).append('"');
        }
        if (movieYear != null) {
            builder.append(",");
            // movieYear is a bare number, so 1999 is written as "movieYear":1999.
            builder.append("\"movieYear\":").append(movieYear);
        }
        if (namespace != null) {
            builder.append(",");
            builder.append("\"namespace\":\"").append(namespace).append('"');
        }
        ii = notCategoryIds.size();
        if (ii > 0) {
            builder.append(",\"notCategoryId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(notCategoryIds.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        ii = notes.size();
        if (ii > 0) {
            builder.append(",\"note\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // Each note is escaped separately before it is quoted.
                builder.append('"').append(escapeJson(notes.get(i))).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (offset != null) {
            builder.append(",");
            // Written bare, so an offset of 0 still appears as "offset":0, because only null is
            // skipped.
            builder.append("\"offset\":").append(offset);
        }
        ii = omitMpaaRatings.size();
        if (ii > 0) {
            builder.append(",\"omitMpaaRating\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(omitMpaaRatings.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        ii = omitTvRatings.size();
        if (ii > 0) {
            builder.append(",\"omitTvRating\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(omitTvRatings.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        ii = orderBys.size();
        if (ii > 0) {
            builder.append(",\"orderBy\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // The orderBy entries appear in list order, so the call order of addOrderBy is
                // kept on the wire.
                builder.append('"').append(escapeJson(orderBys.get(i))).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (partnerAssetId != null) {
            builder.append(",");
            builder.append("\"partnerAssetId\":\"").append(escapeJson(partnerAssetId)).append('"');
        }
        if (partnerCollectionId != null) {
            builder.append(",");
            builder.append("\"partnerCollectionId\":\"").append(escapeJson(partnerCollectionId)).append('"');
        }
        if (partnerContentId != null) {
            builder.append(",");
            builder.append("\"partnerContentId\":\"").append(escapeJson(partnerContentId)).append('"');
        }
        if (partnerId != null) {
            builder.append(",");
            // partnerId is quoted as stored, while the partner asset, collection and content ids
            // above go through escapeJson.
            builder.append("\"partnerId\":\"").append(partnerId).append('"');
        }
        ii = partnerOfferIds.size();
        if (ii > 0) {
            builder.append(",\"partnerOfferId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(escapeJson(partnerOfferIds.get(i))).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (preview != null) {
            builder.append(",");
            builder.append("\"preview\":\"").append(preview).append('"');
        }
        if (repeat != null) {
            builder.append(",");
            builder.append("\"repeat\":\"").append(repeat).append('"');
        }
        ii = responseTemplates.size();
        if (ii > 0) {
            builder.append(",\"responseTemplate\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // Each template writes its own object. A null entry added through
                // addResponseTemplate makes this call throw.
                builder.append(responseTemplates.get(i).toJson());
                first = false;
            }
            builder = builder.append("]");
        }
        if (searchable != null) {
            builder.append(",");
            builder.append("\"searchable\":\"").append(searchable).append('"');
        }
        if (seasonNumber != null) {
            builder.append(",");
            builder.append("\"seasonNumber\":").append(seasonNumber);
        }
        if (shortTitle != null) {
            builder.append(",");
            builder.append("\"shortTitle\":\"").append(escapeJson(shortTitle)).append('"');
        }
        if (skipPartnerExclusion != null) {
            builder.append(",");
            builder.append("\"skipPartnerExclusion\":\"").append(skipPartnerExclusion).append('"');
        }
        if (snapshotVersion != null) {
            builder.append(",");
            // The snapshot version is treated as text and escaped before quoting.
            builder.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }
        if (startTime != null) {
            builder.append(",");
            // A single point in time formatted like the other date bounds.
            builder.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('"');
        }
        ii = streamableOnConnectionTypes.size();
        if (ii > 0) {
            builder.append(",\"streamableOnConnectionType\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(streamableOnConnectionTypes.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        ii = streamableOnDeviceTypes.size();
        if (ii > 0) {
            builder.append(",\"streamableOnDeviceType\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                builder.append('"').append(streamableOnDeviceTypes.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (subtitle != null) {
            builder.append(",");
            builder.append("\"subtitle\":\"").append(escapeJson(subtitle)).append('"');
        }
        if (subtitleKeyword != null) {
            builder.append(",");
            builder.append("\"subtitleKeyword\":\"").append(escapeJson(subtitleKeyword)).append('"');
        }
        if (subtitlePrefix != null) {
            builder.append(",");
            builder.append("\"subtitlePrefix\":\"").append(escapeJson(subtitlePrefix)).append('"');
        }
        if (title != null) {
            builder.append(",");
            builder.append("\"title\":\"").append(escapeJson(title)).append('"');
        }
        if (titleKeyword != null) {
            builder.append(",");
            builder.append("\"titleKeyword\":\"").append(escapeJson(titleKeyword)).append('"');
        }
        if (titlePrefix != null) {
            builder.append(",");
            builder.append("\"titlePrefix\":\"").append(escapeJson(titlePrefix)).append('"');
        }
        ii = transportSubsets.size();
        if (ii > 0) {
            builder.append(",\"transportSubset\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // The (Object) cast makes overload resolution pick the serialize signature that
                // takes Object, for each raw Dict.
                builder.append(JsonModel.serialize((Object) transportSubsets.get(i)));
                first = false;
            }
            builder = builder.append("]");
        }
        ii = transportTypes.size();
        if (ii > 0) {
            builder.append(",\"transportType\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (! first) {
                    builder = builder.append(",");
                }
                // Transport types are written through their toString(), each one in quotes.
                builder.append('"').append(transportTypes.get(i)).append('"');
                first = false;
            }
            builder = builder.append("]");
        }
        if (unreceivedChannelsOnly != null) {
            builder.append(",");
            builder.append("\"unreceivedChannelsOnly\":\"").append(unreceivedChannelsOnly).append('"');
        }
        if (url != null) {
            builder.append(",");
            // The url is escaped like the other text fields before it is quoted.
            builder.append("\"url\":\"").append(escapeJson(url)).append('"');
        }
        if (useAnchorOperation != null) {
            builder.append(",");
            builder.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
        }
        if (useLineup != null) {
            builder.append(",");
            // Last field written; the closing brace follows directly after it.
            builder.append("\"useLineup\":\"").append(useLineup).append('"');
        }
        // Closes the object and returns a new String, so later changes to this model do not alter
        // text that was already returned.
        return builder.append("}").toString();
    }

    /**
     * Returns a fixed name, the same text passed to the JsonModel constructor, whatever fields are
     * set; toJson is the method that reflects the contents.
     */
    @Override
    public String toString() {
        return "gridRowSearch";
    }
}
