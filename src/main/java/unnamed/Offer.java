/*
 * Holds one offer record as many optional scalar fields, enum values, nested models and lists, and
 * converts it to and from a keyed form. populate reads each wire key from a Dict, building nested
 * entries through JsonModel.fromDict. toJson writes the same keys back as one JSON object whose
 * first member is the type entry. A null field or an empty list stands for an absent key, and
 * toJson leaves it out. The ItemContainerView methods expose the categories, the collection id and
 * the collection type, while the has/get/set accessors read and write the same fields that
 * populate fills.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class Offer extends JsonModel implements ItemContainerView {
    /**
     * Passes the tag "offer" up to JsonModel; toJson opens every object with whatever getType()
     * returns. The constructor leaves every scalar field null and every list empty, so an Offer
     * carries no data until populate runs or the setters are called.
     */
    public  Offer() {
        super("offer");
    }

    /**
     * Backs both hasCollectionId and getToken. It has no setter, so only populate can assign it,
     * from the collectionId key, and a hand-built Offer reports a null token.
     */
    private String collectionId;
    private String contentId;
    private String offerId;
    /**
     * The two padding values are read with getInt and written back as bare JSON numbers. No getter
     * or setter exposes them, so they only pass from populate through to toJson.
     */
    private Integer broadcastStartPadding;
    private Integer broadcastEndPadding;
    /**
     * The four Member lists are filled from four separate keys: broadcast or broadband, each by
     * collection or by content. Only the two ForContent lists have getters, and those hand out the
     * live list.
     */
    private ArrayList<Member> broadcastOfferGroupsForCollection = new ArrayList<>();
    private ArrayList<Member> broadcastOfferGroupsForContent = new ArrayList<>();
    private ArrayList<Member> broadbandOfferGroupsForCollection = new ArrayList<>();
    private ArrayList<Member> broadbandOfferGroupsForContent = new ArrayList<>();
    /**
     * The three MixApplicationInfo lists come from the ForCollectionId, ForContentId and
     * ForOfferId keys. Each keeps the order of its wire entries, and no accessor exposes them.
     */
    private ArrayList<MixApplicationInfo> mixApplicationInfosForCollection = new ArrayList<>();
    private ArrayList<MixApplicationInfo> mixApplicationInfosForContent = new ArrayList<>();
    private ArrayList<MixApplicationInfo> mixApplicationInfosForOffer = new ArrayList<>();
    /**
     * Both collection lists hold Collection2 models. correlatedCollections comes from
     * correlatedCollectionForCollectionId, and availableCorrelatedCollections from
     * availableCorrelatedCollectionForCollectionId. They are filled and written independently of
     * each other.
     */
    private ArrayList<Collection2> correlatedCollections = new ArrayList<>();
    private ArrayList<Collection2> availableCorrelatedCollections = new ArrayList<>();
    private Integer popularityRank;
    private TvRating tvRating;
    private String partnerId;
    private String partnerOfferId;
    private String partnerContentId;
    private String partnerPriceId;
    private String partnerCollectionId;
    /**
     * Each entry comes from one occurrence of the repeated partnerContainerId key. toJson writes
     * the entries as escaped JSON strings in the same order.
     */
    private ArrayList<String> partnerContainerIds = new ArrayList<>();
    private AirType live;
    private Interval episodeGuideType;
    private Integer seasonNumber;
    /**
     * Each entry comes from one occurrence of the repeated episodeNum key, kept in wire order.
     * toJson writes them as unquoted numbers, so [3, 4] becomes "episodeNum":[3,4].
     */
    private ArrayList<Integer> episodeNums = new ArrayList<>();
    private String sourceLogo;
    private String sourceName;
    private String internalCollectionId;
    /**
     * Each id has a companion origin field read through OverrideType.fromLabel. populate fills the
     * id and its origin from separate keys, so either can be present without the other.
     */
    private OverrideType internalCollectionIdOrigin;
    private String internalContentId;
    private OverrideType internalContentIdOrigin;
    /**
     * width and height are read with getInt and written as bare numbers. getHeight exists but
     * there is no hasHeight, so callers must check the returned Integer for null themselves.
     */
    private Integer width;
    private Integer height;
    /**
     * The two language lists and their friendly-name lists are filled independently, one key each.
     * Nothing here checks that a language list and its friendly-name list end up the same length
     * or line up entry by entry.
     */
    private ArrayList<String> audioLanguages = new ArrayList<>();
    private ArrayList<String> audioLanguageFriendlyNames = new ArrayList<>();
    private ArrayList<String> captionLanguages = new ArrayList<>();
    private ArrayList<String> captionLanguageFriendlyNames = new ArrayList<>();
    private Boolean subtitled;
    private Boolean episodic;
    private String shortTitle;
    private String description;
    private String checksum;
    private String descriptionLanguage;
    private PartnerInfo partnerInfo;
    /**
     * Each Image comes from one occurrence of the image key through JsonModel.fromDict. The result
     * is cast to Image, so an entry that decodes to another model type throws ClassCastException
     * during populate.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private String brandingPartnerId;
    private ArrayList<Credit> credits = new ArrayList<>();
    /**
     * Backs getItems, so the container view's items are exactly these Category models, in the
     * order their category entries appear in the Dict.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    /**
     * Every Date field here except originalAirdate is read with getTime2 and written back with
     * DateUtils.formatDateTime. originalAirdate instead goes through getDate and formatDate.
     */
    private Date availableEndTime;
    private String basePrice;
    private PackageType packageType;
    private ParentalRating mpaaRating;
    private ArrayList<InternalRating> internalRatings = new ArrayList<>();
    private Date releaseDate;
    private Integer movieYear;
    private Date startTime;
    private Boolean hdtv;
    private Date lastChanceStartTime;
    private Drm drm;
    private SpeedMultiplier starRating;
    /**
     * isEpisode and episodic are two separate flags with separate keys. populate and toJson treat
     * them independently, and only episodic has has/get accessors.
     */
    private Boolean isEpisode;
    private Boolean searchable;
    private Boolean subscribable;
    private Integer movieRuntime;
    private Boolean isCatchup;
    private Boolean isNew;
    /**
     * The field shares its name with the hasAudioDescription() method. The method only tests
     * whether the flag was set, while getAudioDescription() returns its value.
     */
    private Boolean hasAudioDescription;
    private Date availableStartTime;
    private Integer relevance;
    private Boolean hasSignLanguage;
    private Integer duration;
    private Integer displayRank;
    private AspectRatioMode screenFormat;
    private String subtitle;
    private Boolean repeat;
    private Date newEndTime;
    private Date originalAirdate;
    private Boolean cc;
    private Boolean dolbyDigital;
    private Boolean isThreeD;
    private Boolean isAdult;
    private ArrayList<DeliverySystem> tvAdvisories = new ArrayList<>();
    private TransportType transportType;
    private ContentType contentType;
    private String title;
    /**
     * Declared with the base type JsonModel, so each entry keeps whatever concrete model fromDict
     * built, or whatever addTransport received. toJson calls each entry's own toJson.
     */
    private ArrayList<JsonModel> transports = new ArrayList<>();
    private Integer bookmarkPosition;
    private Integer totalDuration;
    private Integer partNumber;
    private Integer partCount;
    private Integer suggestionScore;
    /**
     * A nested Offer read from previewOfferForOfferId. It is populated and serialized by the same
     * methods as its parent, so its own nested offers are handled recursively.
     */
    private Offer javaClassPreviewOfferForOffer;
    private Boolean isProgramBreak;
    private Boolean noGiftCardPurchase;
    private Currency currency;
    private String price;
    private String priceReason;
    private ArrayList<ClientType> purchasableFrom = new ArrayList<>();
    private BackgroundStorageType diskPartition;
    private Boolean isBlocked;
    private ArrayList<TrickModeRestricted> trickModeRestricted = new ArrayList<>();
    private ArrayList<BlackoutPeriod> blackoutPeriods = new ArrayList<>();
    private OfferNoteContainer javaClassOfferNoteContainer;
    private ArrayList<Subscription> subscriptionsForOffer = new ArrayList<>();
    private ContentPackage packageForPackageId;
    private String packageId;
    private DetailLevel levelOfDetail;
    private String collectionTitle;
    private String collectionDescription;
    private AssetTag javaClassAssetTagForAssetId;
    private ArrayList<OfferStreamingAvailableOn> streamingAvailableOn = new ArrayList<>();
    private Asset javaClassAssetForAssetId;
    private Asset javaClassAssetForPreviewAssetId;
    private CollectionType collectionType;
    private ColorType colorType;
    private String deploymentTargetId;
    private Entitlement entitlement;
    /**
     * Read with getLong. toJson writes it inside quotes, so 42 comes out as
     * "objectIdAndType":"42".
     */
    private Long objectIdAndType;
    private String previewAssetIdForOfferId;
    private Mix mixForParentMix;
    private Mix mixForRootMix;
    private Download mostRecentDownload;
    private UserContent javaClassUserContentForCollectionId;
    private Channel javaClassChannel;
    /**
     * Entries are full Offer models from cdsOfferForCollectionId. Each one is serialized through
     * Offer.toJson, which recurses into any offers it holds in turn.
     */
    private ArrayList<Offer> cdsOffers = new ArrayList<>();
    private ArrayList<Mix> mixesForSubscribableMix = new ArrayList<>();
    /**
     * Like transports, this list is typed as JsonModel. Each rating keeps the concrete class
     * fromDict chose for it.
     */
    private ArrayList<JsonModel> ratings = new ArrayList<>();
    private ArrayList<ProgramEntry> recordingsForContent = new ArrayList<>();
    private ArrayList<ProgramEntry> recordingsForOffer = new ArrayList<>();
    private ArrayList<Download> scheduledDownloads = new ArrayList<>();
    private ArrayList<Subscription> subscriptionsForCollectionAndChannel = new ArrayList<>();

    /**
     * Only assigns the field. hasDuration turns true for any non-null value, including 0, and
     * passing null makes toJson drop the duration key again.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setReleaseDate(Date releaseDate) {
        this.startTime = releaseDate;
    }

    public boolean hasBrandingPartnerId() {
        return this.brandingPartnerId != null;
    }

    public String getBrandingPartnerId() {
        return this.brandingPartnerId;
    }

    public ArrayList<Member> getBroadbandOfferGroupsForContent() {
        return this.broadbandOfferGroupsForContent;
    }

    public ArrayList<Member> getBroadcastOfferGroupsForContent() {
        return this.broadcastOfferGroupsForContent;
    }

    /**
     * Returns the internal categories list itself, not a copy. Adding or removing entries through
     * it changes what toJson writes for the category key.
     */
    @Override
    public ArrayList<Category> getItems() {
        return this.categories;
    }

    /**
     * Presence and value are separate. A stored false makes hasCc true while getCc returns false,
     * and unboxing getCc without checking hasCc throws NullPointerException when the key was
     * absent.
     */
    public boolean hasCc() {
        return this.cc != null;
    }

    public Boolean getCc() {
        return this.cc;
    }

    public void setCc(Boolean cc) {
        this.cc = cc;
    }

    /**
     * Tests the channel model read from the channel key or stored by setChannel. A null argument
     * to setChannel makes this false again.
     */
    public boolean hasChannel() {
        return this.javaClassChannel != null;
    }

    public Channel getChannel() {
        return this.javaClassChannel;
    }

    public void setChannel(Channel channel) {
        this.javaClassChannel = channel;
    }

    public boolean hasCollectionId() {
        return this.collectionId != null;
    }

    /**
     * The container token is the raw collectionId, so it stays null unless populate saw a
     * collectionId key.
     */
    @Override
    public String getToken() {
        return this.collectionId;
    }

    /**
     * Completeness only means a collection type is stored. There is no setter for collectionType,
     * so this becomes true only after populate reads a collectionType key and
     * CollectionType.fromName yields a non-null value.
     */
    @Override
    public boolean isComplete() {
        return this.collectionType != null;
    }

    /**
     * Returns the same value isComplete tests, so callers can check isComplete first to avoid a
     * null context.
     */
    @Override
    public CollectionType getContext() {
        return this.collectionType;
    }

    public boolean hasContentId() {
        return this.contentId != null;
    }

    public String getContentId() {
        return this.contentId;
    }

    public ContentType getContentType() {
        return this.contentType;
    }

    public boolean hasCollectionTitle() {
        return this.collectionTitle != null;
    }

    public String getCollectionTitle() {
        return this.collectionTitle;
    }

    public boolean hasAvailableStartTime() {
        return this.availableStartTime != null;
    }

    /**
     * Returns the stored Date object itself. Changing it through setTime alters the offer and the
     * availableStartTime that toJson writes later.
     */
    public Date getAvailableStartTime() {
        return this.availableStartTime;
    }

    /**
     * Returns the live credits list, so caller edits show up in toJson output under the credit
     * key.
     */
    public ArrayList<Credit> getCredits() {
        return this.credits;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean hasDrm() {
        return this.drm != null;
    }

    public Drm getDrm() {
        return this.drm;
    }

    public boolean hasDuration() {
        return this.duration != null;
    }

    public Integer getDuration() {
        return this.duration;
    }

    /**
     * Reflects either the entitlement key read through Entitlement.fromWireName or the last
     * setEntitlement call. setEntitlement(null) makes it false.
     */
    public boolean hasEntitlement() {
        return entitlement != null;
    }

    public Entitlement getEntitlement() {
        return entitlement;
    }

    public void setEntitlement(Entitlement entitlement) {
        this.entitlement = entitlement;
    }

    /**
     * Hands out the live list, so callers can append episode numbers that toJson will then write.
     */
    public ArrayList<Integer> getEpisodeNums() {
        return this.episodeNums;
    }

    /**
     * The list is never null, so this tests for entries.
     */
    public boolean hasEpisodeNums() {
        return !this.episodeNums.isEmpty();
    }

    public boolean hasEpisodic() {
        return this.episodic != null;
    }

    public Boolean getEpisodic() {
        return this.episodic;
    }

    /**
     * Tests only whether the audio-description flag is known. Use getAudioDescription for its
     * value, which may be false even when this returns true.
     */
    public boolean hasAudioDescription() {
        return this.hasAudioDescription != null;
    }

    public Boolean getAudioDescription() {
        return this.hasAudioDescription;
    }

    /**
     * Same pairing as the audio-description flag: this tests presence, and getSignLanguage returns
     * the stored Boolean or null.
     */
    public boolean hasSignLanguage() {
        return this.hasSignLanguage != null;
    }

    public Boolean getSignLanguage() {
        return this.hasSignLanguage;
    }

    public boolean hasHdtv() {
        return this.hdtv != null;
    }

    public Boolean getHdtv() {
        return this.hdtv;
    }

    public Integer getHeight() {
        return this.height;
    }

    public boolean hasIsCatchup() {
        return this.isCatchup != null;
    }

    public Boolean getIsCatchup() {
        return this.isCatchup;
    }

    public boolean hasIsNew() {
        return this.isNew != null;
    }

    public Boolean getIsNew() {
        return this.isNew;
    }

    /**
     * live holds an AirType parsed with AirType.fromLabel, not a Boolean. This only reports
     * whether one was stored.
     */
    public boolean hasLive() {
        return this.live != null;
    }

    public AirType getLive() {
        return this.live;
    }

    public boolean hasMovieYear() {
        return this.movieYear != null;
    }

    public Integer getMovieYear() {
        return this.movieYear;
    }

    /**
     * Overwrites any value populate read. toJson then writes the new year as a bare number, or
     * omits it when set to null.
     */
    public void setMovieYear(Integer movieYear) {
        this.movieYear = movieYear;
    }

    public boolean hasMpaaRating() {
        return this.mpaaRating != null;
    }

    /**
     * The ParentalRating came from ParentalRating.fromString applied to the mpaaRating key. toJson
     * writes it back through its toString inside quotes.
     */
    public ParentalRating getMpaaRating() {
        return this.mpaaRating;
    }

    public boolean hasOfferId() {
        return this.offerId != null;
    }

    public String getOfferId() {
        return this.offerId;
    }

    /**
     * offerId can be set here or by populate. toJson writes it inside quotes without passing it
     * through escapeJson.
     */
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public boolean hasOriginalAirdate() {
        return this.originalAirdate != null;
    }

    /**
     * Unlike the other Date fields, this one is read with getDate and written with
     * DateUtils.formatDate rather than formatDateTime.
     */
    public Date getOriginalAirdate() {
        return this.originalAirdate;
    }

    /**
     * Overwrites the stored value. toJson will emit it with DateUtils.formatDate, the same
     * formatter used for this field whatever its source.
     */
    public void setOriginalAirdate(Date originalAirdate) {
        this.originalAirdate = originalAirdate;
    }

    public boolean hasPartnerId() {
        return this.partnerId != null;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public boolean hasPartnerOfferId() {
        return this.partnerOfferId != null;
    }

    public String getPartnerOfferId() {
        return this.partnerOfferId;
    }

    public boolean hasPrice() {
        return this.price != null;
    }

    /**
     * The price stays as the text received or set, never parsed as a number, and toJson writes it
     * back quoted.
     */
    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Each list comes from its own key: recordingForContentId here and recordingForOfferId for
     * recordingsForOffer. The getters return the live lists.
     */
    public ArrayList<ProgramEntry> getRecordingsForContent() {
        return this.recordingsForContent;
    }

    public ArrayList<ProgramEntry> getRecordingsForOffer() {
        return this.recordingsForOffer;
    }

    public boolean hasRepeat() {
        return this.repeat != null;
    }

    public Boolean getRepeat() {
        return this.repeat;
    }

    /**
     * The season number is read with getInt and written as a bare number. A value of 0 still
     * counts as present.
     */
    public boolean hasSeasonNumber() {
        return this.seasonNumber != null;
    }

    public Integer getSeasonNumber() {
        return this.seasonNumber;
    }

    public boolean hasShortTitle() {
        return this.shortTitle != null;
    }

    public String getShortTitle() {
        return this.shortTitle;
    }

    public boolean hasStarRating() {
        return this.starRating != null;
    }

    /**
     * starRating holds a SpeedMultiplier parsed by SpeedMultiplier.fromName. toJson writes it back
     * through that value's toString.
     */
    public SpeedMultiplier getStarRating() {
        return this.starRating;
    }

    /**
     * startTime is filled by populate from the startTime key with getTime2 and by the release-date
     * setter. Either source makes this true.
     */
    public boolean hasStartTime() {
        return this.startTime != null;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    /**
     * Returns the live list of OfferStreamingAvailableOn models read from the streamingAvailableOn
     * key.
     */
    public ArrayList<OfferStreamingAvailableOn> getStreamingAvailableOn() {
        return this.streamingAvailableOn;
    }

    public boolean hasSubtitle() {
        return this.subtitle != null;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Stores the text as given. toJson escapes it when writing, so quotes or backslashes in a
     * subtitle still yield a valid JSON string.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean hasSubtitled() {
        return this.subtitled != null;
    }

    public Boolean getSubtitled() {
        return this.subtitled;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * As with subtitle, the value is escaped only at serialization time, so the stored title keeps
     * its raw characters.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No getter exists for totalDuration. The value set here is visible only in toJson output as a
     * bare number.
     */
    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public ArrayList<JsonModel> getTransports() {
        return this.transports;
    }

    /**
     * Checks for entries because the transports list is created with the object and never
     * replaced.
     */
    public boolean hasTransports() {
        return !this.transports.isEmpty();
    }

    /**
     * Appends to the live list without checks. A null argument stays in the list and makes toJson
     * throw NullPointerException when it calls toJson on that entry.
     */
    public void addTransport(JsonModel transport) {
        transports.add(transport);
    }

    public boolean hasTransportType() {
        return this.transportType != null;
    }

    public TransportType getTransportType() {
        return this.transportType;
    }

    public boolean hasTvRating() {
        return this.tvRating != null;
    }

    public TvRating getTvRating() {
        return this.tvRating;
    }

    /**
     * Tests the UserContent model read from userContentForCollectionId. It has no setter, so only
     * populate can make this true.
     */
    public boolean hasUserContent() {
        return this.javaClassUserContentForCollectionId != null;
    }

    public UserContent getUserContent() {
        return this.javaClassUserContentForCollectionId;
    }

    /**
     * Fills fields from the Dict one key at a time, in the same key order toJson writes them. A
     * scalar is assigned only when its key is present, so values set earlier through setters
     * survive when the key is missing. Single-valued keys read only entry 0 and ignore any further
     * occurrences.
     */
    @Override
    void populate(Dict d) {
        // Single nested models follow one pattern: take Dict entry 0, decode it with
        // JsonModel.fromDict, then cast to the field's type. A mismatched decoded type throws
        // ClassCastException and stops populate part way, leaving earlier fields already filled.
        if (d.countOf("assetForAssetId") > 0) {
            javaClassAssetForAssetId = (Asset) JsonModel.fromDict(d.getDict("assetForAssetId", 0), 11);
        }

        if (d.countOf("assetForPreviewAssetId") > 0) {
            javaClassAssetForPreviewAssetId = (Asset) JsonModel.fromDict(d.getDict("assetForPreviewAssetId", 0), 11);
        }

        if (d.countOf("assetTagForAssetId") > 0) {
            javaClassAssetTagForAssetId = (AssetTag) JsonModel.fromDict(d.getDict("assetTagForAssetId", 0), 11);
        }

        // Repeated keys are read by index from 0 up to countOf minus 1 and appended. The lists are
        // never cleared first, so calling populate twice on one instance doubles every list while
        // scalars are simply overwritten.
        int ii = d.countOf("audioLanguage");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                audioLanguages.add(d.getString("audioLanguage", i));
            }
        }

        ii = d.countOf("audioLanguageFriendlyName");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                audioLanguageFriendlyNames.add(d.getString("audioLanguageFriendlyName", i));
            }
        }

        ii = d.countOf("availableCorrelatedCollectionForCollectionId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                // Every element of a repeated nested key is decoded separately with fromDict and
                // cast. With two availableCorrelatedCollectionForCollectionId entries, the list
                // gains two Collection2 models in Dict order.
                availableCorrelatedCollections.add((Collection2) JsonModel.fromDict(d.getDict("availableCorrelatedCollectionForCollectionId", i), 11));
            }
        }

        if (d.countOf("availableEndTime") > 0) {
            // getTime2's result is passed to the Date constructor. The same conversion is used for
            // availableStartTime, lastChanceStartTime, newEndTime, releaseDate and startTime.
            availableEndTime = new Date(d.getTime2("availableEndTime", 0));
        }

        if (d.countOf("availableStartTime") > 0) {
            availableStartTime = new Date(d.getTime2("availableStartTime", 0));
        }

        if (d.countOf("basePrice") > 0) {
            basePrice = d.getString("basePrice", 0);
        }

        ii = d.countOf("blackoutPeriod");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                blackoutPeriods.add((BlackoutPeriod) JsonModel.fromDict(d.getDict("blackoutPeriod", i), 11));
            }
        }

        if (d.countOf("bookmarkPosition") > 0) {
            bookmarkPosition = d.getInt("bookmarkPosition", 0);
        }

        if (d.countOf("brandingPartnerId") > 0) {
            brandingPartnerId = d.getString("brandingPartnerId", 0);
        }

        ii = d.countOf("broadbandOfferGroupForCollectionId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                broadbandOfferGroupsForCollection.add((Member) JsonModel.fromDict(d.getDict("broadbandOfferGroupForCollectionId", i), 11));
            }
        }

        ii = d.countOf("broadbandOfferGroupForContentId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                broadbandOfferGroupsForContent.add((Member) JsonModel.fromDict(d.getDict("broadbandOfferGroupForContentId", i), 11));
            }
        }

        if (d.countOf("broadcastEndPadding") > 0) {
            broadcastEndPadding = d.getInt("broadcastEndPadding", 0);
        }

        ii = d.countOf("broadcastOfferGroupForCollectionId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                broadcastOfferGroupsForCollection.add((Member) JsonModel.fromDict(d.getDict("broadcastOfferGroupForCollectionId", i), 11));
            }
        }

        ii = d.countOf("broadcastOfferGroupForContentId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                broadcastOfferGroupsForContent.add((Member) JsonModel.fromDict(d.getDict("broadcastOfferGroupForContentId", i), 11));
            }
        }

        if (d.countOf("broadcastStartPadding") > 0) {
            broadcastStartPadding = d.getInt("broadcastStartPadding", 0);
        }

        ii = d.countOf("captionLanguage");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                captionLanguages.add(d.getString("captionLanguage", i));
            }
        }

        ii = d.countOf("captionLanguageFriendlyName");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                captionLanguageFriendlyNames.add(d.getString("captionLanguageFriendlyName", i));
            }
        }

        ii = d.countOf("category");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                // These categories become the container view's items through getItems. Each entry
                // passes through the same fromDict-and-cast path as the other nested lists.
                categories.add((Category) JsonModel.fromDict(d.getDict("category", i), 11));
            }
        }

        if (d.countOf("cc") > 0) {
            cc = d.getBoolean("cc", 0);
        }

        ii = d.countOf("cdsOfferForCollectionId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                // cdsOffer entries decode into full Offer models, so each one runs this same
                // populate on its own Dict.
                cdsOffers.add((Offer) JsonModel.fromDict(d.getDict("cdsOfferForCollectionId", i), 11));
            }
        }

        if (d.countOf("channel") > 0) {
            javaClassChannel = (Channel) JsonModel.fromDict(d.getDict("channel", 0), 11);
        }

        if (d.countOf("checksum") > 0) {
            checksum = d.getString("checksum", 0);
        }

        if (d.countOf("collectionDescription") > 0) {
            collectionDescription = d.getString("collectionDescription", 0);
        }

        if (d.countOf("collectionId") > 0) {
            collectionId = d.getString("collectionId", 0);
        }

        if (d.countOf("collectionTitle") > 0) {
            collectionTitle = d.getString("collectionTitle", 0);
        }

        if (d.countOf("collectionType") > 0) {
            // Enum-like values are converted from strings with per-type lookups: fromName,
            // fromLabel, fromWireName or fromString. toJson writes them back with toString, so a
            // value round-trips only if that toString gives text the lookup accepts.
            collectionType = CollectionType.fromName(d.getString("collectionType", 0));
        }

        if (d.countOf("colorType") > 0) {
            colorType = ColorType.fromName(d.getString("colorType", 0));
        }

        if (d.countOf("contentId") > 0) {
            contentId = d.getString("contentId", 0);
        }

        if (d.countOf("contentType") > 0) {
            contentType = ContentType.fromName(d.getString("contentType", 0));
        }

        ii = d.countOf("correlatedCollectionForCollectionId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                correlatedCollections.add((Collection2) JsonModel.fromDict(d.getDict("correlatedCollectionForCollectionId", i), 11));
            }
        }

        ii = d.countOf("credit");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                credits.add((Credit) JsonModel.fromDict(d.getDict("credit", i), 11));
            }
        }

        if (d.countOf("currency") > 0) {
            currency = Currency.fromLabel(d.getString("currency", 0));
        }

        if (d.countOf("deploymentTargetId") > 0) {
            deploymentTargetId = d.getString("deploymentTargetId", 0);
        }

        if (d.countOf("description") > 0) {
            description = d.getString("description", 0);
        }

        if (d.countOf("descriptionLanguage") > 0) {
            descriptionLanguage = d.getString("descriptionLanguage", 0);
        }

        if (d.countOf("diskPartition") > 0) {
            diskPartition = BackgroundStorageType.fromLabel(d.getString("diskPartition", 0));
        }

        if (d.countOf("displayRank") > 0) {
            displayRank = d.getInt("displayRank", 0);
        }

        if (d.countOf("dolbyDigital") > 0) {
            dolbyDigital = d.getBoolean("dolbyDigital", 0);
        }

        if (d.countOf("drm") > 0) {
            drm = (Drm) JsonModel.fromDict(d.getDict("drm", 0), 11);
        }

        if (d.countOf("duration") > 0) {
            duration = d.getInt("duration", 0);
        }

        if (d.countOf("entitlement") > 0) {
            // Entitlement uses fromWireName, the only lookup of that name besides Interval's. Its
            // result is what hasEntitlement and getEntitlement report.
            entitlement = Entitlement.fromWireName(d.getString("entitlement", 0));
        }

        if (d.countOf("episodeGuideType") > 0) {
            episodeGuideType = Interval.fromWireName(d.getString("episodeGuideType", 0));
        }

        ii = d.countOf("episodeNum");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                // Episode numbers use getInt per index, so the list keeps both the count and the
                // order of the episodeNum entries.
                episodeNums.add(d.getInt("episodeNum", i));
            }
        }

        if (d.countOf("episodic") > 0) {
            episodic = d.getBoolean("episodic", 0);
        }

        if (d.countOf("hasAudioDescription") > 0) {
            hasAudioDescription = d.getBoolean("hasAudioDescription", 0);
        }

        if (d.countOf("hasSignLanguage") > 0) {
            hasSignLanguage = d.getBoolean("hasSignLanguage", 0);
        }

        if (d.countOf("hdtv") > 0) {
            hdtv = d.getBoolean("hdtv", 0);
        }

        if (d.countOf("height") > 0) {
            height = d.getInt("height", 0);
        }

        ii = d.countOf("image");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                images.add((Image) JsonModel.fromDict(d.getDict("image", i), 11));
            }
        }

        if (d.countOf("internalCollectionId") > 0) {
            internalCollectionId = d.getString("internalCollectionId", 0);
        }

        if (d.countOf("internalCollectionIdOrigin") > 0) {
            internalCollectionIdOrigin = OverrideType.fromLabel(d.getString("internalCollectionIdOrigin", 0));
        }

        if (d.countOf("internalContentId") > 0) {
            internalContentId = d.getString("internalContentId", 0);
        }

        if (d.countOf("internalContentIdOrigin") > 0) {
            internalContentIdOrigin = OverrideType.fromLabel(d.getString("internalContentIdOrigin", 0));
        }

        ii = d.countOf("internalRating");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                internalRatings.add((InternalRating) JsonModel.fromDict(d.getDict("internalRating", i), 11));
            }
        }

        if (d.countOf("isAdult") > 0) {
            isAdult = d.getBoolean("isAdult", 0);
        }

        if (d.countOf("isBlocked") > 0) {
            isBlocked = d.getBoolean("isBlocked", 0);
        }

        if (d.countOf("isCatchup") > 0) {
            isCatchup = d.getBoolean("isCatchup", 0);
        }

        if (d.countOf("isEpisode") > 0) {
            isEpisode = d.getBoolean("isEpisode", 0);
        }

        if (d.countOf("isNew") > 0) {
            isNew = d.getBoolean("isNew", 0);
        }

        if (d.countOf("isProgramBreak") > 0) {
            isProgramBreak = d.getBoolean("isProgramBreak", 0);
        }

        if (d.countOf("isThreeD") > 0) {
            isThreeD = d.getBoolean("isThreeD", 0);
        }

        if (d.countOf("lastChanceStartTime") > 0) {
            lastChanceStartTime = new Date(d.getTime2("lastChanceStartTime", 0));
        }

        if (d.countOf("levelOfDetail") > 0) {
            levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
        }

        if (d.countOf("live") > 0) {
            live = AirType.fromLabel(d.getString("live", 0));
        }

        ii = d.countOf("mixApplicationInfoForCollectionId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                mixApplicationInfosForCollection.add((MixApplicationInfo) JsonModel.fromDict(d.getDict("mixApplicationInfoForCollectionId", i), 11));
            }
        }

        ii = d.countOf("mixApplicationInfoForContentId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                mixApplicationInfosForContent.add((MixApplicationInfo) JsonModel.fromDict(d.getDict("mixApplicationInfoForContentId", i), 11));
            }
        }

        ii = d.countOf("mixApplicationInfoForOfferId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                mixApplicationInfosForOffer.add((MixApplicationInfo) JsonModel.fromDict(d.getDict("mixApplicationInfoForOfferId", i), 11));
            }
        }

        if (d.countOf("mixForParentMixId") > 0) {
            mixForParentMix = (Mix) JsonModel.fromDict(d.getDict("mixForParentMixId", 0), 11);
        }

        if (d.countOf("mixForRootMixId") > 0) {
            mixForRootMix = (Mix) JsonModel.fromDict(d.getDict("mixForRootMixId", 0), 11);
        }

        ii = d.countOf("mixForSubscribableMixId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                mixesForSubscribableMix.add((Mix) JsonModel.fromDict(d.getDict("mixForSubscribableMixId", i), 11));
            }
        }

        if (d.countOf("mostRecentDownloadForOfferId") > 0) {
            mostRecentDownload = (Download) JsonModel.fromDict(d.getDict("mostRecentDownloadForOfferId", 0), 11);
        }

        if (d.countOf("movieRuntime") > 0) {
            movieRuntime = d.getInt("movieRuntime", 0);
        }

        if (d.countOf("movieYear") > 0) {
            movieYear = d.getInt("movieYear", 0);
        }

        if (d.countOf("mpaaRating") > 0) {
            // The rating text is converted with ParentalRating.fromString, and the result becomes
            // what hasMpaaRating tests.
            mpaaRating = ParentalRating.fromString(d.getString("mpaaRating", 0));
        }

        if (d.countOf("newEndTime") > 0) {
            newEndTime = new Date(d.getTime2("newEndTime", 0));
        }

        if (d.countOf("noGiftCardPurchase") > 0) {
            noGiftCardPurchase = d.getBoolean("noGiftCardPurchase", 0);
        }

        if (d.countOf("objectIdAndType") > 0) {
            // This is the one field read with getLong, giving a Long. toJson quotes it, unlike the
            // Integer fields.
            objectIdAndType = d.getLong("objectIdAndType", 0);
        }

        if (d.countOf("offerId") > 0) {
            offerId = d.getString("offerId", 0);
        }

        if (d.countOf("offerNoteContainer") > 0) {
            javaClassOfferNoteContainer = (OfferNoteContainer) JsonModel.fromDict(d.getDict("offerNoteContainer", 0), 11);
        }

        if (d.countOf("originalAirdate") > 0) {
            // getDate is used here instead of getTime2. This is the only date key read that way,
            // matching formatDate on the write side.
            originalAirdate = new Date(d.getDate("originalAirdate", 0));
        }

        if (d.countOf("packageForPackageId") > 0) {
            packageForPackageId = (ContentPackage) JsonModel.fromDict(d.getDict("packageForPackageId", 0), 11);
        }

        if (d.countOf("packageId") > 0) {
            packageId = d.getString("packageId", 0);
        }

        if (d.countOf("packageType") > 0) {
            packageType = PackageType.fromString(d.getString("packageType", 0));
        }

        if (d.countOf("partCount") > 0) {
            partCount = d.getInt("partCount", 0);
        }

        if (d.countOf("partNumber") > 0) {
            partNumber = d.getInt("partNumber", 0);
        }

        if (d.countOf("partnerCollectionId") > 0) {
            partnerCollectionId = d.getString("partnerCollectionId", 0);
        }

        ii = d.countOf("partnerContainerId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                partnerContainerIds.add(d.getString("partnerContainerId", i));
            }
        }

        if (d.countOf("partnerContentId") > 0) {
            partnerContentId = d.getString("partnerContentId", 0);
        }

        if (d.countOf("partnerId") > 0) {
            partnerId = d.getString("partnerId", 0);
        }

        if (d.countOf("partnerInfo") > 0) {
            partnerInfo = (PartnerInfo) JsonModel.fromDict(d.getDict("partnerInfo", 0), 11);
        }

        if (d.countOf("partnerOfferId") > 0) {
            partnerOfferId = d.getString("partnerOfferId", 0);
        }

        if (d.countOf("partnerPriceId") > 0) {
            partnerPriceId = d.getString("partnerPriceId", 0);
        }

        if (d.countOf("popularityRank") > 0) {
            popularityRank = d.getInt("popularityRank", 0);
        }

        if (d.countOf("previewAssetIdForOfferId") > 0) {
            previewAssetIdForOfferId = d.getString("previewAssetIdForOfferId", 0);
        }

        if (d.countOf("previewOfferForOfferId") > 0) {
            // A preview offer decodes into another Offer, so its whole tree is populated
            // recursively through this method.
            javaClassPreviewOfferForOffer = (Offer) JsonModel.fromDict(d.getDict("previewOfferForOfferId", 0), 11);
        }

        if (d.countOf("price") > 0) {
            price = d.getString("price", 0);
        }

        if (d.countOf("priceReason") > 0) {
            priceReason = d.getString("priceReason", 0);
        }

        ii = d.countOf("purchasableFrom");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                // Each purchasableFrom string is mapped through ClientType.fromString before being
                // stored, so the list holds ClientType values, not text.
                purchasableFrom.add(ClientType.fromString(d.getString("purchasableFrom", i)));
            }
        }

        ii = d.countOf("rating");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                // Ratings are kept as JsonModel without a narrower cast, so any model type
                // fromDict returns is accepted.
                ratings.add((JsonModel) JsonModel.fromDict(d.getDict("rating", i), 11));
            }
        }

        ii = d.countOf("recordingForContentId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                recordingsForContent.add((ProgramEntry) JsonModel.fromDict(d.getDict("recordingForContentId", i), 11));
            }
        }

        ii = d.countOf("recordingForOfferId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                recordingsForOffer.add((ProgramEntry) JsonModel.fromDict(d.getDict("recordingForOfferId", i), 11));
            }
        }

        if (d.countOf("releaseDate") > 0) {
            releaseDate = new Date(d.getTime2("releaseDate", 0));
        }

        if (d.countOf("relevance") > 0) {
            relevance = d.getInt("relevance", 0);
        }

        if (d.countOf("repeat") > 0) {
            repeat = d.getBoolean("repeat", 0);
        }

        ii = d.countOf("scheduledDownloadForContentId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                scheduledDownloads.add((Download) JsonModel.fromDict(d.getDict("scheduledDownloadForContentId", i), 11));
            }
        }

        if (d.countOf("screenFormat") > 0) {
            screenFormat = AspectRatioMode.fromName(d.getString("screenFormat", 0));
        }

        if (d.countOf("searchable") > 0) {
            searchable = d.getBoolean("searchable", 0);
        }

        if (d.countOf("seasonNumber") > 0) {
            seasonNumber = d.getInt("seasonNumber", 0);
        }

        if (d.countOf("shortTitle") > 0) {
            shortTitle = d.getString("shortTitle", 0);
        }

        if (d.countOf("sourceLogo") > 0) {
            sourceLogo = d.getString("sourceLogo", 0);
        }

        if (d.countOf("sourceName") > 0) {
            sourceName = d.getString("sourceName", 0);
        }

        if (d.countOf("starRating") > 0) {
            starRating = SpeedMultiplier.fromName(d.getString("starRating", 0));
        }

        if (d.countOf("startTime") > 0) {
            startTime = new Date(d.getTime2("startTime", 0));
        }

        ii = d.countOf("streamingAvailableOn");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                streamingAvailableOn.add((OfferStreamingAvailableOn) JsonModel.fromDict(d.getDict("streamingAvailableOn", i), 11));
            }
        }

        if (d.countOf("subscribable") > 0) {
            subscribable = d.getBoolean("subscribable", 0);
        }

        ii = d.countOf("subscriptionForCollectionIdAndChannel");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                subscriptionsForCollectionAndChannel.add((Subscription) JsonModel.fromDict(d.getDict("subscriptionForCollectionIdAndChannel", i), 11));
            }
        }

        ii = d.countOf("subscriptionForOfferId");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                subscriptionsForOffer.add((Subscription) JsonModel.fromDict(d.getDict("subscriptionForOfferId", i), 11));
            }
        }

        if (d.countOf("subtitle") > 0) {
            subtitle = d.getString("subtitle", 0);
        }

        if (d.countOf("subtitled") > 0) {
            subtitled = d.getBoolean("subtitled", 0);
        }

        if (d.countOf("suggestionScore") > 0) {
            suggestionScore = d.getInt("suggestionScore", 0);
        }

        if (d.countOf("title") > 0) {
            title = d.getString("title", 0);
        }

        if (d.countOf("totalDuration") > 0) {
            totalDuration = d.getInt("totalDuration", 0);
        }

        ii = d.countOf("transport");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                // Transports are read the same way as ratings, with no narrower cast. addTransport
                // can later append more to the same list.
                transports.add((JsonModel) JsonModel.fromDict(d.getDict("transport", i), 11));
            }
        }

        if (d.countOf("transportType") > 0) {
            transportType = TransportType.fromString(d.getString("transportType", 0));
        }

        ii = d.countOf("trickModeRestricted");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                trickModeRestricted.add((TrickModeRestricted) JsonModel.fromDict(d.getDict("trickModeRestricted", i), 11));
            }
        }

        ii = d.countOf("tvAdvisory");
        if (ii > 0) {
            for (int i = 0; i < ii; i++) {
                // tvAdvisory strings are converted with DeliverySystem.fromName. The list stores
                // the converted values in entry order.
                tvAdvisories.add(DeliverySystem.fromName(d.getString("tvAdvisory", i)));
            }
        }

        if (d.countOf("tvRating") > 0) {
            tvRating = TvRating.fromName(d.getString("tvRating", 0));
        }

        if (d.countOf("userContentForCollectionId") > 0) {
            javaClassUserContentForCollectionId = (UserContent) JsonModel.fromDict(d.getDict("userContentForCollectionId", 0), 11);
        }

        if (d.countOf("width") > 0) {
            width = d.getInt("width", 0);
        }
    }

    /**
     * Builds the JSON text by hand in one StringBuilder. Each member is emitted only when its
     * field is non-null or its list non-empty, in ASCII order of the wire keys. Nested models
     * contribute their own toJson output unquoted, which makes the result a single nested object
     * tree.
     */
    @Override
    String toJson() {
        boolean first;
        int i;
        int ii;

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("{");
        // The type member is always written first. Because of that, every later member can start
        // with a comma without checking whether anything came before it.
        stringBuilder.append("\"type\":\"" + getType() + "\"");

        if (javaClassAssetForAssetId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"assetForAssetId\":").append(javaClassAssetForAssetId.toJson());
        }

        if (javaClassAssetForPreviewAssetId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"assetForPreviewAssetId\":").append(javaClassAssetForPreviewAssetId.toJson());
        }

        if (javaClassAssetTagForAssetId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"assetTagForAssetId\":").append(javaClassAssetTagForAssetId.toJson());
        }

        // Lists use a first flag so that a comma goes only between elements. For ["en","fr"] this
        // appends ,"audioLanguage":["en","fr"], and an empty list writes nothing at all.
        ii = audioLanguages.size();
        if (ii > 0) {
            stringBuilder.append(",\"audioLanguage\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    // StringBuilder.append returns the same builder, so assigning its result back
                    // to stringBuilder leaves the reference unchanged.
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append('"').append(escapeJson(audioLanguages.get(i))).append('"');
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = audioLanguageFriendlyNames.size();
        if (ii > 0) {
            stringBuilder.append(",\"audioLanguageFriendlyName\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append('"').append(escapeJson(audioLanguageFriendlyNames.get(i))).append('"');
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = availableCorrelatedCollections.size();
        if (ii > 0) {
            stringBuilder.append(",\"availableCorrelatedCollectionForCollectionId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(availableCorrelatedCollections.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (availableEndTime != null) {
            stringBuilder.append(",");
            // Dates are rendered by DateUtils.formatDateTime and wrapped in quotes.
            stringBuilder.append("\"availableEndTime\":\"").append(DateUtils.formatDateTime(availableEndTime)).append('"');
        }

        if (availableStartTime != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"availableStartTime\":\"").append(DateUtils.formatDateTime(availableStartTime)).append('"');
        }

        if (basePrice != null) {
            stringBuilder.append(",");
            // String scalars are wrapped in quotes. Some, like this one, are appended as stored,
            // while others go through escapeJson first.
            stringBuilder.append("\"basePrice\":\"").append(basePrice).append('"');
        }

        ii = blackoutPeriods.size();
        if (ii > 0) {
            stringBuilder.append(",\"blackoutPeriod\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(blackoutPeriods.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (bookmarkPosition != null) {
            stringBuilder.append(",");
            // Integer fields are appended as bare numbers. A bookmarkPosition of 120 becomes
            // "bookmarkPosition":120.
            stringBuilder.append("\"bookmarkPosition\":").append(bookmarkPosition);
        }

        if (brandingPartnerId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"brandingPartnerId\":\"").append(brandingPartnerId).append('"');
        }

        ii = broadbandOfferGroupsForCollection.size();
        if (ii > 0) {
            stringBuilder.append(",\"broadbandOfferGroupForCollectionId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(broadbandOfferGroupsForCollection.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = broadbandOfferGroupsForContent.size();
        if (ii > 0) {
            stringBuilder.append(",\"broadbandOfferGroupForContentId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(broadbandOfferGroupsForContent.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (broadcastEndPadding != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"broadcastEndPadding\":").append(broadcastEndPadding);
        }

        ii = broadcastOfferGroupsForCollection.size();
        if (ii > 0) {
            stringBuilder.append(",\"broadcastOfferGroupForCollectionId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(broadcastOfferGroupsForCollection.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = broadcastOfferGroupsForContent.size();
        if (ii > 0) {
            stringBuilder.append(",\"broadcastOfferGroupForContentId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(broadcastOfferGroupsForContent.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (broadcastStartPadding != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"broadcastStartPadding\":").append(broadcastStartPadding);
        }

        ii = captionLanguages.size();
        if (ii > 0) {
            stringBuilder.append(",\"captionLanguage\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append('"').append(escapeJson(captionLanguages.get(i))).append('"');
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = captionLanguageFriendlyNames.size();
        if (ii > 0) {
            stringBuilder.append(",\"captionLanguageFriendlyName\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append('"').append(escapeJson(captionLanguageFriendlyNames.get(i))).append('"');
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = categories.size();
        if (ii > 0) {
            stringBuilder.append(",\"category\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(categories.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (cc != null) {
            stringBuilder.append(",");
            // Boolean flags are written inside quotes. A stored true becomes "cc":"true", and the
            // same form is used for every other Boolean field below.
            stringBuilder.append("\"cc\":\"").append(cc).append('"');
        }

        ii = cdsOffers.size();
        if (ii > 0) {
            stringBuilder.append(",\"cdsOfferForCollectionId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(cdsOffers.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (javaClassChannel != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"channel\":").append(javaClassChannel.toJson());
        }

        if (checksum != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"checksum\":\"").append(escapeJson(checksum)).append('"');
        }

        if (collectionDescription != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"collectionDescription\":\"").append(escapeJson(collectionDescription)).append('"');
        }

        if (collectionId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"collectionId\":\"").append(collectionId).append('"');
        }

        if (collectionTitle != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"collectionTitle\":\"").append(escapeJson(collectionTitle)).append('"');
        }

        if (collectionType != null) {
            stringBuilder.append(",");
            // Enum-typed fields are appended through their toString and quoted. See the populate
            // note on round-tripping through the lookup methods.
            stringBuilder.append("\"collectionType\":\"").append(collectionType).append('"');
        }

        if (colorType != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"colorType\":\"").append(colorType).append('"');
        }

        if (contentId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"contentId\":\"").append(contentId).append('"');
        }

        if (contentType != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"contentType\":\"").append(contentType).append('"');
        }

        ii = correlatedCollections.size();
        if (ii > 0) {
            stringBuilder.append(",\"correlatedCollectionForCollectionId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(correlatedCollections.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = credits.size();
        if (ii > 0) {
            stringBuilder.append(",\"credit\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(credits.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (currency != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"currency\":\"").append(currency).append('"');
        }

        if (deploymentTargetId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"deploymentTargetId\":\"").append(deploymentTargetId).append('"');
        }

        if (description != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"description\":\"").append(escapeJson(description)).append('"');
        }

        if (descriptionLanguage != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"descriptionLanguage\":\"").append(escapeJson(descriptionLanguage)).append('"');
        }

        if (diskPartition != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"diskPartition\":\"").append(diskPartition).append('"');
        }

        if (displayRank != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"displayRank\":").append(displayRank);
        }

        if (dolbyDigital != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"dolbyDigital\":\"").append(dolbyDigital).append('"');
        }

        if (drm != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"drm\":").append(drm.toJson());
        }

        if (duration != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"duration\":").append(duration);
        }

        if (entitlement != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"entitlement\":\"").append(entitlement).append('"');
        }

        if (episodeGuideType != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"episodeGuideType\":\"").append(episodeGuideType).append('"');
        }

        ii = episodeNums.size();
        if (ii > 0) {
            stringBuilder.append(",\"episodeNum\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                // Integer list entries go in without quotes, unlike the string lists above.
                stringBuilder.append(episodeNums.get(i));
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (episodic != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"episodic\":\"").append(episodic).append('"');
        }

        if (hasAudioDescription != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"hasAudioDescription\":\"").append(hasAudioDescription).append('"');
        }

        if (hasSignLanguage != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"hasSignLanguage\":\"").append(hasSignLanguage).append('"');
        }

        if (hdtv != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"hdtv\":\"").append(hdtv).append('"');
        }

        if (height != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"height\":").append(height);
        }

        ii = images.size();
        if (ii > 0) {
            stringBuilder.append(",\"image\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(images.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (internalCollectionId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"internalCollectionId\":\"").append(internalCollectionId).append('"');
        }

        if (internalCollectionIdOrigin != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"internalCollectionIdOrigin\":\"").append(internalCollectionIdOrigin).append('"');
        }

        if (internalContentId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"internalContentId\":\"").append(internalContentId).append('"');
        }

        if (internalContentIdOrigin != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"internalContentIdOrigin\":\"").append(internalContentIdOrigin).append('"');
        }

        ii = internalRatings.size();
        if (ii > 0) {
            stringBuilder.append(",\"internalRating\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(internalRatings.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (isAdult != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"isAdult\":\"").append(isAdult).append('"');
        }

        if (isBlocked != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"isBlocked\":\"").append(isBlocked).append('"');
        }

        if (isCatchup != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"isCatchup\":\"").append(isCatchup).append('"');
        }

        if (isEpisode != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"isEpisode\":\"").append(isEpisode).append('"');
        }

        if (isNew != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"isNew\":\"").append(isNew).append('"');
        }

        if (isProgramBreak != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"isProgramBreak\":\"").append(isProgramBreak).append('"');
        }

        if (isThreeD != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"isThreeD\":\"").append(isThreeD).append('"');
        }

        if (lastChanceStartTime != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"lastChanceStartTime\":\"").append(DateUtils.formatDateTime(lastChanceStartTime)).append('"');
        }

        if (levelOfDetail != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }

        if (live != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"live\":\"").append(live).append('"');
        }

        ii = mixApplicationInfosForCollection.size();
        if (ii > 0) {
            stringBuilder.append(",\"mixApplicationInfoForCollectionId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(mixApplicationInfosForCollection.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = mixApplicationInfosForContent.size();
        if (ii > 0) {
            stringBuilder.append(",\"mixApplicationInfoForContentId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(mixApplicationInfosForContent.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = mixApplicationInfosForOffer.size();
        if (ii > 0) {
            stringBuilder.append(",\"mixApplicationInfoForOfferId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(mixApplicationInfosForOffer.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (mixForParentMix != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"mixForParentMixId\":").append(mixForParentMix.toJson());
        }

        if (mixForRootMix != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"mixForRootMixId\":").append(mixForRootMix.toJson());
        }

        ii = mixesForSubscribableMix.size();
        if (ii > 0) {
            stringBuilder.append(",\"mixForSubscribableMixId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(mixesForSubscribableMix.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (mostRecentDownload != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"mostRecentDownloadForOfferId\":").append(mostRecentDownload.toJson());
        }

        if (movieRuntime != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"movieRuntime\":").append(movieRuntime);
        }

        if (movieYear != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"movieYear\":").append(movieYear);
        }

        if (mpaaRating != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"mpaaRating\":\"").append(mpaaRating).append('"');
        }

        if (newEndTime != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"newEndTime\":\"").append(DateUtils.formatDateTime(newEndTime)).append('"');
        }

        if (noGiftCardPurchase != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"noGiftCardPurchase\":\"").append(noGiftCardPurchase).append('"');
        }

        if (objectIdAndType != null) {
            stringBuilder.append(",");
            // Quoted even though the value is a Long. 42 is written as "objectIdAndType":"42".
            stringBuilder.append("\"objectIdAndType\":\"").append(objectIdAndType).append('"');
        }

        if (offerId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"offerId\":\"").append(offerId).append('"');
        }

        if (javaClassOfferNoteContainer != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"offerNoteContainer\":").append(javaClassOfferNoteContainer.toJson());
        }

        if (originalAirdate != null) {
            stringBuilder.append(",");
            // Uses formatDate rather than formatDateTime, matching the getDate call that populate
            // uses for this key.
            stringBuilder.append("\"originalAirdate\":\"").append(DateUtils.formatDate(originalAirdate)).append('"');
        }

        if (packageForPackageId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"packageForPackageId\":").append(packageForPackageId.toJson());
        }

        if (packageId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"packageId\":\"").append(packageId).append('"');
        }

        if (packageType != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"packageType\":\"").append(packageType).append('"');
        }

        if (partCount != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"partCount\":").append(partCount);
        }

        if (partNumber != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"partNumber\":").append(partNumber);
        }

        if (partnerCollectionId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"partnerCollectionId\":\"").append(escapeJson(partnerCollectionId)).append('"');
        }

        ii = partnerContainerIds.size();
        if (ii > 0) {
            stringBuilder.append(",\"partnerContainerId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append('"').append(escapeJson(partnerContainerIds.get(i))).append('"');
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (partnerContentId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"partnerContentId\":\"").append(escapeJson(partnerContentId)).append('"');
        }

        if (partnerId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"partnerId\":\"").append(partnerId).append('"');
        }

        if (partnerInfo != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"partnerInfo\":").append(partnerInfo.toJson());
        }

        if (partnerOfferId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"partnerOfferId\":\"").append(escapeJson(partnerOfferId)).append('"');
        }

        if (partnerPriceId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"partnerPriceId\":\"").append(escapeJson(partnerPriceId)).append('"');
        }

        if (popularityRank != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"popularityRank\":").append(popularityRank);
        }

        if (previewAssetIdForOfferId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"previewAssetIdForOfferId\":\"").append(previewAssetIdForOfferId).append('"');
        }

        if (javaClassPreviewOfferForOffer != null) {
            stringBuilder.append(",");
            // Recurses into the nested Offer's toJson, so the preview offer appears as a full
            // object under previewOfferForOfferId.
            stringBuilder.append("\"previewOfferForOfferId\":").append(javaClassPreviewOfferForOffer.toJson());
        }

        if (price != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"price\":\"").append(price).append('"');
        }

        if (priceReason != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"priceReason\":\"").append(escapeJson(priceReason)).append('"');
        }

        ii = purchasableFrom.size();
        if (ii > 0) {
            stringBuilder.append(",\"purchasableFrom\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                // ClientType values are quoted through their toString. Two entries yield two
                // quoted strings separated by a comma.
                stringBuilder.append('"').append(purchasableFrom.get(i)).append('"');
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = ratings.size();
        if (ii > 0) {
            stringBuilder.append(",\"rating\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(ratings.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = recordingsForContent.size();
        if (ii > 0) {
            stringBuilder.append(",\"recordingForContentId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(recordingsForContent.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = recordingsForOffer.size();
        if (ii > 0) {
            stringBuilder.append(",\"recordingForOfferId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(recordingsForOffer.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (releaseDate != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"releaseDate\":\"").append(DateUtils.formatDateTime(releaseDate)).append('"');
        }

        if (relevance != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"relevance\":").append(relevance);
        }

        if (repeat != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"repeat\":\"").append(repeat).append('"');
        }

        ii = scheduledDownloads.size();
        if (ii > 0) {
            stringBuilder.append(",\"scheduledDownloadForContentId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(scheduledDownloads.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (screenFormat != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"screenFormat\":\"").append(screenFormat).append('"');
        }

        if (searchable != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"searchable\":\"").append(searchable).append('"');
        }

        if (seasonNumber != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"seasonNumber\":").append(seasonNumber);
        }

        if (shortTitle != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"shortTitle\":\"").append(escapeJson(shortTitle)).append('"');
        }

        if (sourceLogo != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"sourceLogo\":\"").append(escapeJson(sourceLogo)).append('"');
        }

        if (sourceName != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"sourceName\":\"").append(escapeJson(sourceName)).append('"');
        }

        if (starRating != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"starRating\":\"").append(starRating).append('"');
        }

        if (startTime != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('"');
        }

        ii = streamingAvailableOn.size();
        if (ii > 0) {
            stringBuilder.append(",\"streamingAvailableOn\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(streamingAvailableOn.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (subscribable != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"subscribable\":\"").append(subscribable).append('"');
        }

        ii = subscriptionsForCollectionAndChannel.size();
        if (ii > 0) {
            stringBuilder.append(",\"subscriptionForCollectionIdAndChannel\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(subscriptionsForCollectionAndChannel.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = subscriptionsForOffer.size();
        if (ii > 0) {
            stringBuilder.append(",\"subscriptionForOfferId\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(subscriptionsForOffer.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (subtitle != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"subtitle\":\"").append(escapeJson(subtitle)).append('"');
        }

        if (subtitled != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"subtitled\":\"").append(subtitled).append('"');
        }

        if (suggestionScore != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"suggestionScore\":").append(suggestionScore);
        }

        if (title != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"title\":\"").append(escapeJson(title)).append('"');
        }

        if (totalDuration != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"totalDuration\":").append(totalDuration);
        }

        ii = transports.size();
        if (ii > 0) {
            stringBuilder.append(",\"transport\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                // Each transport writes itself through its own concrete toJson. A null entry added
                // through addTransport throws NullPointerException here.
                stringBuilder.append(transports.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (transportType != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"transportType\":\"").append(transportType).append('"');
        }

        ii = trickModeRestricted.size();
        if (ii > 0) {
            stringBuilder.append(",\"trickModeRestricted\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                stringBuilder.append(trickModeRestricted.get(i).toJson());
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        ii = tvAdvisories.size();
        if (ii > 0) {
            stringBuilder.append(",\"tvAdvisory\":[");
            first = true;
            for (i = 0; i < ii; i++) {
                if (!first) {
                    stringBuilder = stringBuilder.append(",");
                }
                // DeliverySystem values are written as quoted strings under the tvAdvisory key.
                stringBuilder.append('"').append(tvAdvisories.get(i)).append('"');
                first = false;
            }
            stringBuilder = stringBuilder.append("]");
        }

        if (tvRating != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"tvRating\":\"").append(tvRating).append('"');
        }

        if (javaClassUserContentForCollectionId != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"userContentForCollectionId\":").append(javaClassUserContentForCollectionId.toJson());
        }

        if (width != null) {
            stringBuilder.append(",");
            stringBuilder.append("\"width\":").append(width);
        }

        // Closes the object opened at the start. Nested models close their own braces inside their
        // toJson calls.
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Returns the fixed text "offer" whatever fields are set, so logging an Offer shows none of
     * its data; use toJson to see its contents.
     */
    @Override
    public String toString() {
        return "offer";
    }
}
