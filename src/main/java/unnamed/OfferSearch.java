/*
 * Holds the filter, paging and output options of an offer search, and converts them both ways
 * between the project's key/value Dict form and a hand-built JSON string. populate reads each key
 * it names from a Dict into a typed field, using each enum's own converter, JsonModel.fromDict for
 * nested models and new Date for times. toJson walks the fields in a fixed order and writes only
 * those that carry a value. Scalars use null to mean "not set". List fields start empty and are
 * only ever appended to, so an empty list is skipped on output too. A search can be built from a
 * Dict through populate or piece by piece through the setters and add methods, and toJson can then
 * be called any number of times.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Search argument for offers.
 */
public class OfferSearch extends JsonModel {
    /**
     * ID of the account that owns the offers.
     */
    private String accountId;
    /**
     * ID of the partner account that owns the offers.
     */
    private String accountPartnerId;
    /**
     * Returns only offers that are active.
     */
    private Boolean active;
    /**
     * Flag indicating advanced processing of the keyword filter.
     */
    private Boolean advancedKeyword;
    /**
     * Matches the asset ID of the offer.
     */
    private String assetId;
    /**
     * Returns offers that have an audio track that matches the given language.
     */
    private String audioLanguage;
    /**
     * Returns only best-bet offers.
     */
    private Boolean bestBetsOnly;
    /**
     * Body ID to search with.
     */
    private String bodyId;
    /**
     * Returns offers with captions in the given language.
     */
    private String captionLanguage;
    /**
     * Max number of offers to return.
     */
    private Integer count;
    /**
     * The category IDs with which to filter the offers.
     */
    private ArrayList<String> categoryIds;
    /**
     * The channel to search offers in.
     */
    private Channel channel;
    /**
     * Collection IDs with which to filter the offers.
     */
    private ArrayList<String> collectionIds;
    /**
     * Types of collections to consider.
     */
    private ArrayList<CollectionType> collectionTypes;
    /**
     * Content IDs with which to filter the offers.
     */
    private ArrayList<String> contentIds;
    /**
     * The ID of a related collection.
     */
    private String correlatedCollectionId;
    /**
     * Credits on which to filter the offers.
     */
    private ArrayList<Credit> credits;
    /**
     * Searches for offers with a credit matching this string.
     */
    private String creditKeyword;
    /**
     * The credit role to which creditKeyword applies.
     */
    private CreditType creditKeywordRole;
    /**
     * Searches for offers with descriptions matching this string.
     */
    private String descriptionKeyword;
    /**
     * Match content with a description in the specified language.
     */
    private String descriptionLanguage;
    /**
     * Match descriptions that begin with the supplied string.
     */
    private String descriptionPrefix;
    /**
     * The device types for which the offers must be available.
     */
    private ArrayList<ClientDeviceType> deviceTypes;
    /**
     * Set only by populate, from the first "ei" entry, and written back by toJson under the same
     * key as a quoted "true" or "false". It has no setter, so inside this class only populate
     * changes it.
     */
    private Boolean ei;
    /**
     * Match using an episode number.
     */
    private Integer episodeNum;
    /**
     * Whether the offer should be episodic or not.
     */
    private Boolean episodic;
    /**
     * Exclude the given collections from search.
     */
    private ArrayList<String> excludeCollectionIds;
    /**
     * Exclude the given contents from search.
     */
    private ArrayList<String> excludeContentIds;
    /**
     * Exclude the given objects from search by objectIdAndType.
     */
    private ArrayList<Long> excludeObjectIdAndTypes;
    /**
     * IDs of partners to exclude.
     */
    private ArrayList<String> excludePartnerIds;
    /**
     * Fallback object type for image matching.
     */
    private ItemAttribute fallbackObjectType;
    /**
     * Filter by the favorite channels.
     */
    private Boolean favoriteChannelsOnly;
    /**
     * Field sets to include in the search results.
     */
    private ArrayList<MetadataType> fieldSetIds;
    /**
     * Whether to return grouped or flat results.
     */
    private Boolean flattenGroups;
    /**
     * Return response in the specified format.
     */
    private ResponseFormat format;
    /**
     * The attributes on which to group search results.
     */
    private ArrayList<String> groupBy;
    /**
     * Returns only offers for objects that have correlated collections.
     */
    private Boolean hasCorrelatedCollections;
    /**
     * High-definition filter.
     */
    private Boolean hdtv;
    /**
     * A set of IDs to use as a source for results.
     */
    private JsonModel idSetSource;
    /**
     * Ignore the availability window.
     */
    private Boolean ignoreAvailabilityWindow;
    /**
     * The image rulesets with which to modify results.
     */
    private ArrayList<ImageRuleset> imageRulesets;
    /**
     * Set to true to include adults-only objects in the search.
     */
    private Boolean includeAdult;
    /**
     * Whether credits are considered for a keyword search.
     */
    private Boolean includeCreditsInKeywordSearch;
    /**
     * Whether to include objects with missing dependent objects.
     */
    private Boolean includeMissingDependentObjects;
    /**
     * Include collections that were overridden.
     */
    private Boolean includeOverridingCollections;
    /**
     * Include content that was overridden.
     */
    private Boolean includeOverridingContent;
    /**
     * Include content that is purchasable from any of the supplied clients.
     */
    private ArrayList<ClientType> includePurchasableFrom;
    /**
     * If set, return only adult objects when true or non-adult objects when false.
     */
    private Boolean isAdult;
    /**
     * Filter on schedulable offers.
     */
    private Boolean isSchedulable;
    /**
     * Filter on suggested offers.
     */
    private Boolean isSuggested;
    /**
     * Searches for a keyword within the metadata fields.
     */
    private String keyword;
    /**
     * Requests response data with a specific level of detail.
     */
    private DetailLevel levelOfDetail;
    /**
     * Lineups to search by.
     */
    private ArrayList<Lineup> lineups;
    /**
     * Filter on the live state of the offer.
     */
    private AirType liveType;
    /**
     * The maximum date for availableStartTime.
     */
    private Date maxAvailableStartTime;
    /**
     * The maximum create date.
     */
    private Date maxCreateDate;
    /**
     * The maximum end time.
     */
    private Date maxEndTime;
    /**
     * The maximum MPAA rating to include in the search results.
     */
    private ParentalRating maxMpaaRating;
    /**
     * Maximum price of the offer.
     */
    private String maxPrice;
    /**
     * The maximum start time.
     */
    private Date maxStartTime;
    /**
     * The maximum start time offset.
     */
    private Integer maxStartTimeOffset;
    /**
     * The maximum TV rating.
     */
    private TvRating maxTvRating;
    /**
     * The maximum update date.
     */
    private Date maxUpdateDate;
    /**
     * Requested top-level mime-type.
     */
    private String mimeTopLevelType;
    /**
     * Requested mime-subtype.
     */
    private String mimeSubtype;
    /**
     * The minimum end time.
     */
    private Date minEndTime;
    /**
     * Minimum end time for availability.
     */
    private Date minAvailableEndTime;
    /**
     * The minimum create date.
     */
    private Date minCreateDate;
    /**
     * The minimum end time offset.
     */
    private Integer minEndTimeOffset;
    /**
     * Minimum price of the offer.
     */
    private String minPrice;
    /**
     * Minimum star rating.
     */
    private SpeedMultiplier minStarRating;
    /**
     * The minimum start time.
     */
    private Date minStartTime;
    /**
     * The minimum update date.
     */
    private Date minUpdateDate;
    /**
     * Release year of the movie.
     */
    private Integer movieYear;
    /**
     * The namespace of the search.
     */
    private ServerType namespace;
    /**
     * The category IDs to exclude from the results.
     */
    private ArrayList<String> notCategoryIds;
    /**
     * Notes with which to filter the offers.
     */
    private ArrayList<String> notes;
    /**
     * Specific objects to search from by combined ID and type.
     */
    private ArrayList<Long> objectIdAndTypes;
    /**
     * IDs of offers to return.
     */
    private ArrayList<String> offerIds;
    /**
     * The amount of records to offset for pagination.
     */
    private Integer offset;
    /**
     * Parental ratings to filter out from the search.
     */
    private ArrayList<ParentalRating> omitMpaaRating;
    /**
     * If set, do not use PGD images.
     */
    private Boolean omitPgdImages;
    /**
     * TV ratings to filter out from the search.
     */
    private ArrayList<TvRating> omitTvRating;
    /**
     * A list of fields to order by.
     */
    private ArrayList<String> orderBy;
    /**
     * The original year of airing.
     */
    private Integer originalAirYear;
    /**
     * The partner's asset ID.
     */
    private String partnerAssetId;
    /**
     * The partner's collection ID.
     */
    private String partnerCollectionId;
    /**
     * The partner's content ID.
     */
    private String partnerContentId;
    /**
     * ID of the partner that owns the offer.
     */
    private String partnerId;
    /**
     * Partner offer IDs of offers to return.
     */
    private ArrayList<String> partnerOfferIds;
    /**
     * Filter on preview offers.
     */
    private Boolean preview;
    /**
     * Filter by received channels
     */
    private Boolean receivedChannelsOnly;
    /**
     * Filter on repeats.
     */
    private Boolean repeat;
    /**
     * The requested number of objects in each group to return.
     */
    private Integer resolveCount;
    /**
     * The level of detail for resolved groups.
     */
    private DetailLevel resolveLevelOfDetail;
    /**
     * The object offset to resolve grouped results at
     */
    private Integer resolveOffset;
    /**
     * Response templates to use for the message.
     */
    private ArrayList<ResponseTemplate> responseTemplates;
    /**
     * Whether this search should only return historical offers.
     */
    private Boolean searchOnlyHistoricalOffers;
    /**
     * Filters on the searchable property of the offer.
     */
    private Boolean searchable;
    /**
     * Restricts the query by season number.
     */
    private Integer seasonNumber;
    /**
     * The short title of the offer.
     */
    private String shortTitle;
    /**
     * If set, skip the partner exclusion.
     */
    private Boolean skipPartnerExclusion;
    /**
     * The snapshot version with which to filter results.
     */
    private String snapshotVersion;
    /**
     * The start time.
     */
    private Date startTime;
    /**
     * Match content with a stripped subtitle prefix matching this string.
     */
    private String strippedSubtitlePrefix;
    /**
     * Match content with a stripped title prefix matching this string.
     */
    private String strippedTitlePrefix;
    /**
     * ID of a subscription to which the offer must belong.
     */
    private String subscriptionId;
    /**
     * The subtitle of the offer.
     */
    private String subtitle;
    /**
     * Searches for offers with subtitles matching this string.
     */
    private String subtitleKeyword;
    /**
     * Match subtitles that begin with the supplied string.
     */
    private String subtitlePrefix;
    /**
     * The title of the offer.
     */
    private String title;
    /**
     * Searches for offers with titles matching this string.
     */
    private String titleKeyword;
    /**
     * Returns titles that begin with the supplied string.
     */
    private String titlePrefix;
    /**
     * Transport subsets, kept as raw dictionaries.
     */
    private ArrayList<Dict> transportSubsets;
    /**
     * Return only offers of the specified transport types.
     */
    private ArrayList<TransportType> transportTypes;
    /**
     * Filter by unreceived channels
     */
    private Boolean unreceivedChannelsOnly;
    /**
     * The URL for this search.
     */
    private String url;
    /**
     * Use the anchor operation.
     */
    private Boolean useAnchorOperation;
    /**
     * If set, search body lineups.
     */
    private Boolean useBodyLineupSearch;
    /**
     * Search by lineups.
     */
    private Boolean useLineup;
    /**
     * Only return offers that are in the given wishlist
     */
    private String wishlistId;

    /**
     * Passes "offerSearch" to the JsonModel constructor and gives every list field its own empty
     * ArrayList. All scalar fields are left null, which toJson treats as absent, so a freshly
     * built search serializes to nothing but its type entry.
     */
    public OfferSearch() {
        super("offerSearch");
        // Every list is created here so that populate and the add methods can append without null
        // checks, and toJson can call size() directly. A list left null would throw
        // NullPointerException in both places.
        this.categoryIds = new ArrayList<String>();
        this.collectionIds = new ArrayList<String>();
        this.collectionTypes = new ArrayList<CollectionType>();
        this.contentIds = new ArrayList<String>();
        this.credits = new ArrayList<Credit>();
        this.deviceTypes = new ArrayList<ClientDeviceType>();
        this.excludeCollectionIds = new ArrayList<String>();
        this.excludeContentIds = new ArrayList<String>();
        this.excludeObjectIdAndTypes = new ArrayList<Long>();
        this.excludePartnerIds = new ArrayList<String>();
        this.fieldSetIds = new ArrayList<MetadataType>();
        this.groupBy = new ArrayList<String>();
        this.imageRulesets = new ArrayList<ImageRuleset>();
        this.includePurchasableFrom = new ArrayList<ClientType>();
        this.lineups = new ArrayList<Lineup>();
        this.notCategoryIds = new ArrayList<String>();
        this.notes = new ArrayList<String>();
        this.objectIdAndTypes = new ArrayList<Long>();
        this.offerIds = new ArrayList<String>();
        this.omitMpaaRating = new ArrayList<ParentalRating>();
        this.omitTvRating = new ArrayList<TvRating>();
        this.orderBy = new ArrayList<String>();
        this.partnerOfferIds = new ArrayList<String>();
        this.responseTemplates = new ArrayList<ResponseTemplate>();
        // Unlike the other lists, which hold strings, enums, Longs or models, transportSubsets
        // holds raw Dict objects, and toJson hands each one to JsonModel.serialize instead of
        // calling toJson on it.
        this.transportSubsets = new ArrayList<Dict>();
        this.transportTypes = new ArrayList<TransportType>();
    }

    /**
     * Replaces any bodyId read earlier by populate. Passing null clears it, and toJson then leaves
     * the "bodyId" key out.
     */
    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    /**
     * Returns the field's own list, not a copy. Adding to or clearing the result therefore changes
     * what a later toJson writes under "collectionId".
     */
    public ArrayList<String> getCollectionIds() {
        return this.collectionIds;
    }

    /**
     * Appends without looking for duplicates. Adding the same ID twice makes it appear twice in
     * the "collectionId" array, in the order it was added.
     */
    public void addCollectionId(String collectionId) {
        this.collectionIds.add(collectionId);
    }

    /**
     * Behaves like addCollectionId. Entries keep insertion order and are written under the
     * singular key "contentId", the same key populate reads them from.
     */
    public void addContentId(String contentId) {
        this.contentIds.add(contentId);
    }

    /**
     * count is written as a bare JSON number, so setCount(25) adds ,"count":25 to the output.
     * Setting null removes the key again.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Live list, as with getCollectionIds. Each entry passes through escapeJson when toJson writes
     * it, and entries keep the order in which they were added.
     */
    public ArrayList<String> getGroupBy() {
        return this.groupBy;
    }

    /**
     * toJson writes the enum through its toString inside quotes, while populate reads it back with
     * DetailLevel.fromLabel. The two must agree for a level to survive a toJson-then-parse round
     * trip.
     */
    public void setLevelOfDetail(DetailLevel levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
    }

    /**
     * The Date is stored by reference, not copied, and toJson formats it with
     * DateUtils.formatDateTime every time it runs. Changing the Date object after this call
     * therefore changes the next output.
     */
    public void setMaxAvailableStartTime(Date maxAvailableStartTime) {
        this.maxAvailableStartTime = maxAvailableStartTime;
    }

    /**
     * Same reference semantics as setMaxAvailableStartTime. The value is written under
     * "maxStartTime" as a formatted date string.
     */
    public void setMaxStartTime(Date maxStartTime) {
        this.maxStartTime = maxStartTime;
    }

    /**
     * Min and max bounds are stored independently and never compared here, so a caller that sets
     * both keeps them consistent itself.
     */
    public void setMinAvailableEndTime(Date minAvailableEndTime) {
        this.minAvailableEndTime = minAvailableEndTime;
    }

    /**
     * Lower bound written as "minEndTime". It is separate from minAvailableEndTime, which has its
     * own key in both populate and toJson.
     */
    public void setMinEndTime(Date minEndTime) {
        this.minEndTime = minEndTime;
    }

    /**
     * Stored by reference like the other date setters. Null removes the "minStartTime" key from
     * the output.
     */
    public void setMinStartTime(Date minStartTime) {
        this.minStartTime = minStartTime;
    }

    /**
     * populate reads this value with ServerType.fromString, and toJson writes it with the enum's
     * toString, so those two must map to the same text.
     */
    public void setNamespace(ServerType namespace) {
        this.namespace = namespace;
    }

    /**
     * Returns the live notes list, so callers can read or edit notes in place, with the same
     * effect as addNote.
     */
    public ArrayList<String> getNotes() {
        return this.notes;
    }

    /**
     * Each note is passed through escapeJson when written, and duplicates are kept.
     */
    public void addNote(String note) {
        this.notes.add(note);
    }

    /**
     * Appends to offerIds, written as the "offerId" array. populate also appends to this same
     * list, so IDs added here and IDs read from a Dict end up together.
     */
    public void addOfferId(String offerId) {
        this.offerIds.add(offerId);
    }

    /**
     * Order matters for this list: entries are written in list order. Each one goes through
     * escapeJson before quoting.
     */
    public ArrayList<String> getOrderBy() {
        return this.orderBy;
    }

    /**
     * Overwrites the partnerId read by populate, if any. The value is written under "partnerId".
     */
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Boolean fields are written as quoted text, so Boolean.TRUE gives
     * ,"receivedChannelsOnly":"true". populate reads the value back with getBoolean.
     */
    public void setReceivedChannelsOnly(Boolean receivedChannelsOnly) {
        this.receivedChannelsOnly = receivedChannelsOnly;
    }

    /**
     * toJson calls toJson on each template, so every entry added here must be non-null when
     * serialization runs.
     */
    public void addResponseTemplate(ResponseTemplate responseTemplate) {
        this.responseTemplates.add(responseTemplate);
    }

    /**
     * Null means "not set" and omits the key. TRUE and FALSE are both written, as "true" and
     * "false" respectively.
     */
    public void setSearchable(Boolean searchable) {
        this.searchable = searchable;
    }

    /**
     * Values added here are later written with toString; see the matching loop in populate.
     */
    public void addTransportType(TransportType transportType) {
        this.transportTypes.add(transportType);
    }

    /**
     * Copies each key this method names from d into the matching field. For a single-valued key
     * only entry 0 is read, and only when countOf reports at least one entry, so an absent key
     * leaves the field as it was. Repeated keys are appended entry by entry to the matching list,
     * which is never cleared first, so calling populate twice or after the add methods accumulates
     * entries. Keys not named here are ignored.
     */
    @Override
    void populate(Dict d) {
        // Holds the entry count of the current repeated key and is reused for each list block
        // below.
        int sz;

        // The countOf > 0 guard used for every scalar avoids asking for index 0 of a missing key.
        // When a key occurs more than once, entries after the first are dropped.
        if (d.countOf("accountId") > 0) {
            this.accountId = d.getString("accountId", 0);
        }
        if (d.countOf("accountPartnerId") > 0) {
            this.accountPartnerId = d.getString("accountPartnerId", 0);
        }
        if (d.countOf("active") > 0) {
            this.active = d.getBoolean("active", 0);
        }
        if (d.countOf("advancedKeyword") > 0) {
            this.advancedKeyword = d.getBoolean("advancedKeyword", 0);
        }
        if (d.countOf("assetId") > 0) {
            this.assetId = d.getString("assetId", 0);
        }
        if (d.countOf("audioLanguage") > 0) {
            this.audioLanguage = d.getString("audioLanguage", 0);
        }
        if (d.countOf("bestBetsOnly") > 0) {
            this.bestBetsOnly = d.getBoolean("bestBetsOnly", 0);
        }
        if (d.countOf("bodyId") > 0) {
            this.bodyId = d.getString("bodyId", 0);
        }
        if (d.countOf("captionLanguage") > 0) {
            this.captionLanguage = d.getString("captionLanguage", 0);
        }
        // The Dict key is singular while the field is plural. With three "categoryId" entries,
        // indexes 0, 1 and 2 are appended in that order after any IDs already in the list.
        sz = d.countOf("categoryId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.categoryIds.add(d.getString("categoryId", i));
            }
        }
        if (d.countOf("channel") > 0) {
            // Nested dictionaries become models through JsonModel.fromDict and are then cast. If
            // the model returned is not a Channel, the cast throws ClassCastException. The second
            // argument is passed unchanged, as at every other fromDict call in this method.
            this.channel = (Channel) JsonModel.fromDict(d.getDict("channel", 0), 11);
        }
        sz = d.countOf("collectionId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.collectionIds.add(d.getString("collectionId", i));
            }
        }
        sz = d.countOf("collectionType");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Enum lists are converted one entry at a time, so the list keeps the Dict's entry
                // order and gains one element per entry.
                this.collectionTypes.add(CollectionType.fromName(d.getString("collectionType", i)));
            }
        }
        sz = d.countOf("contentId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.contentIds.add(d.getString("contentId", i));
            }
        }
        if (d.countOf("correlatedCollectionId") > 0) {
            this.correlatedCollectionId = d.getString("correlatedCollectionId", 0);
        }
        if (d.countOf("count") > 0) {
            // getInt's result is boxed into the Integer field, which turns "not set" (null) into a
            // concrete number.
            this.count = d.getInt("count", 0);
        }
        sz = d.countOf("credit");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Each credit Dict is built into its own model and cast to Credit, in Dict order.
                this.credits.add((Credit) JsonModel.fromDict(d.getDict("credit", i), 11));
            }
        }
        if (d.countOf("creditKeyword") > 0) {
            this.creditKeyword = d.getString("creditKeyword", 0);
        }
        if (d.countOf("creditKeywordRole") > 0) {
            // Converted with CreditType.fromName, and written back by toJson through the enum's
            // toString.
            this.creditKeywordRole = CreditType.fromName(d.getString("creditKeywordRole", 0));
        }
        if (d.countOf("descriptionKeyword") > 0) {
            this.descriptionKeyword = d.getString("descriptionKeyword", 0);
        }
        if (d.countOf("descriptionLanguage") > 0) {
            this.descriptionLanguage = d.getString("descriptionLanguage", 0);
        }
        if (d.countOf("descriptionPrefix") > 0) {
            this.descriptionPrefix = d.getString("descriptionPrefix", 0);
        }
        sz = d.countOf("deviceType");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.deviceTypes.add(ClientDeviceType.fromName(d.getString("deviceType", i)));
            }
        }
        // Read like every other Boolean scalar, from entry 0 with getBoolean.
        if (d.countOf("ei") > 0) {
            this.ei = d.getBoolean("ei", 0);
        }
        if (d.countOf("episodeNum") > 0) {
            this.episodeNum = d.getInt("episodeNum", 0);
        }
        if (d.countOf("episodic") > 0) {
            this.episodic = d.getBoolean("episodic", 0);
        }
        sz = d.countOf("excludeCollectionId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.excludeCollectionIds.add(d.getString("excludeCollectionId", i));
            }
        }
        sz = d.countOf("excludeContentId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.excludeContentIds.add(d.getString("excludeContentId", i));
            }
        }
        sz = d.countOf("excludeObjectIdAndType");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // getLong's result is boxed explicitly with Long.valueOf to fit the
                // ArrayList<Long>. The same pattern fills objectIdAndTypes further down.
                this.excludeObjectIdAndTypes.add(Long.valueOf(d.getLong("excludeObjectIdAndType", i)));
            }
        }
        sz = d.countOf("excludePartnerId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.excludePartnerIds.add(d.getString("excludePartnerId", i));
            }
        }
        if (d.countOf("fallbackImageObjectType") > 0) {
            // The Dict key is "fallbackImageObjectType", not the field name, and the value is
            // converted with ItemAttribute.fromWireName. toJson writes the same key back.
            this.fallbackObjectType = ItemAttribute.fromWireName(d.getString("fallbackImageObjectType", 0));
        }
        if (d.countOf("favoriteChannelsOnly") > 0) {
            this.favoriteChannelsOnly = d.getBoolean("favoriteChannelsOnly", 0);
        }
        sz = d.countOf("fieldSetId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Each entry is converted with MetadataType.fromString. Duplicates are kept as
                // they appear.
                this.fieldSetIds.add(MetadataType.fromString(d.getString("fieldSetId", i)));
            }
        }
        if (d.countOf("flattenGroups") > 0) {
            this.flattenGroups = d.getBoolean("flattenGroups", 0);
        }
        if (d.countOf("format") > 0) {
            // A single value converted with ResponseFormat.fromString.
            this.format = ResponseFormat.fromString(d.getString("format", 0));
        }
        sz = d.countOf("groupBy");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.groupBy.add(d.getString("groupBy", i));
            }
        }
        if (d.countOf("hasCorrelatedCollections") > 0) {
            this.hasCorrelatedCollections = d.getBoolean("hasCorrelatedCollections", 0);
        }
        if (d.countOf("hdtv") > 0) {
            this.hdtv = d.getBoolean("hdtv", 0);
        }
        if (d.countOf("idSetSource") > 0) {
            // The result is cast only to JsonModel, so any model type that fromDict builds is
            // accepted here. toJson later writes it through that model's own toJson.
            this.idSetSource = (JsonModel) JsonModel.fromDict(d.getDict("idSetSource", 0), 11);
        }
        if (d.countOf("ignoreAvailabilityWindow") > 0) {
            this.ignoreAvailabilityWindow = d.getBoolean("ignoreAvailabilityWindow", 0);
        }
        sz = d.countOf("imageRuleset");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Each imageRuleset Dict becomes an ImageRuleset model, appended in order.
                this.imageRulesets.add((ImageRuleset) JsonModel.fromDict(d.getDict("imageRuleset", i), 11));
            }
        }
        if (d.countOf("includeAdult") > 0) {
            this.includeAdult = d.getBoolean("includeAdult", 0);
        }
        if (d.countOf("includeCreditsInKeywordSearch") > 0) {
            this.includeCreditsInKeywordSearch = d.getBoolean("includeCreditsInKeywordSearch", 0);
        }
        if (d.countOf("includeMissingDependentObjects") > 0) {
            this.includeMissingDependentObjects = d.getBoolean("includeMissingDependentObjects", 0);
        }
        if (d.countOf("includeOverridingCollections") > 0) {
            this.includeOverridingCollections = d.getBoolean("includeOverridingCollections", 0);
        }
        if (d.countOf("includeOverridingContent") > 0) {
            this.includeOverridingContent = d.getBoolean("includeOverridingContent", 0);
        }
        sz = d.countOf("includePurchasableFrom");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Converted with ClientType.fromString, the same kind of converter used for the
                // other string-named enums in this method.
                this.includePurchasableFrom.add(ClientType.fromString(d.getString("includePurchasableFrom", i)));
            }
        }
        if (d.countOf("isAdult") > 0) {
            this.isAdult = d.getBoolean("isAdult", 0);
        }
        if (d.countOf("isSchedulable") > 0) {
            this.isSchedulable = d.getBoolean("isSchedulable", 0);
        }
        if (d.countOf("isSuggested") > 0) {
            this.isSuggested = d.getBoolean("isSuggested", 0);
        }
        if (d.countOf("keyword") > 0) {
            this.keyword = d.getString("keyword", 0);
        }
        if (d.countOf("levelOfDetail") > 0) {
            // Uses DetailLevel.fromLabel, the same converter used below for resolveLevelOfDetail.
            this.levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
        }
        sz = d.countOf("lineup");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Each lineup Dict becomes a Lineup model, which toJson later writes through its
                // own toJson.
                this.lineups.add((Lineup) JsonModel.fromDict(d.getDict("lineup", i), 11));
            }
        }
        if (d.countOf("live") > 0) {
            // The wire key is "live" while the field is liveType. AirType.fromLabel converts the
            // text, and toJson writes it back under "live".
            this.liveType = AirType.fromLabel(d.getString("live", 0));
        }
        if (d.countOf("maxAvailableStartTime") > 0) {
            // Each time value is fetched with getTime2 and wrapped in a new Date, so this object
            // holds its own Date instance, separate from anything in d.
            this.maxAvailableStartTime = new Date(d.getTime2("maxAvailableStartTime", 0));
        }
        if (d.countOf("maxCreateDate") > 0) {
            this.maxCreateDate = new Date(d.getTime2("maxCreateDate", 0));
        }
        if (d.countOf("maxEndTime") > 0) {
            this.maxEndTime = new Date(d.getTime2("maxEndTime", 0));
        }
        if (d.countOf("maxMpaaRating") > 0) {
            // Parsed with ParentalRating.fromString, the same converter that fills the
            // omitMpaaRating list.
            this.maxMpaaRating = ParentalRating.fromString(d.getString("maxMpaaRating", 0));
        }
        if (d.countOf("maxPrice") > 0) {
            // Prices stay as the strings read from the Dict and are not parsed into numbers, so
            // their text passes through to toJson as it is.
            this.maxPrice = d.getString("maxPrice", 0);
        }
        if (d.countOf("maxStartTime") > 0) {
            this.maxStartTime = new Date(d.getTime2("maxStartTime", 0));
        }
        if (d.countOf("maxStartTimeOffset") > 0) {
            // Offsets are plain Integers with no unit conversion here. toJson writes them as bare
            // numbers.
            this.maxStartTimeOffset = d.getInt("maxStartTimeOffset", 0);
        }
        if (d.countOf("maxTvRating") > 0) {
            this.maxTvRating = TvRating.fromString(d.getString("maxTvRating", 0));
        }
        if (d.countOf("maxUpdateDate") > 0) {
            this.maxUpdateDate = new Date(d.getTime2("maxUpdateDate", 0));
        }
        // Read before mimeTopLevelType, the same order toJson uses to write the two keys.
        if (d.countOf("mimeSubtype") > 0) {
            this.mimeSubtype = d.getString("mimeSubtype", 0);
        }
        if (d.countOf("mimeTopLevelType") > 0) {
            this.mimeTopLevelType = d.getString("mimeTopLevelType", 0);
        }
        if (d.countOf("minAvailableEndTime") > 0) {
            this.minAvailableEndTime = new Date(d.getTime2("minAvailableEndTime", 0));
        }
        if (d.countOf("minCreateDate") > 0) {
            this.minCreateDate = new Date(d.getTime2("minCreateDate", 0));
        }
        if (d.countOf("minEndTime") > 0) {
            this.minEndTime = new Date(d.getTime2("minEndTime", 0));
        }
        if (d.countOf("minEndTimeOffset") > 0) {
            this.minEndTimeOffset = d.getInt("minEndTimeOffset", 0);
        }
        if (d.countOf("minPrice") > 0) {
            this.minPrice = d.getString("minPrice", 0);
        }
        if (d.countOf("minStarRating") > 0) {
            // Converted with SpeedMultiplier.fromName and written back through its toString.
            this.minStarRating = SpeedMultiplier.fromName(d.getString("minStarRating", 0));
        }
        if (d.countOf("minStartTime") > 0) {
            this.minStartTime = new Date(d.getTime2("minStartTime", 0));
        }
        if (d.countOf("minUpdateDate") > 0) {
            this.minUpdateDate = new Date(d.getTime2("minUpdateDate", 0));
        }
        if (d.countOf("movieYear") > 0) {
            this.movieYear = d.getInt("movieYear", 0);
        }
        if (d.countOf("namespace") > 0) {
            // Converted with ServerType.fromString, the counterpart of the value setNamespace
            // stores.
            this.namespace = ServerType.fromString(d.getString("namespace", 0));
        }
        sz = d.countOf("notCategoryId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.notCategoryIds.add(d.getString("notCategoryId", i));
            }
        }
        sz = d.countOf("note");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Notes read here join any notes already added through addNote.
                this.notes.add(d.getString("note", i));
            }
        }
        sz = d.countOf("objectIdAndType");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Filled the same way as excludeObjectIdAndTypes, one boxed Long per entry.
                this.objectIdAndTypes.add(Long.valueOf(d.getLong("objectIdAndType", i)));
            }
        }
        sz = d.countOf("offerId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                this.offerIds.add(d.getString("offerId", i));
            }
        }
        // A single Integer used with count for paging. It is written back as a bare number.
        if (d.countOf("offset") > 0) {
            this.offset = d.getInt("offset", 0);
        }
        sz = d.countOf("omitMpaaRating");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Each rating string is parsed with ParentalRating.fromString, in Dict order.
                this.omitMpaaRating.add(ParentalRating.fromString(d.getString("omitMpaaRating", i)));
            }
        }
        if (d.countOf("omitPgdImages") > 0) {
            this.omitPgdImages = d.getBoolean("omitPgdImages", 0);
        }
        sz = d.countOf("omitTvRating");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Each rating string is parsed with TvRating.fromString, the same converter used
                // for maxTvRating.
                this.omitTvRating.add(TvRating.fromString(d.getString("omitTvRating", i)));
            }
        }
        sz = d.countOf("orderBy");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // The Dict order of "orderBy" entries is preserved, and toJson writes them in that
                // same order.
                this.orderBy.add(d.getString("orderBy", i));
            }
        }
        if (d.countOf("originalAirYear") > 0) {
            this.originalAirYear = d.getInt("originalAirYear", 0);
        }
        if (d.countOf("partnerAssetId") > 0) {
            this.partnerAssetId = d.getString("partnerAssetId", 0);
        }
        if (d.countOf("partnerCollectionId") > 0) {
            this.partnerCollectionId = d.getString("partnerCollectionId", 0);
        }
        if (d.countOf("partnerContentId") > 0) {
            this.partnerContentId = d.getString("partnerContentId", 0);
        }
        if (d.countOf("partnerId") > 0) {
            this.partnerId = d.getString("partnerId", 0);
        }
        sz = d.countOf("partnerOfferId");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Partner offer IDs are stored as strings. On output they pass through escapeJson,
                // unlike the "offerId" entries.
                this.partnerOfferIds.add(d.getString("partnerOfferId", i));
            }
        }
        if (d.countOf("preview") > 0) {
            this.preview = d.getBoolean("preview", 0);
        }
        if (d.countOf("receivedChannelsOnly") > 0) {
            this.receivedChannelsOnly = d.getBoolean("receivedChannelsOnly", 0);
        }
        if (d.countOf("repeat") > 0) {
            this.repeat = d.getBoolean("repeat", 0);
        }
        if (d.countOf("resolveCount") > 0) {
            this.resolveCount = d.getInt("resolveCount", 0);
        }
        if (d.countOf("resolveLevelOfDetail") > 0) {
            // Parsed with the same DetailLevel.fromLabel converter as levelOfDetail.
            this.resolveLevelOfDetail = DetailLevel.fromLabel(d.getString("resolveLevelOfDetail", 0));
        }
        if (d.countOf("resolveOffset") > 0) {
            this.resolveOffset = d.getInt("resolveOffset", 0);
        }
        sz = d.countOf("responseTemplate");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Each responseTemplate Dict becomes a ResponseTemplate model, appended after any
                // added through addResponseTemplate.
                this.responseTemplates.add((ResponseTemplate) JsonModel.fromDict(d.getDict("responseTemplate", i), 11));
            }
        }
        if (d.countOf("searchOnlyHistoricalOffers") > 0) {
            this.searchOnlyHistoricalOffers = d.getBoolean("searchOnlyHistoricalOffers", 0);
        }
        if (d.countOf("searchable") > 0) {
            this.searchable = d.getBoolean("searchable", 0);
        }
        if (d.countOf("seasonNumber") > 0) {
            this.seasonNumber = d.getInt("seasonNumber", 0);
        }
        if (d.countOf("shortTitle") > 0) {
            this.shortTitle = d.getString("shortTitle", 0);
        }
        if (d.countOf("skipPartnerExclusion") > 0) {
            this.skipPartnerExclusion = d.getBoolean("skipPartnerExclusion", 0);
        }
        if (d.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = d.getString("snapshotVersion", 0);
        }
        if (d.countOf("startTime") > 0) {
            // Like the other time keys, it is wrapped in a new Date built from getTime2's result.
            this.startTime = new Date(d.getTime2("startTime", 0));
        }
        if (d.countOf("strippedSubtitlePrefix") > 0) {
            this.strippedSubtitlePrefix = d.getString("strippedSubtitlePrefix", 0);
        }
        if (d.countOf("strippedTitlePrefix") > 0) {
            this.strippedTitlePrefix = d.getString("strippedTitlePrefix", 0);
        }
        if (d.countOf("subscriptionId") > 0) {
            this.subscriptionId = d.getString("subscriptionId", 0);
        }
        if (d.countOf("subtitle") > 0) {
            this.subtitle = d.getString("subtitle", 0);
        }
        if (d.countOf("subtitleKeyword") > 0) {
            this.subtitleKeyword = d.getString("subtitleKeyword", 0);
        }
        if (d.countOf("subtitlePrefix") > 0) {
            this.subtitlePrefix = d.getString("subtitlePrefix", 0);
        }
        if (d.countOf("title") > 0) {
            this.title = d.getString("title", 0);
        }
        if (d.countOf("titleKeyword") > 0) {
            this.titleKeyword = d.getString("titleKeyword", 0);
        }
        if (d.countOf("titlePrefix") > 0) {
            this.titlePrefix = d.getString("titlePrefix", 0);
        }
        sz = d.countOf("transportSubset");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Transport subsets are kept as the Dict objects getDict returns, with no
                // conversion to a model.
                this.transportSubsets.add(d.getDict("transportSubset", i));
            }
        }
        sz = d.countOf("transportType");
        if (sz > 0) {
            for (int i = 0; i < sz; ++i) {
                // Transport types are parsed with TransportType.fromString, and toJson writes them
                // back with toString.
                this.transportTypes.add(TransportType.fromString(d.getString("transportType", i)));
            }
        }
        if (d.countOf("unreceivedChannelsOnly") > 0) {
            this.unreceivedChannelsOnly = d.getBoolean("unreceivedChannelsOnly", 0);
        }
        if (d.countOf("url") > 0) {
            this.url = d.getString("url", 0);
        }
        if (d.countOf("useAnchorOperation") > 0) {
            this.useAnchorOperation = d.getBoolean("useAnchorOperation", 0);
        }
        if (d.countOf("useBodyLineupSearch") > 0) {
            this.useBodyLineupSearch = d.getBoolean("useBodyLineupSearch", 0);
        }
        if (d.countOf("useLineup") > 0) {
            this.useLineup = d.getBoolean("useLineup", 0);
        }
        if (d.countOf("wishlistId") > 0) {
            // wishlistId is the last key read. No check is made across fields once all keys are
            // copied.
            this.wishlistId = d.getString("wishlistId", 0);
        }
    }

    /**
     * Builds one JSON object by hand. It opens with the type entry, then visits each field in a
     * fixed order and appends a comma plus key and value only when a scalar is non-null or a list
     * is non-empty. Integers are written as bare numbers; Booleans, enums and plain strings as
     * quoted text; some free-text strings through escapeJson; Dates through
     * DateUtils.formatDateTime; nested models through their own toJson. With nothing set, the
     * result holds the type entry alone.
     */
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        // The type entry is written first and always, which is why every later entry can start
        // with a comma without tracking whether anything came before it.
        sb.append("{\"type\":\"" + this.getType() + "\"");
        // Scalar string pattern: skip on null, otherwise write ,"key":"value".
        if (this.accountId != null) {
            sb.append(",");
            sb.append("\"accountId\":\"").append(accountId).append('"');
        }
        if (this.accountPartnerId != null) {
            sb.append(",");
            sb.append("\"accountPartnerId\":\"").append(accountPartnerId).append('"');
        }
        if (this.active != null) {
            sb.append(",");
            // A Boolean is appended as the text true or false between quotes, so active = TRUE
            // gives ,"active":"true".
            sb.append("\"active\":\"").append(active).append('"');
        }
        if (this.advancedKeyword != null) {
            sb.append(",");
            sb.append("\"advancedKeyword\":\"").append(advancedKeyword).append('"');
        }
        if (this.assetId != null) {
            sb.append(",");
            sb.append("\"assetId\":\"").append(assetId).append('"');
        }
        if (this.audioLanguage != null) {
            sb.append(",");
            // Language codes pass through escapeJson before being wrapped in quotes.
            sb.append("\"audioLanguage\":\"").append(escapeJson(audioLanguage)).append('"');
        }
        if (this.bestBetsOnly != null) {
            sb.append(",");
            sb.append("\"bestBetsOnly\":\"").append(bestBetsOnly).append('"');
        }
        if (this.bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(bodyId).append('"');
        }
        if (this.captionLanguage != null) {
            sb.append(",");
            sb.append("\"captionLanguage\":\"").append(escapeJson(captionLanguage)).append('"');
        }
        // sz is declared here and reused for each list block that follows.
        int sz = categoryIds.size();
        if (sz > 0) {
            // Lists are written as arrays under the singular key. The first flag suppresses the
            // comma before element 0, so IDs a and b give ,"categoryId":["a","b"]. An empty list
            // writes nothing at all, not an empty array.
            sb.append(",\"categoryId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(categoryIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.channel != null) {
            sb.append(",");
            // A nested model's own toJson output is inserted without surrounding quotes, so it has
            // to be a complete JSON value in its own right.
            sb.append("\"channel\":").append(channel.toJson());
        }
        sz = collectionIds.size();
        if (sz > 0) {
            sb.append(",\"collectionId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(collectionIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = collectionTypes.size();
        if (sz > 0) {
            sb.append(",\"collectionType\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Enum elements go through StringBuilder.append(Object), which uses String.valueOf
                // and so the enum's toString, inside quotes.
                sb.append('"').append(collectionTypes.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = contentIds.size();
        if (sz > 0) {
            sb.append(",\"contentId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(contentIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.correlatedCollectionId != null) {
            sb.append(",");
            sb.append("\"correlatedCollectionId\":\"").append(correlatedCollectionId).append('"');
        }
        if (this.count != null) {
            sb.append(",");
            // Written unquoted: count 25 gives ,"count":25.
            sb.append("\"count\":").append(count);
        }
        sz = credits.size();
        if (sz > 0) {
            sb.append(",\"credit\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Each Credit writes itself through toJson. Elements are joined by commas without
                // quotes, since each is already a JSON value.
                sb.append(credits.get(i).toJson());
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.creditKeyword != null) {
            sb.append(",");
            sb.append("\"creditKeyword\":\"").append(escapeJson(creditKeyword)).append('"');
        }
        if (this.creditKeywordRole != null) {
            sb.append(",");
            // The role is written with its toString, the counterpart of CreditType.fromName in
            // populate.
            sb.append("\"creditKeywordRole\":\"").append(creditKeywordRole).append('"');
        }
        if (this.descriptionKeyword != null) {
            sb.append(",");
            sb.append("\"descriptionKeyword\":\"").append(escapeJson(descriptionKeyword)).append('"');
        }
        if (this.descriptionLanguage != null) {
            sb.append(",");
            sb.append("\"descriptionLanguage\":\"").append(escapeJson(descriptionLanguage)).append('"');
        }
        if (this.descriptionPrefix != null) {
            sb.append(",");
            sb.append("\"descriptionPrefix\":\"").append(escapeJson(descriptionPrefix)).append('"');
        }
        sz = deviceTypes.size();
        if (sz > 0) {
            sb.append(",\"deviceType\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(deviceTypes.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.ei != null) {
            sb.append(",");
            // Written under "ei" in the same quoted form as the other Booleans.
            sb.append("\"ei\":\"").append(ei).append('"');
        }
        if (this.episodeNum != null) {
            sb.append(",");
            sb.append("\"episodeNum\":").append(episodeNum);
        }
        if (this.episodic != null) {
            sb.append(",");
            sb.append("\"episodic\":\"").append(episodic).append('"');
        }
        sz = excludeCollectionIds.size();
        if (sz > 0) {
            sb.append(",\"excludeCollectionId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(excludeCollectionIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = excludeContentIds.size();
        if (sz > 0) {
            sb.append(",\"excludeContentId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(excludeContentIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = excludeObjectIdAndTypes.size();
        if (sz > 0) {
            sb.append(",\"excludeObjectIdAndType\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(excludeObjectIdAndTypes.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = excludePartnerIds.size();
        if (sz > 0) {
            sb.append(",\"excludePartnerId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(excludePartnerIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.fallbackObjectType != null) {
            sb.append(",");
            // Written under "fallbackImageObjectType", the key populate reads, not under the field
            // name.
            sb.append("\"fallbackImageObjectType\":\"").append(fallbackObjectType).append('"');
        }
        if (this.favoriteChannelsOnly != null) {
            sb.append(",");
            sb.append("\"favoriteChannelsOnly\":\"").append(favoriteChannelsOnly).append('"');
        }
        sz = fieldSetIds.size();
        if (sz > 0) {
            sb.append(",\"fieldSetId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(fieldSetIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.flattenGroups != null) {
            sb.append(",");
            sb.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
        }
        if (this.format != null) {
            sb.append(",");
            sb.append("\"format\":\"").append(format).append('"');
        }
        sz = groupBy.size();
        if (sz > 0) {
            sb.append(",\"groupBy\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Unlike the ID arrays above, groupBy elements pass through escapeJson before
                // quoting.
                sb.append('"').append(escapeJson(groupBy.get(i))).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.hasCorrelatedCollections != null) {
            sb.append(",");
            sb.append("\"hasCorrelatedCollections\":\"").append(hasCorrelatedCollections).append('"');
        }
        if (this.hdtv != null) {
            sb.append(",");
            sb.append("\"hdtv\":\"").append(hdtv).append('"');
        }
        if (this.idSetSource != null) {
            sb.append(",");
            // Written through the model's own toJson, whatever JsonModel subtype populate stored.
            sb.append("\"idSetSource\":").append(idSetSource.toJson());
        }
        if (this.ignoreAvailabilityWindow != null) {
            sb.append(",");
            sb.append("\"ignoreAvailabilityWindow\":\"").append(ignoreAvailabilityWindow).append('"');
        }
        sz = imageRulesets.size();
        if (sz > 0) {
            sb.append(",\"imageRuleset\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Each ImageRuleset writes itself, and the results are comma-joined into the
                // array.
                sb.append(imageRulesets.get(i).toJson());
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.includeAdult != null) {
            sb.append(",");
            sb.append("\"includeAdult\":\"").append(includeAdult).append('"');
        }
        if (this.includeCreditsInKeywordSearch != null) {
            sb.append(",");
            sb.append("\"includeCreditsInKeywordSearch\":\"").append(includeCreditsInKeywordSearch).append('"');
        }
        if (this.includeMissingDependentObjects != null) {
            sb.append(",");
            sb.append("\"includeMissingDependentObjects\":\"").append(includeMissingDependentObjects).append('"');
        }
        if (this.includeOverridingCollections != null) {
            sb.append(",");
            sb.append("\"includeOverridingCollections\":\"").append(includeOverridingCollections).append('"');
        }
        if (this.includeOverridingContent != null) {
            sb.append(",");
            sb.append("\"includeOverridingContent\":\"").append(includeOverridingContent).append('"');
        }
        sz = includePurchasableFrom.size();
        if (sz > 0) {
            sb.append(",\"includePurchasableFrom\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(includePurchasableFrom.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.isAdult != null) {
            sb.append(",");
            sb.append("\"isAdult\":\"").append(isAdult).append('"');
        }
        if (this.isSchedulable != null) {
            sb.append(",");
            sb.append("\"isSchedulable\":\"").append(isSchedulable).append('"');
        }
        if (this.isSuggested != null) {
            sb.append(",");
            sb.append("\"isSuggested\":\"").append(isSuggested).append('"');
        }
        if (this.keyword != null) {
            sb.append(",");
            sb.append("\"keyword\":\"").append(escapeJson(keyword)).append('"');
        }
        if (this.levelOfDetail != null) {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        sz = lineups.size();
        if (sz > 0) {
            sb.append(",\"lineup\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Each Lineup writes itself through toJson. Lineups are only ever added through
                // populate.
                sb.append(lineups.get(i).toJson());
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.liveType != null) {
            sb.append(",");
            // The liveType field is written under "live", so a Dict built from this JSON fills
            // liveType again through populate.
            sb.append("\"live\":\"").append(liveType).append('"');
        }
        if (this.maxAvailableStartTime != null) {
            sb.append(",");
            // Dates are formatted at call time with DateUtils.formatDateTime, and the formatted
            // text is wrapped in quotes.
            sb.append("\"maxAvailableStartTime\":\"").append(DateUtils.formatDateTime(maxAvailableStartTime)).append('"');
        }
        if (this.maxCreateDate != null) {
            sb.append(",");
            sb.append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(maxCreateDate)).append('"');
        }
        if (this.maxEndTime != null) {
            sb.append(",");
            sb.append("\"maxEndTime\":\"").append(DateUtils.formatDateTime(maxEndTime)).append('"');
        }
        if (this.maxMpaaRating != null) {
            sb.append(",");
            sb.append("\"maxMpaaRating\":\"").append(maxMpaaRating).append('"');
        }
        if (this.maxPrice != null) {
            sb.append(",");
            // The price string is written exactly as stored, inside quotes.
            sb.append("\"maxPrice\":\"").append(maxPrice).append('"');
        }
        if (this.maxStartTime != null) {
            sb.append(",");
            sb.append("\"maxStartTime\":\"").append(DateUtils.formatDateTime(maxStartTime)).append('"');
        }
        if (this.maxStartTimeOffset != null) {
            sb.append(",");
            // Offsets are written unquoted, as bare numbers.
            sb.append("\"maxStartTimeOffset\":").append(maxStartTimeOffset);
        }
        if (this.maxTvRating != null) {
            sb.append(",");
            sb.append("\"maxTvRating\":\"").append(maxTvRating).append('"');
        }
        if (this.maxUpdateDate != null) {
            sb.append(",");
            sb.append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('"');
        }
        // Written before mimeTopLevelType, matching the read order in populate. Both values pass
        // through escapeJson.
        if (this.mimeSubtype != null) {
            sb.append(",");
            sb.append("\"mimeSubtype\":\"").append(escapeJson(mimeSubtype)).append('"');
        }
        if (this.mimeTopLevelType != null) {
            sb.append(",");
            sb.append("\"mimeTopLevelType\":\"").append(escapeJson(mimeTopLevelType)).append('"');
        }
        if (this.minAvailableEndTime != null) {
            sb.append(",");
            sb.append("\"minAvailableEndTime\":\"").append(DateUtils.formatDateTime(minAvailableEndTime)).append('"');
        }
        if (this.minCreateDate != null) {
            sb.append(",");
            sb.append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(minCreateDate)).append('"');
        }
        if (this.minEndTime != null) {
            sb.append(",");
            sb.append("\"minEndTime\":\"").append(DateUtils.formatDateTime(minEndTime)).append('"');
        }
        if (this.minEndTimeOffset != null) {
            sb.append(",");
            // A bare number, written in the same way as maxStartTimeOffset.
            sb.append("\"minEndTimeOffset\":").append(minEndTimeOffset);
        }
        if (this.minPrice != null) {
            sb.append(",");
            sb.append("\"minPrice\":\"").append(minPrice).append('"');
        }
        if (this.minStarRating != null) {
            sb.append(",");
            // Written through SpeedMultiplier's toString, the counterpart of fromName in populate.
            sb.append("\"minStarRating\":\"").append(minStarRating).append('"');
        }
        if (this.minStartTime != null) {
            sb.append(",");
            sb.append("\"minStartTime\":\"").append(DateUtils.formatDateTime(minStartTime)).append('"');
        }
        if (this.minUpdateDate != null) {
            sb.append(",");
            sb.append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(minUpdateDate)).append('"');
        }
        if (this.movieYear != null) {
            sb.append(",");
            sb.append("\"movieYear\":").append(movieYear);
        }
        if (this.namespace != null) {
            sb.append(",");
            // Written through ServerType's toString, inside quotes.
            sb.append("\"namespace\":\"").append(namespace).append('"');
        }
        sz = notCategoryIds.size();
        if (sz > 0) {
            sb.append(",\"notCategoryId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(notCategoryIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = notes.size();
        if (sz > 0) {
            sb.append(",\"note\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Each note passes through escapeJson, so free text added with addNote is escaped
                // on output.
                sb.append('"').append(escapeJson(notes.get(i))).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = objectIdAndTypes.size();
        if (sz > 0) {
            sb.append(",\"objectIdAndType\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(objectIdAndTypes.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = offerIds.size();
        if (sz > 0) {
            sb.append(",\"offerId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(offerIds.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.offset != null) {
            sb.append(",");
            // A bare number: offset 50 gives ,"offset":50.
            sb.append("\"offset\":").append(offset);
        }
        sz = omitMpaaRating.size();
        if (sz > 0) {
            sb.append(",\"omitMpaaRating\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(omitMpaaRating.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.omitPgdImages != null) {
            sb.append(",");
            sb.append("\"omitPgdImages\":\"").append(omitPgdImages).append('"');
        }
        sz = omitTvRating.size();
        if (sz > 0) {
            sb.append(",\"omitTvRating\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(omitTvRating.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        sz = orderBy.size();
        if (sz > 0) {
            sb.append(",\"orderBy\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Each field name passes through escapeJson, and the order of the list is kept,
                // since it is the sort order.
                sb.append('"').append(escapeJson(orderBy.get(i))).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.originalAirYear != null) {
            sb.append(",");
            sb.append("\"originalAirYear\":").append(originalAirYear);
        }
        if (this.partnerAssetId != null) {
            sb.append(",");
            // The three partner ID strings pass through escapeJson before quoting.
            sb.append("\"partnerAssetId\":\"").append(escapeJson(partnerAssetId)).append('"');
        }
        if (this.partnerCollectionId != null) {
            sb.append(",");
            sb.append("\"partnerCollectionId\":\"").append(escapeJson(partnerCollectionId)).append('"');
        }
        if (this.partnerContentId != null) {
            sb.append(",");
            sb.append("\"partnerContentId\":\"").append(escapeJson(partnerContentId)).append('"');
        }
        if (this.partnerId != null) {
            sb.append(",");
            sb.append("\"partnerId\":\"").append(partnerId).append('"');
        }
        sz = partnerOfferIds.size();
        if (sz > 0) {
            sb.append(",\"partnerOfferId\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Each partner offer ID passes through escapeJson, element by element.
                sb.append('"').append(escapeJson(partnerOfferIds.get(i))).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.preview != null) {
            sb.append(",");
            sb.append("\"preview\":\"").append(preview).append('"');
        }
        if (this.receivedChannelsOnly != null) {
            sb.append(",");
            sb.append("\"receivedChannelsOnly\":\"").append(receivedChannelsOnly).append('"');
        }
        if (this.repeat != null) {
            sb.append(",");
            sb.append("\"repeat\":\"").append(repeat).append('"');
        }
        if (this.resolveCount != null) {
            sb.append(",");
            // resolveCount and resolveOffset, below, are both written as bare numbers.
            sb.append("\"resolveCount\":").append(resolveCount);
        }
        if (this.resolveLevelOfDetail != null) {
            sb.append(",");
            sb.append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('"');
        }
        if (this.resolveOffset != null) {
            sb.append(",");
            sb.append("\"resolveOffset\":").append(resolveOffset);
        }
        sz = responseTemplates.size();
        if (sz > 0) {
            sb.append(",\"responseTemplate\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Templates added through addResponseTemplate or populate are written in list
                // order through their own toJson.
                sb.append(responseTemplates.get(i).toJson());
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.searchOnlyHistoricalOffers != null) {
            sb.append(",");
            sb.append("\"searchOnlyHistoricalOffers\":\"").append(searchOnlyHistoricalOffers).append('"');
        }
        if (this.searchable != null) {
            sb.append(",");
            sb.append("\"searchable\":\"").append(searchable).append('"');
        }
        if (this.seasonNumber != null) {
            sb.append(",");
            sb.append("\"seasonNumber\":").append(seasonNumber);
        }
        if (this.shortTitle != null) {
            sb.append(",");
            sb.append("\"shortTitle\":\"").append(escapeJson(shortTitle)).append('"');
        }
        if (this.skipPartnerExclusion != null) {
            sb.append(",");
            sb.append("\"skipPartnerExclusion\":\"").append(skipPartnerExclusion).append('"');
        }
        if (this.snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }
        if (this.startTime != null) {
            sb.append(",");
            // Formatted with DateUtils.formatDateTime like the other dates.
            sb.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('"');
        }
        if (this.strippedSubtitlePrefix != null) {
            sb.append(",");
            sb.append("\"strippedSubtitlePrefix\":\"").append(escapeJson(strippedSubtitlePrefix)).append('"');
        }
        if (this.strippedTitlePrefix != null) {
            sb.append(",");
            sb.append("\"strippedTitlePrefix\":\"").append(escapeJson(strippedTitlePrefix)).append('"');
        }
        if (this.subscriptionId != null) {
            sb.append(",");
            sb.append("\"subscriptionId\":\"").append(subscriptionId).append('"');
        }
        if (this.subtitle != null) {
            sb.append(",");
            sb.append("\"subtitle\":\"").append(escapeJson(subtitle)).append('"');
        }
        if (this.subtitleKeyword != null) {
            sb.append(",");
            sb.append("\"subtitleKeyword\":\"").append(escapeJson(subtitleKeyword)).append('"');
        }
        if (this.subtitlePrefix != null) {
            sb.append(",");
            sb.append("\"subtitlePrefix\":\"").append(escapeJson(subtitlePrefix)).append('"');
        }
        if (this.title != null) {
            sb.append(",");
            sb.append("\"title\":\"").append(escapeJson(title)).append('"');
        }
        if (this.titleKeyword != null) {
            sb.append(",");
            sb.append("\"titleKeyword\":\"").append(escapeJson(titleKeyword)).append('"');
        }
        if (this.titlePrefix != null) {
            sb.append(",");
            sb.append("\"titlePrefix\":\"").append(escapeJson(titlePrefix)).append('"');
        }
        sz = transportSubsets.size();
        if (sz > 0) {
            sb.append(",\"transportSubset\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Subsets are Dicts, not models, so JsonModel.serialize turns each one into JSON
                // text instead of a toJson call.
                sb.append(JsonModel.serialize(transportSubsets.get(i)));
            first = false;
            }
            sb = sb.append("]");
        }
        sz = transportTypes.size();
        if (sz > 0) {
            sb.append(",\"transportType\":[");
            boolean first = true;
            for (int i = 0; i < sz; ++i) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(transportTypes.get(i)).append('"');
            first = false;
            }
            sb = sb.append("]");
        }
        if (this.unreceivedChannelsOnly != null) {
            sb.append(",");
            sb.append("\"unreceivedChannelsOnly\":\"").append(unreceivedChannelsOnly).append('"');
        }
        if (this.url != null) {
            sb.append(",");
            // The URL passes through escapeJson before quoting.
            sb.append("\"url\":\"").append(escapeJson(url)).append('"');
        }
        if (this.useAnchorOperation != null) {
            sb.append(",");
            sb.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
        }
        if (this.useBodyLineupSearch != null) {
            sb.append(",");
            sb.append("\"useBodyLineupSearch\":\"").append(useBodyLineupSearch).append('"');
        }
        if (this.useLineup != null) {
            sb.append(",");
            sb.append("\"useLineup\":\"").append(useLineup).append('"');
        }
        if (this.wishlistId != null) {
            sb.append(",");
            sb.append("\"wishlistId\":\"").append(wishlistId).append('"');
        }
        // Closes the object and returns a new string. Nothing is cached, so each call reflects the
        // fields as they are at that moment.
        return sb.append("}").toString();
    }

    /**
     * Returns the same fixed label whatever the fields hold. Logging or string concatenation
     * therefore shows no search content; toJson is what renders the fields.
     */
    @Override
    public String toString() {
        return "offerSearch";
    }
}
