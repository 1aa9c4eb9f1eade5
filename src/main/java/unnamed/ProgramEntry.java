/*
 * Maps one recording record between a Dict and a JSON object string. populate reads each known
 * wire key into a typed field: a string, a boxed number or boolean, a Date, an enum lookup, or a
 * nested JsonModel subtype built by JsonModel.fromDict. Repeated keys are appended to lists.
 * toJson visits the same fields in the same alphabetical key order and appends one entry per
 * field. Nested records, including lists of ProgramEntry, recurse through fromDict on the way in
 * and through their own toJson on the way out. The fields are the only state, and no method of the
 * class other than populate changes them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Holds one recording response. populate fills it from a Dict, and toJson writes it back
 * under the same wire keys. Only some of the fields have getters; the others are still read and
 * written by those two methods.
 */
public class ProgramEntry extends JsonModel implements Describable {

    /**
     * The literal "recording" is passed to the JsonModel constructor, and toJson opens its output
     * with getType(). toString returns the same literal on its own, so changing the label here
     * leaves toString as it is.
     */
    public ProgramEntry() {
        super("recording");
    }

    /**
     * Read from the "checksum" key, and written back through escapeJson so that quotes or
     * backslashes inside it keep the output well formed.
     */
    private String checksum;
    private String collectionDescription;
    /**
     * Filled from the "collectionForCollectionId" key rather than from a key named like the field,
     * and written back under that same key. Renaming the field therefore must not touch the key
     * strings in populate and toJson.
     */
    private Collection2 collection;
    /**
     * Plain string from "collectionId". toJson appends it between quotes directly, without
     * escapeJson, as it does with the other identifier fields.
     */
    private String collectionId;
    private String collectionTitle;
    /**
     * Resolved by CollectionType.fromName from the wire string and written back in quotes through
     * the enum's toString. Its has and get methods override supertype methods.
     */
    private CollectionType collectionType;
    private ColorType colorType;
    private Content content;
    private String contentId;
    private ContentType contentType;
    /**
     * Built by Currency.fromLabel and emitted in quotes through its toString. A round trip keeps
     * the value only when that toString text is a label fromLabel maps back to the same constant.
     */
    private Currency currency;
    private String debugDetails;
    /**
     * Parsed with RecordingDeletePolicy.fromLabel. getDeletionPolicy has no matching has-method,
     * so callers test the returned value for null themselves.
     */
    private RecordingDeletePolicy deletionPolicy;
    /**
     * Holds a RecordingFailureReason parsed from the "deletionReason" label, so it is typed
     * differently from cancellationReason, which uses ErrorCode.
     */
    private RecordingFailureReason deletionReason;
    private Date deletionTime;
    private String deploymentTargetId;
    private String description;
    private String descriptionLanguage;
    private Date desiredDeletion;
    private RecordingKeepAction desiredState;
    private BackgroundStorageType diskPartition;
    /**
     * Boxed so that null can mean the key was absent, which toJson uses to omit it. A present
     * value is written as a bare number: 3 becomes ,"displayRank":3.
     */
    private Integer displayRank;
    /**
     * Null when "dolbyDigital" is absent. When set, toJson writes the word inside quotes, so
     * Boolean.TRUE becomes ,"dolbyDigital":"true" and not a JSON boolean; every Boolean field here
     * follows that pattern.
     */
    private Boolean dolbyDigital;
    private Drm drm;
    private Integer duration;
    private String endTimeClippingRecordingId;
    private Entitlement entitlement;
    /**
     * Holds an Interval resolved with Interval.fromWireName from the "episodeGuideType" string,
     * and written back through the Interval's toString.
     */
    private Interval episodeGuideType;
    private Boolean episodic;
    private Date expectedDeletion;
    /**
     * Because this field's name begins with "has", its accessor pair is hasAudioDescription() for
     * the null test and getAudioDescription() for the value. hasAudioDescription() returning true
     * only means the key was sent; the flag itself may be false.
     */
    private Boolean hasAudioDescription;
    private Boolean hasSignLanguage;
    private Boolean hdtv;
    private Integer height;
    private String internalCollectionId;
    /**
     * OverrideType.fromLabel parses both this field and internalContentIdOrigin, each from its own
     * key, so both share one set of accepted labels.
     */
    private OverrideType internalCollectionIdOrigin;
    private String internalContentId;
    private OverrideType internalContentIdOrigin;
    private Boolean isAdult;
    private Boolean isBlocked;
    private Boolean isCatchup;
    private Boolean isEpisode;
    private Boolean isNew;
    private Boolean isProgramBreak;
    private Boolean isThreeD;
    private DetailLevel levelOfDetail;
    /**
     * Holds an AirType resolved by AirType.fromLabel from the "live" string. hasLive and getLive
     * report that object, not a boolean.
     */
    private AirType live;
    private String mimeType;
    /**
     * Filled from "mixForParentMixId" and written back under that key; mixForRootMix uses
     * "mixForRootMixId" the same way.
     */
    private Mix mixForParentMix;
    private Mix mixForRootMix;
    private Download mostRecentDownload;
    private Integer movieRuntime;
    private Integer movieYear;
    /**
     * Parsed with ParentalRating.fromString and written in quotes through toString, unlike
     * tvRating, which goes through TvRating.fromName.
     */
    private ParentalRating mpaaRating;
    private Boolean noGiftCardPurchase;
    private RecordingNoteContainer noteContainer;
    /**
     * A Long read with getLong and written as a quoted decimal string, so 42L becomes
     * ,"objectIdAndType":"42"; recordedContentId is handled the same way.
     */
    private Long objectIdAndType;
    private String offerId;
    /**
     * The only Date field read with getDate instead of getTime2, and written with
     * DateUtils.formatDate instead of formatDateTime, so it has its own read and write pair.
     */
    private Date originalAirdate;
    private ContentPackage packageForPackageId;
    private String packageId;
    private Integer partCount;
    private Integer partNumber;
    private String partnerCollectionId;
    private String partnerContentId;
    private String partnerId;
    private PartnerInfo partnerInfo;
    private String partnerOfferId;
    private Integer popularityRank;
    private String previewAssetIdForOfferId;
    /**
     * Filled from "previewOfferForOfferId"; previewAssetIdForOfferId, two fields below, is a
     * separate plain string key.
     */
    private Offer previewOffer;
    private String price;
    private String priceReason;
    private RecordingQuality quality;
    private Long recordedContentId;
    private String recordingId;
    private Date releaseDate;
    private Integer relevance;
    private Boolean remindUser;
    private Boolean repeat;
    private Integer requestedEndPadding;
    private Date requestedEndTime;
    private Integer requestedStartPadding;
    private Date requestedStartTime;
    private Date scheduledEndTime;
    private Date scheduledStartTime;
    private AspectRatioMode screenFormat;
    private Boolean searchable;
    private Integer seasonNumber;
    private String shortTitle;
    /**
     * Integer from "size", written unquoted. null means the key was absent, not a size of zero.
     */
    private Integer size;
    private String sourceLogo;
    private String sourceName;
    /**
     * Holds a SpeedMultiplier resolved with SpeedMultiplier.fromName from the "starRating" string,
     * and written back through that value's toString.
     */
    private SpeedMultiplier starRating;
    private Date startTime;
    private String startTimeClippingRecordingId;
    /**
     * Holds a RecordingStatus resolved with RecordingStatus.fromName from the "state" string.
     * hasState tests only that the key arrived.
     */
    private RecordingStatus state;
    private Boolean subscribable;
    private String subtitle;
    private Boolean subtitled;
    private Integer suggestionScore;
    private String title;
    private Integer totalDuration;
    /**
     * Built by TransportType.fromString. This single value is separate from the transports list,
     * which holds nested objects under the "transport" key.
     */
    private TransportType transportType;
    private TvRating tvRating;
    /**
     * Filled from "userContentForCollectionId" and written back under that key, while the getter
     * and has-method use the shorter field name.
     */
    private UserContent userContent;
    private Integer watchedTime;
    private Integer width;
    private Date actualEndTime;
    private Date actualStartTime;
    /**
     * Nested Asset built from the "assetForAssetId" dictionary. assetForPreviewAssetId uses the
     * same type under its own key.
     */
    private Asset assetForAssetId;
    private Asset assetForPreviewAssetId;
    private AssetTag assetTagForAssetId;
    private Date availableEndTime;
    private Date availableStartTime;
    private String basePrice;
    private String bodyData;
    private String bodyId;
    /**
     * Boxed Integer. Unboxing getBookmarkPosition() into an int without checking
     * hasBookmarkPosition first throws NullPointerException when the key was absent.
     */
    private Integer bookmarkPosition;
    private ErrorCode cancellationReason;
    private Date cancellationTime;
    private Boolean cc;
    private Channel channel;
    /**
     * Every list starts empty and is never reassigned, so its getter never returns null. populate
     * only adds to it: three "audioLanguage" values give three entries in wire order, after any
     * already present.
     */
    private ArrayList<String> audioLanguages = new ArrayList<String>();
    private ArrayList<String> audioLanguageFriendlyNames = new ArrayList<String>();
    /**
     * Filled from the "availableCorrelatedCollectionForCollectionId" key, so the wire key and the
     * field name differ; correlatedCollections below reads the similar
     * "correlatedCollectionForCollectionId" key.
     */
    private ArrayList<Collection2> availableCollections = new ArrayList<Collection2>();
    /**
     * Member elements from "broadbandOfferGroupForCollectionId". Of the four offer-group lists,
     * only the two ForContent lists have getters.
     */
    private ArrayList<Member> broadbandOfferGroupsForCollection = new ArrayList<Member>();
    private ArrayList<Member> broadbandOfferGroupsForContent = new ArrayList<Member>();
    private ArrayList<Member> broadcastOfferGroupsForCollection = new ArrayList<Member>();
    private ArrayList<Member> broadcastOfferGroupsForContent = new ArrayList<Member>();
    private ArrayList<String> captionLanguages = new ArrayList<String>();
    private ArrayList<String> captionLanguageFriendlyNames = new ArrayList<String>();
    private ArrayList<Category> categories = new ArrayList<Category>();
    private ArrayList<Offer> cdsOffersForCollection = new ArrayList<Offer>();
    /**
     * Plain strings from the repeated "conflictRecordingId" key, kept apart from
     * recordingsInConflict, which holds whole nested records.
     */
    private ArrayList<String> conflictRecordingIds = new ArrayList<String>();
    private ArrayList<Collection2> correlatedCollections = new ArrayList<Collection2>();
    private ArrayList<Credit> credits = new ArrayList<Credit>();
    /**
     * Integers from the repeated "episodeNum" key. hasEpisodeNums tests for at least one entry,
     * and toJson writes them as bare numbers.
     */
    private ArrayList<Integer> episodeNums = new ArrayList<Integer>();
    private ArrayList<Image> images = new ArrayList<Image>();
    private ArrayList<InternalRating> internalRatings = new ArrayList<InternalRating>();
    private ArrayList<MixApplicationInfo> mixApplicationInfosForCollection = new ArrayList<MixApplicationInfo>();
    private ArrayList<MixApplicationInfo> mixApplicationInfosForContent = new ArrayList<MixApplicationInfo>();
    private ArrayList<MixApplicationInfo> mixApplicationInfosForOffer = new ArrayList<MixApplicationInfo>();
    private ArrayList<Mix> mixesForSubscribableMix = new ArrayList<Mix>();
    private ArrayList<String> partnerContainerIds = new ArrayList<String>();
    private ArrayList<ClientType> purchasableFrom = new ArrayList<ClientType>();
    private ArrayList<JsonModel> ratings = new ArrayList<JsonModel>();
    /**
     * Elements are ProgramEntry objects, so populate and toJson call themselves once for each
     * level of nesting in the input; recordingsForOffer and recordingsInConflict do the same.
     */
    private ArrayList<ProgramEntry> recordingsForContent = new ArrayList<ProgramEntry>();
    private ArrayList<ProgramEntry> recordingsForOffer = new ArrayList<ProgramEntry>();
    private ArrayList<ProgramEntry> recordingsInConflict = new ArrayList<ProgramEntry>();
    private ArrayList<Download> scheduledDownloads = new ArrayList<Download>();
    private ArrayList<Subscription> subscriptionsForCollectionAndChannel = new ArrayList<Subscription>();
    private ArrayList<Subscription> subscriptionsForOffer = new ArrayList<Subscription>();
    private ArrayList<SubscriptionIdentifier> subscriptionIdentifiers = new ArrayList<SubscriptionIdentifier>();
    private ArrayList<JsonModel> transports = new ArrayList<JsonModel>();
    /**
     * Holds DeliverySystem values built with DeliverySystem.fromName from each "tvAdvisory"
     * string, and writes each back in quotes through its toString.
     */
    private ArrayList<DeliverySystem> tvAdvisories = new ArrayList<DeliverySystem>();

    /**
     * No has-method pairs with this getter; a null return means "actualEndTime" was absent from
     * the Dict.
     */
    public Date getActualEndTime() {
        return this.actualEndTime;
    }

    /**
     * A null check only. It says nothing about whether the time is earlier or later than
     * actualEndTime.
     */
    public boolean hasActualStartTime() {
        return this.actualStartTime != null;
    }

    public Date getActualStartTime() {
        return this.actualStartTime;
    }

    /**
     * Returns the "bodyId" string exactly as read, or null when the key was absent.
     */
    public String getBodyId() {
        return this.bodyId;
    }

    public boolean hasBookmarkPosition() {
        return this.bookmarkPosition != null;
    }

    public Integer getBookmarkPosition() {
        return this.bookmarkPosition;
    }

    /**
     * Returns the field itself, not a copy, so elements a caller adds or removes show up in the
     * next toJson output.
     */
    public ArrayList<Member> getBroadbandOfferGroupsForContent() {
        return this.broadbandOfferGroupsForContent;
    }

    /**
     * Same live-list return as the broadband variant, backed by the
     * "broadcastOfferGroupForContentId" key.
     */
    public ArrayList<Member> getBroadcastOfferGroupsForContent() {
        return this.broadcastOfferGroupsForContent;
    }

    /**
     * Returns the live list of Category objects built from the repeated "category" key. It is
     * empty, never null, when the key was absent.
     */
    @Override
    public ArrayList<Category> getCategories() {
        return this.categories;
    }

    public boolean hasCc() {
        return this.cc != null;
    }

    /**
     * null means "cc" was absent. Otherwise this is whatever getBoolean returned for index 0.
     */
    public Boolean getCc() {
        return this.cc;
    }

    public boolean hasChannel() {
        return this.channel != null;
    }

    /**
     * The Channel returned here is the object fromDict built, so changes made to it appear when
     * toJson writes "channel".
     */
    public Channel getChannel() {
        return this.channel;
    }

    public boolean hasCollectionId() {
        return this.collectionId != null;
    }

    /**
     * Returns the raw "collectionId" string. It overrides a supertype method, so other code may
     * reach it through that type.
     */
    @Override
    public String getCollectionId() {
        return this.collectionId;
    }

    public String getCollectionTitle() {
        return this.collectionTitle;
    }

    /**
     * True whenever collectionType is non-null, which after populate means "collectionType" was
     * present.
     */
    @Override
    public boolean hasCollectionType() {
        return this.collectionType != null;
    }

    @Override
    public CollectionType getCollectionType() {
        return this.collectionType;
    }

    public boolean hasContent() {
        return this.content != null;
    }

    /**
     * Filled from "contentForContentId", not from "contentId"; the two keys feed separate fields.
     */
    public Content getContent() {
        return this.content;
    }

    public boolean hasContentId() {
        return this.contentId != null;
    }

    /**
     * The plain id string. It may be set while getContent() is null, or the other way round, since
     * the two come from separate keys.
     */
    public String getContentId() {
        return this.contentId;
    }

    /**
     * Live list of Credit objects from the repeated "credit" key, in wire order.
     */
    public ArrayList<Credit> getCredits() {
        return this.credits;
    }

    /**
     * May return null, since "deletionPolicy" can be absent and no has-method guards it.
     */
    public RecordingDeletePolicy getDeletionPolicy() {
        return this.deletionPolicy;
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

    /**
     * The Drm object fromDict built from the "drm" dictionary, or null.
     */
    public Drm getDrm() {
        return this.drm;
    }

    public boolean hasDuration() {
        return this.duration != null;
    }

    /**
     * Boxed duration from getInt. Check hasDuration before unboxing.
     */
    public Integer getDuration() {
        return this.duration;
    }

    /**
     * The list is never null, so this tests for at least one episode number.
     */
    public boolean hasEpisodeNums() {
        return !this.episodeNums.isEmpty();
    }

    /**
     * Live list, in the order the "episodeNum" values had in the Dict.
     */
    public ArrayList<Integer> getEpisodeNums() {
        return this.episodeNums;
    }

    public boolean hasEpisodic() {
        return this.episodic != null;
    }

    /**
     * null, TRUE or FALSE. hasEpisodic separates null from the other two.
     */
    public Boolean getEpisodic() {
        return this.episodic;
    }

    /**
     * Tests the field, not its value, so this returns true for an explicit false as well.
     */
    public boolean hasAudioDescription() {
        return this.hasAudioDescription != null;
    }

    /**
     * Returns the stored flag, which can be null, TRUE or FALSE.
     */
    public Boolean getAudioDescription() {
        return this.hasAudioDescription;
    }

    /**
     * Like hasAudioDescription, true for an explicit false as long as the key was sent.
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

    /**
     * Boxed flag from "hdtv". Unboxing it when hasHdtv() is false throws NullPointerException.
     */
    public Boolean getHdtv() {
        return this.hdtv;
    }

    public boolean hasLive() {
        return this.live != null;
    }

    /**
     * Returns the AirType parsed from "live", or null.
     */
    public AirType getLive() {
        return this.live;
    }

    public boolean hasMovieYear() {
        return this.movieYear != null;
    }

    /**
     * Boxed year from getInt. null means absent, not year zero.
     */
    public Integer getMovieYear() {
        return this.movieYear;
    }

    public boolean hasMpaaRating() {
        return this.mpaaRating != null;
    }

    /**
     * ParentalRating from ParentalRating.fromString, or null.
     */
    public ParentalRating getMpaaRating() {
        return this.mpaaRating;
    }

    public boolean hasObjectIdAndType() {
        return this.objectIdAndType != null;
    }

    /**
     * The Long from getLong. toJson writes it quoted even though the field is numeric.
     */
    public Long getObjectIdAndType() {
        return this.objectIdAndType;
    }

    public boolean hasOfferId() {
        return this.offerId != null;
    }

    /**
     * Plain "offerId" string. previewAssetIdForOfferId, previewOffer and mostRecentDownload come
     * from their own keys and are not derived from it.
     */
    public String getOfferId() {
        return this.offerId;
    }

    public boolean hasOriginalAirdate() {
        return this.originalAirdate != null;
    }

    /**
     * Read with getDate, unlike the other Date getters, whose fields come from getTime2.
     */
    public Date getOriginalAirdate() {
        return this.originalAirdate;
    }

    /**
     * May be null. There is no hasQuality, so callers check for null themselves.
     */
    public RecordingQuality getQuality() {
        return this.quality;
    }

    public boolean hasRecordingId() {
        return this.recordingId != null;
    }

    /**
     * The raw "recordingId" string, or null.
     */
    public String getRecordingId() {
        return this.recordingId;
    }

    public boolean hasRepeat() {
        return this.repeat != null;
    }

    public Boolean getRepeat() {
        return this.repeat;
    }

    public boolean hasRequestedEndPadding() {
        return this.requestedEndPadding != null;
    }

    /**
     * Boxed end padding from getInt. Check hasRequestedEndPadding before unboxing.
     */
    public Integer getRequestedEndPadding() {
        return this.requestedEndPadding;
    }

    public boolean hasRequestedStartPadding() {
        return this.requestedStartPadding != null;
    }

    /**
     * Boxed start padding. It is set independently of requestedStartTime, which has no getter
     * here.
     */
    public Integer getRequestedStartPadding() {
        return this.requestedStartPadding;
    }

    public boolean hasScheduledEndTime() {
        return this.scheduledEndTime != null;
    }

    /**
     * Exposes only the end of the schedule; scheduledStartTime is read and written but has no
     * getter.
     */
    public Date getScheduledEndTime() {
        return this.scheduledEndTime;
    }

    public boolean hasSeasonNumber() {
        return this.seasonNumber != null;
    }

    /**
     * Boxed season number, or null when "seasonNumber" was absent.
     */
    public Integer getSeasonNumber() {
        return this.seasonNumber;
    }

    /**
     * No has-method. A null return means the "sourceLogo" key was absent.
     */
    public String getSourceLogo() {
        return this.sourceLogo;
    }

    public boolean hasStarRating() {
        return this.starRating != null;
    }

    /**
     * The SpeedMultiplier built from "starRating", or null.
     */
    public SpeedMultiplier getStarRating() {
        return this.starRating;
    }

    public boolean hasStartTime() {
        return this.startTime != null;
    }

    /**
     * Date built from getTime2 for "startTime". It is separate from scheduledStartTime and
     * actualStartTime.
     */
    public Date getStartTime() {
        return this.startTime;
    }

    public boolean hasState() {
        return this.state != null;
    }

    /**
     * The RecordingStatus from fromName, or null.
     */
    public RecordingStatus getState() {
        return this.state;
    }

    /**
     * Live list of SubscriptionIdentifier objects from the repeated "subscriptionIdentifier" key.
     */
    public ArrayList<SubscriptionIdentifier> getSubscriptionIdentifiers() {
        return this.subscriptionIdentifiers;
    }

    public boolean hasSubtitle() {
        return this.subtitle != null;
    }

    /**
     * The text from "subtitle". It is unrelated to the Boolean returned by getSubtitled.
     */
    public String getSubtitle() {
        return this.subtitle;
    }

    public boolean hasSubtitled() {
        return this.subtitled != null;
    }

    /**
     * Boxed flag from "subtitled". The string with the similar name is getSubtitle.
     */
    public Boolean getSubtitled() {
        return this.subtitled;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    /**
     * The "title" text, or null. shortTitle is kept separately and has no getter.
     */
    public String getTitle() {
        return this.title;
    }

    public boolean hasTvRating() {
        return this.tvRating != null;
    }

    /**
     * TvRating from TvRating.fromName, or null.
     */
    public TvRating getTvRating() {
        return this.tvRating;
    }

    public boolean hasUserContent() {
        return this.userContent != null;
    }

    /**
     * The UserContent built from "userContentForCollectionId", or null.
     */
    public UserContent getUserContent() {
        return this.userContent;
    }

    // Fills every field that is present in the extras; absent keys leave the field untouched.
    @Override
    void populate(final Dict extras) {
        // Holds the count for whichever repeated key is being read. Each list block reassigns it
        // inside its own if condition before the loop uses it.
        int len;
        // Scalar keys share one pattern: countOf guards the read and only index 0 is taken, so if
        // the Dict holds two "actualEndTime" values the second is ignored.
        if (extras.countOf("actualEndTime") > 0) {
            // getTime2's result goes straight into the Date constructor. A second populate call
            // replaces the earlier Date.
            this.actualEndTime = new Date(extras.getTime2("actualEndTime", 0));
        }
        if (extras.countOf("actualStartTime") > 0) {
            this.actualStartTime = new Date(extras.getTime2("actualStartTime", 0));
        }
        if (extras.countOf("assetForAssetId") > 0) {
            // Each nested record is built by JsonModel.fromDict with the second argument 11, the
            // same in every nested read here, then cast. If fromDict yields another subtype, the
            // cast throws ClassCastException and populate stops: fields read before keep their
            // values and later ones are not read.
            this.assetForAssetId = (Asset) JsonModel.fromDict(extras.getDict("assetForAssetId", 0), 11);
        }
        if (extras.countOf("assetForPreviewAssetId") > 0) {
            this.assetForPreviewAssetId = (Asset) JsonModel.fromDict(extras.getDict("assetForPreviewAssetId", 0), 11);
        }
        if (extras.countOf("assetTagForAssetId") > 0) {
            this.assetTagForAssetId = (AssetTag) JsonModel.fromDict(extras.getDict("assetTagForAssetId", 0), 11);
        }
        // Every value of the key is fetched by index 0 to len-1 and appended, so the list keeps
        // the Dict's order. A second populate call appends a second copy after the first.
        if ((len = extras.countOf("audioLanguage")) > 0) {
            for (int i = 0; i < len; i++) {
                this.audioLanguages.add(extras.getString("audioLanguage", i));
            }
        }
        if ((len = extras.countOf("audioLanguageFriendlyName")) > 0) {
            for (int i = 0; i < len; i++) {
                this.audioLanguageFriendlyNames.add(extras.getString("audioLanguageFriendlyName", i));
            }
        }
        // The wire key "availableCorrelatedCollectionForCollectionId" feeds the field
        // availableCollections, so the key string and the field name do not match.
        if ((len = extras.countOf("availableCorrelatedCollectionForCollectionId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.availableCollections.add((Collection2) JsonModel.fromDict(extras.getDict("availableCorrelatedCollectionForCollectionId", i), 11));
            }
        }
        if (extras.countOf("availableEndTime") > 0) {
            this.availableEndTime = new Date(extras.getTime2("availableEndTime", 0));
        }
        if (extras.countOf("availableStartTime") > 0) {
            this.availableStartTime = new Date(extras.getTime2("availableStartTime", 0));
        }
        if (extras.countOf("basePrice") > 0) {
            this.basePrice = extras.getString("basePrice", 0);
        }
        if (extras.countOf("bodyData") > 0) {
            this.bodyData = extras.getString("bodyData", 0);
        }
        if (extras.countOf("bodyId") > 0) {
            this.bodyId = extras.getString("bodyId", 0);
        }
        if (extras.countOf("bookmarkPosition") > 0) {
            // getInt's result is boxed into the Integer field. A missing key leaves null, not
            // zero, which is what hasBookmarkPosition relies on.
            this.bookmarkPosition = extras.getInt("bookmarkPosition", 0);
        }
        // Four offer-group lists follow with the same loop, each tied to its own key; mixing up
        // the keys would put Members into the wrong list without any error.
        if ((len = extras.countOf("broadbandOfferGroupForCollectionId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.broadbandOfferGroupsForCollection.add((Member) JsonModel.fromDict(extras.getDict("broadbandOfferGroupForCollectionId", i), 11));
            }
        }
        if ((len = extras.countOf("broadbandOfferGroupForContentId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.broadbandOfferGroupsForContent.add((Member) JsonModel.fromDict(extras.getDict("broadbandOfferGroupForContentId", i), 11));
            }
        }
        if ((len = extras.countOf("broadcastOfferGroupForCollectionId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.broadcastOfferGroupsForCollection.add((Member) JsonModel.fromDict(extras.getDict("broadcastOfferGroupForCollectionId", i), 11));
            }
        }
        if ((len = extras.countOf("broadcastOfferGroupForContentId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.broadcastOfferGroupsForContent.add((Member) JsonModel.fromDict(extras.getDict("broadcastOfferGroupForContentId", i), 11));
            }
        }
        if (extras.countOf("cancellationReason") > 0) {
            // Converted with ErrorCode.fromLabel. The outcome for a label it does not know is up
            // to that method.
            this.cancellationReason = ErrorCode.fromLabel(extras.getString("cancellationReason", 0));
        }
        if (extras.countOf("cancellationTime") > 0) {
            this.cancellationTime = new Date(extras.getTime2("cancellationTime", 0));
        }
        // Caption languages and their friendly names are two separate lists from two keys. The
        // code does not check that their lengths match or that their entries pair up.
        if ((len = extras.countOf("captionLanguage")) > 0) {
            for (int i = 0; i < len; i++) {
                this.captionLanguages.add(extras.getString("captionLanguage", i));
            }
        }
        if ((len = extras.countOf("captionLanguageFriendlyName")) > 0) {
            for (int i = 0; i < len; i++) {
                this.captionLanguageFriendlyNames.add(extras.getString("captionLanguageFriendlyName", i));
            }
        }
        // Category objects fill the list that getCategories exposes as an override.
        if ((len = extras.countOf("category")) > 0) {
            for (int i = 0; i < len; i++) {
                this.categories.add((Category) JsonModel.fromDict(extras.getDict("category", i), 11));
            }
        }
        // Boxed so that an absent "cc" leaves null and hasCc can report it.
        if (extras.countOf("cc") > 0) {
            this.cc = extras.getBoolean("cc", 0);
        }
        if ((len = extras.countOf("cdsOfferForCollectionId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.cdsOffersForCollection.add((Offer) JsonModel.fromDict(extras.getDict("cdsOfferForCollectionId", i), 11));
            }
        }
        if (extras.countOf("channel") > 0) {
            this.channel = (Channel) JsonModel.fromDict(extras.getDict("channel", 0), 11);
        }
        if (extras.countOf("checksum") > 0) {
            this.checksum = extras.getString("checksum", 0);
        }
        if (extras.countOf("collectionDescription") > 0) {
            this.collectionDescription = extras.getString("collectionDescription", 0);
        }
        if (extras.countOf("collectionForCollectionId") > 0) {
            // Key "collectionForCollectionId" fills the field named collection.
            this.collection = (Collection2) JsonModel.fromDict(extras.getDict("collectionForCollectionId", 0), 11);
        }
        if (extras.countOf("collectionId") > 0) {
            this.collectionId = extras.getString("collectionId", 0);
        }
        if (extras.countOf("collectionTitle") > 0) {
            this.collectionTitle = extras.getString("collectionTitle", 0);
        }
        if (extras.countOf("collectionType") > 0) {
            // CollectionType.fromName resolves the string. The other enums in this method use
            // fromLabel, fromWireName or fromString instead.
            this.collectionType = CollectionType.fromName(extras.getString("collectionType", 0));
        }
        if (extras.countOf("colorType") > 0) {
            this.colorType = ColorType.fromName(extras.getString("colorType", 0));
        }
        // Each conflict id is kept as a plain string; no record is looked up for it.
        if ((len = extras.countOf("conflictRecordingId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.conflictRecordingIds.add(extras.getString("conflictRecordingId", i));
            }
        }
        if (extras.countOf("contentForContentId") > 0) {
            // Key "contentForContentId" fills the field named content, which is separate from
            // contentId.
            this.content = (Content) JsonModel.fromDict(extras.getDict("contentForContentId", 0), 11);
        }
        if (extras.countOf("contentId") > 0) {
            this.contentId = extras.getString("contentId", 0);
        }
        if (extras.countOf("contentType") > 0) {
            // ContentType.fromName resolves the "contentType" string.
            this.contentType = ContentType.fromName(extras.getString("contentType", 0));
        }
        if ((len = extras.countOf("correlatedCollectionForCollectionId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.correlatedCollections.add((Collection2) JsonModel.fromDict(extras.getDict("correlatedCollectionForCollectionId", i), 11));
            }
        }
        // Credit objects are appended in the order they appear under the repeated "credit" key.
        if ((len = extras.countOf("credit")) > 0) {
            for (int i = 0; i < len; i++) {
                this.credits.add((Credit) JsonModel.fromDict(extras.getDict("credit", i), 11));
            }
        }
        if (extras.countOf("currency") > 0) {
            // Currency.fromLabel resolves the "currency" string.
            this.currency = Currency.fromLabel(extras.getString("currency", 0));
        }
        if (extras.countOf("debugDetails") > 0) {
            this.debugDetails = extras.getString("debugDetails", 0);
        }
        if (extras.countOf("deletionPolicy") > 0) {
            // RecordingDeletePolicy.fromLabel resolves the "deletionPolicy" string.
            this.deletionPolicy = RecordingDeletePolicy.fromLabel(extras.getString("deletionPolicy", 0));
        }
        if (extras.countOf("deletionReason") > 0) {
            this.deletionReason = RecordingFailureReason.fromLabel(extras.getString("deletionReason", 0));
        }
        if (extras.countOf("deletionTime") > 0) {
            this.deletionTime = new Date(extras.getTime2("deletionTime", 0));
        }
        if (extras.countOf("deploymentTargetId") > 0) {
            this.deploymentTargetId = extras.getString("deploymentTargetId", 0);
        }
        if (extras.countOf("description") > 0) {
            this.description = extras.getString("description", 0);
        }
        if (extras.countOf("descriptionLanguage") > 0) {
            this.descriptionLanguage = extras.getString("descriptionLanguage", 0);
        }
        if (extras.countOf("desiredDeletion") > 0) {
            this.desiredDeletion = new Date(extras.getTime2("desiredDeletion", 0));
        }
        // RecordingKeepAction.fromLabel resolves the "desiredState" string.
        if (extras.countOf("desiredState") > 0) {
            this.desiredState = RecordingKeepAction.fromLabel(extras.getString("desiredState", 0));
        }
        if (extras.countOf("diskPartition") > 0) {
            // BackgroundStorageType.fromLabel resolves the "diskPartition" string.
            this.diskPartition = BackgroundStorageType.fromLabel(extras.getString("diskPartition", 0));
        }
        if (extras.countOf("displayRank") > 0) {
            this.displayRank = extras.getInt("displayRank", 0);
        }
        if (extras.countOf("dolbyDigital") > 0) {
            this.dolbyDigital = extras.getBoolean("dolbyDigital", 0);
        }
        if (extras.countOf("drm") > 0) {
            // The Drm object is built from the "drm" sub-dictionary.
            this.drm = (Drm) JsonModel.fromDict(extras.getDict("drm", 0), 11);
        }
        if (extras.countOf("duration") > 0) {
            this.duration = extras.getInt("duration", 0);
        }
        if (extras.countOf("endTimeClippingRecordingId") > 0) {
            this.endTimeClippingRecordingId = extras.getString("endTimeClippingRecordingId", 0);
        }
        if (extras.countOf("entitlement") > 0) {
            // Entitlement.fromWireName resolves the "entitlement" string; Interval below uses the
            // same kind of lookup.
            this.entitlement = Entitlement.fromWireName(extras.getString("entitlement", 0));
        }
        if (extras.countOf("episodeGuideType") > 0) {
            this.episodeGuideType = Interval.fromWireName(extras.getString("episodeGuideType", 0));
        }
        if ((len = extras.countOf("episodeNum")) > 0) {
            for (int i = 0; i < len; i++) {
                // Each "episodeNum" entry is read with getInt and boxed, so values 3 and 4 at
                // indexes 0 and 1 give the list [3, 4].
                this.episodeNums.add(extras.getInt("episodeNum", i));
            }
        }
        if (extras.countOf("episodic") > 0) {
            this.episodic = extras.getBoolean("episodic", 0);
        }
        if (extras.countOf("expectedDeletion") > 0) {
            this.expectedDeletion = new Date(extras.getTime2("expectedDeletion", 0));
        }
        if (extras.countOf("hasAudioDescription") > 0) {
            // Stores the "hasAudioDescription" key in the field of the same name; the accessors
            // built on it are hasAudioDescription() and getAudioDescription().
            this.hasAudioDescription = extras.getBoolean("hasAudioDescription", 0);
        }
        if (extras.countOf("hasSignLanguage") > 0) {
            this.hasSignLanguage = extras.getBoolean("hasSignLanguage", 0);
        }
        if (extras.countOf("hdtv") > 0) {
            this.hdtv = extras.getBoolean("hdtv", 0);
        }
        if (extras.countOf("height") > 0) {
            this.height = extras.getInt("height", 0);
        }
        if ((len = extras.countOf("image")) > 0) {
            for (int i = 0; i < len; i++) {
                this.images.add((Image) JsonModel.fromDict(extras.getDict("image", i), 11));
            }
        }
        if (extras.countOf("internalCollectionId") > 0) {
            this.internalCollectionId = extras.getString("internalCollectionId", 0);
        }
        if (extras.countOf("internalCollectionIdOrigin") > 0) {
            // OverrideType.fromLabel resolves this field here and internalContentIdOrigin a few
            // lines below.
            this.internalCollectionIdOrigin = OverrideType.fromLabel(extras.getString("internalCollectionIdOrigin", 0));
        }
        if (extras.countOf("internalContentId") > 0) {
            this.internalContentId = extras.getString("internalContentId", 0);
        }
        if (extras.countOf("internalContentIdOrigin") > 0) {
            this.internalContentIdOrigin = OverrideType.fromLabel(extras.getString("internalContentIdOrigin", 0));
        }
        if ((len = extras.countOf("internalRating")) > 0) {
            for (int i = 0; i < len; i++) {
                // InternalRating objects are appended in wire order.
                this.internalRatings.add((InternalRating) JsonModel.fromDict(extras.getDict("internalRating", i), 11));
            }
        }
        if (extras.countOf("isAdult") > 0) {
            this.isAdult = extras.getBoolean("isAdult", 0);
        }
        if (extras.countOf("isBlocked") > 0) {
            this.isBlocked = extras.getBoolean("isBlocked", 0);
        }
        if (extras.countOf("isCatchup") > 0) {
            this.isCatchup = extras.getBoolean("isCatchup", 0);
        }
        if (extras.countOf("isEpisode") > 0) {
            this.isEpisode = extras.getBoolean("isEpisode", 0);
        }
        if (extras.countOf("isNew") > 0) {
            this.isNew = extras.getBoolean("isNew", 0);
        }
        if (extras.countOf("isProgramBreak") > 0) {
            this.isProgramBreak = extras.getBoolean("isProgramBreak", 0);
        }
        if (extras.countOf("isThreeD") > 0) {
            this.isThreeD = extras.getBoolean("isThreeD", 0);
        }
        if (extras.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        }
        if (extras.countOf("live") > 0) {
            // AirType.fromLabel resolves the "live" string.
            this.live = AirType.fromLabel(extras.getString("live", 0));
        }
        if (extras.countOf("mimeType") > 0) {
            this.mimeType = extras.getString("mimeType", 0);
        }
        if ((len = extras.countOf("mixApplicationInfoForCollectionId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.mixApplicationInfosForCollection.add((MixApplicationInfo) JsonModel.fromDict(extras.getDict("mixApplicationInfoForCollectionId", i), 11));
            }
        }
        if ((len = extras.countOf("mixApplicationInfoForContentId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.mixApplicationInfosForContent.add((MixApplicationInfo) JsonModel.fromDict(extras.getDict("mixApplicationInfoForContentId", i), 11));
            }
        }
        if ((len = extras.countOf("mixApplicationInfoForOfferId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.mixApplicationInfosForOffer.add((MixApplicationInfo) JsonModel.fromDict(extras.getDict("mixApplicationInfoForOfferId", i), 11));
            }
        }
        if (extras.countOf("mixForParentMixId") > 0) {
            // Parent and root mixes are single objects. The "mixForSubscribableMixId" key further
            // down fills a list instead.
            this.mixForParentMix = (Mix) JsonModel.fromDict(extras.getDict("mixForParentMixId", 0), 11);
        }
        if (extras.countOf("mixForRootMixId") > 0) {
            this.mixForRootMix = (Mix) JsonModel.fromDict(extras.getDict("mixForRootMixId", 0), 11);
        }
        if ((len = extras.countOf("mixForSubscribableMixId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.mixesForSubscribableMix.add((Mix) JsonModel.fromDict(extras.getDict("mixForSubscribableMixId", i), 11));
            }
        }
        if (extras.countOf("mostRecentDownloadForOfferId") > 0) {
            // Key "mostRecentDownloadForOfferId" fills the field named mostRecentDownload.
            this.mostRecentDownload = (Download) JsonModel.fromDict(extras.getDict("mostRecentDownloadForOfferId", 0), 11);
        }
        if (extras.countOf("movieRuntime") > 0) {
            this.movieRuntime = extras.getInt("movieRuntime", 0);
        }
        if (extras.countOf("movieYear") > 0) {
            this.movieYear = extras.getInt("movieYear", 0);
        }
        if (extras.countOf("mpaaRating") > 0) {
            // ParentalRating.fromString resolves the "mpaaRating" string.
            this.mpaaRating = ParentalRating.fromString(extras.getString("mpaaRating", 0));
        }
        if (extras.countOf("noGiftCardPurchase") > 0) {
            this.noGiftCardPurchase = extras.getBoolean("noGiftCardPurchase", 0);
        }
        if (extras.countOf("noteContainer") > 0) {
            this.noteContainer = (RecordingNoteContainer) JsonModel.fromDict(extras.getDict("noteContainer", 0), 11);
        }
        if (extras.countOf("objectIdAndType") > 0) {
            // getLong fills the Long field. recordedContentId is read the same way further down.
            this.objectIdAndType = extras.getLong("objectIdAndType", 0);
        }
        if (extras.countOf("offerId") > 0) {
            this.offerId = extras.getString("offerId", 0);
        }
        if (extras.countOf("originalAirdate") > 0) {
            // getDate instead of getTime2, matching the DateUtils.formatDate call toJson uses for
            // this field.
            this.originalAirdate = new Date(extras.getDate("originalAirdate", 0));
        }
        if (extras.countOf("packageForPackageId") > 0) {
            // A ContentPackage is built from "packageForPackageId". packageId is a separate string
            // key.
            this.packageForPackageId = (ContentPackage) JsonModel.fromDict(extras.getDict("packageForPackageId", 0), 11);
        }
        if (extras.countOf("packageId") > 0) {
            this.packageId = extras.getString("packageId", 0);
        }
        if (extras.countOf("partCount") > 0) {
            this.partCount = extras.getInt("partCount", 0);
        }
        if (extras.countOf("partNumber") > 0) {
            this.partNumber = extras.getInt("partNumber", 0);
        }
        if (extras.countOf("partnerCollectionId") > 0) {
            this.partnerCollectionId = extras.getString("partnerCollectionId", 0);
        }
        if ((len = extras.countOf("partnerContainerId")) > 0) {
            for (int i = 0; i < len; i++) {
                // Repeated "partnerContainerId" strings are appended in wire order.
                this.partnerContainerIds.add(extras.getString("partnerContainerId", i));
            }
        }
        if (extras.countOf("partnerContentId") > 0) {
            this.partnerContentId = extras.getString("partnerContentId", 0);
        }
        if (extras.countOf("partnerId") > 0) {
            this.partnerId = extras.getString("partnerId", 0);
        }
        if (extras.countOf("partnerInfo") > 0) {
            // The PartnerInfo object is built from the "partnerInfo" sub-dictionary.
            this.partnerInfo = (PartnerInfo) JsonModel.fromDict(extras.getDict("partnerInfo", 0), 11);
        }
        if (extras.countOf("partnerOfferId") > 0) {
            this.partnerOfferId = extras.getString("partnerOfferId", 0);
        }
        if (extras.countOf("popularityRank") > 0) {
            this.popularityRank = extras.getInt("popularityRank", 0);
        }
        if (extras.countOf("previewAssetIdForOfferId") > 0) {
            this.previewAssetIdForOfferId = extras.getString("previewAssetIdForOfferId", 0);
        }
        if (extras.countOf("previewOfferForOfferId") > 0) {
            // Key "previewOfferForOfferId" fills the field named previewOffer.
            this.previewOffer = (Offer) JsonModel.fromDict(extras.getDict("previewOfferForOfferId", 0), 11);
        }
        if (extras.countOf("price") > 0) {
            this.price = extras.getString("price", 0);
        }
        if (extras.countOf("priceReason") > 0) {
            this.priceReason = extras.getString("priceReason", 0);
        }
        // Each purchasableFrom string is converted through ClientType.fromString. toJson
        // writes each value back quoted, through its toString.
        if ((len = extras.countOf("purchasableFrom")) > 0) {
            for (int i = 0; i < len; i++) {
                this.purchasableFrom.add(ClientType.fromString(extras.getString("purchasableFrom", i)));
            }
        }
        if (extras.countOf("quality") > 0) {
            // RecordingQuality.fromLabel resolves the "quality" string.
            this.quality = RecordingQuality.fromLabel(extras.getString("quality", 0));
        }
        // ratings and transports are typed only as JsonModel, so whatever subtype fromDict
        // returns is kept as is. Their output is whatever that subtype's toJson produces.
        if ((len = extras.countOf("rating")) > 0) {
            for (int i = 0; i < len; i++) {
                this.ratings.add((JsonModel) JsonModel.fromDict(extras.getDict("rating", i), 11));
            }
        }
        if (extras.countOf("recordedContentId") > 0) {
            this.recordedContentId = extras.getLong("recordedContentId", 0);
        }
        if ((len = extras.countOf("recordingForContentId")) > 0) {
            for (int i = 0; i < len; i++) {
                // The nested Dict is parsed into a ProgramEntry, which runs this same method on
                // it, so nesting in the input becomes nesting of calls here.
                this.recordingsForContent.add((ProgramEntry) JsonModel.fromDict(extras.getDict("recordingForContentId", i), 11));
            }
        }
        if ((len = extras.countOf("recordingForOfferId")) > 0) {
            for (int i = 0; i < len; i++) {
                // Records nested under "recordingForOfferId" are parsed with the same recursion.
                this.recordingsForOffer.add((ProgramEntry) JsonModel.fromDict(extras.getDict("recordingForOfferId", i), 11));
            }
        }
        if (extras.countOf("recordingId") > 0) {
            this.recordingId = extras.getString("recordingId", 0);
        }
        if ((len = extras.countOf("recordingInConflict")) > 0) {
            for (int i = 0; i < len; i++) {
                // Whole nested records, unlike the conflictRecordingIds strings read earlier.
                this.recordingsInConflict.add((ProgramEntry) JsonModel.fromDict(extras.getDict("recordingInConflict", i), 11));
            }
        }
        if (extras.countOf("releaseDate") > 0) {
            // releaseDate goes through getTime2 like the other time fields, not through getDate
            // like originalAirdate.
            this.releaseDate = new Date(extras.getTime2("releaseDate", 0));
        }
        if (extras.countOf("relevance") > 0) {
            this.relevance = extras.getInt("relevance", 0);
        }
        if (extras.countOf("remindUser") > 0) {
            this.remindUser = extras.getBoolean("remindUser", 0);
        }
        if (extras.countOf("repeat") > 0) {
            this.repeat = extras.getBoolean("repeat", 0);
        }
        if (extras.countOf("requestedEndPadding") > 0) {
            this.requestedEndPadding = extras.getInt("requestedEndPadding", 0);
        }
        if (extras.countOf("requestedEndTime") > 0) {
            this.requestedEndTime = new Date(extras.getTime2("requestedEndTime", 0));
        }
        if (extras.countOf("requestedStartPadding") > 0) {
            this.requestedStartPadding = extras.getInt("requestedStartPadding", 0);
        }
        if (extras.countOf("requestedStartTime") > 0) {
            this.requestedStartTime = new Date(extras.getTime2("requestedStartTime", 0));
        }
        if ((len = extras.countOf("scheduledDownloadForContentId")) > 0) {
            for (int i = 0; i < len; i++) {
                // Download objects under "scheduledDownloadForContentId" are appended in wire
                // order.
                this.scheduledDownloads.add((Download) JsonModel.fromDict(extras.getDict("scheduledDownloadForContentId", i), 11));
            }
        }
        if (extras.countOf("scheduledEndTime") > 0) {
            this.scheduledEndTime = new Date(extras.getTime2("scheduledEndTime", 0));
        }
        if (extras.countOf("scheduledStartTime") > 0) {
            this.scheduledStartTime = new Date(extras.getTime2("scheduledStartTime", 0));
        }
        if (extras.countOf("screenFormat") > 0) {
            // AspectRatioMode.fromName resolves the "screenFormat" string.
            this.screenFormat = AspectRatioMode.fromName(extras.getString("screenFormat", 0));
        }
        if (extras.countOf("searchable") > 0) {
            this.searchable = extras.getBoolean("searchable", 0);
        }
        if (extras.countOf("seasonNumber") > 0) {
            this.seasonNumber = extras.getInt("seasonNumber", 0);
        }
        if (extras.countOf("shortTitle") > 0) {
            this.shortTitle = extras.getString("shortTitle", 0);
        }
        if (extras.countOf("size") > 0) {
            this.size = extras.getInt("size", 0);
        }
        if (extras.countOf("sourceLogo") > 0) {
            this.sourceLogo = extras.getString("sourceLogo", 0);
        }
        if (extras.countOf("sourceName") > 0) {
            this.sourceName = extras.getString("sourceName", 0);
        }
        if (extras.countOf("starRating") > 0) {
            // SpeedMultiplier.fromName resolves the "starRating" string.
            this.starRating = SpeedMultiplier.fromName(extras.getString("starRating", 0));
        }
        if (extras.countOf("startTime") > 0) {
            this.startTime = new Date(extras.getTime2("startTime", 0));
        }
        if (extras.countOf("startTimeClippingRecordingId") > 0) {
            this.startTimeClippingRecordingId = extras.getString("startTimeClippingRecordingId", 0);
        }
        if (extras.countOf("state") > 0) {
            // RecordingStatus.fromName resolves the "state" string.
            this.state = RecordingStatus.fromName(extras.getString("state", 0));
        }
        if (extras.countOf("subscribable") > 0) {
            this.subscribable = extras.getBoolean("subscribable", 0);
        }
        if ((len = extras.countOf("subscriptionForCollectionIdAndChannel")) > 0) {
            for (int i = 0; i < len; i++) {
                // Subscription objects are read with the same nested-list loop;
                // "subscriptionForOfferId" below fills a second list.
                this.subscriptionsForCollectionAndChannel.add((Subscription) JsonModel.fromDict(extras.getDict("subscriptionForCollectionIdAndChannel", i), 11));
            }
        }
        if ((len = extras.countOf("subscriptionForOfferId")) > 0) {
            for (int i = 0; i < len; i++) {
                this.subscriptionsForOffer.add((Subscription) JsonModel.fromDict(extras.getDict("subscriptionForOfferId", i), 11));
            }
        }
        if ((len = extras.countOf("subscriptionIdentifier")) > 0) {
            for (int i = 0; i < len; i++) {
                // SubscriptionIdentifier objects fill the list that getSubscriptionIdentifiers
                // returns.
                this.subscriptionIdentifiers.add((SubscriptionIdentifier) JsonModel.fromDict(extras.getDict("subscriptionIdentifier", i), 11));
            }
        }
        if (extras.countOf("subtitle") > 0) {
            this.subtitle = extras.getString("subtitle", 0);
        }
        if (extras.countOf("subtitled") > 0) {
            this.subtitled = extras.getBoolean("subtitled", 0);
        }
        if (extras.countOf("suggestionScore") > 0) {
            this.suggestionScore = extras.getInt("suggestionScore", 0);
        }
        if (extras.countOf("title") > 0) {
            this.title = extras.getString("title", 0);
        }
        if (extras.countOf("totalDuration") > 0) {
            this.totalDuration = extras.getInt("totalDuration", 0);
        }
        if ((len = extras.countOf("transport")) > 0) {
            for (int i = 0; i < len; i++) {
                // Same as ratings: the element type is JsonModel, and each element decides
                // its own JSON.
                this.transports.add((JsonModel) JsonModel.fromDict(extras.getDict("transport", i), 11));
            }
        }
        if (extras.countOf("transportType") > 0) {
            // TransportType.fromString resolves the "transportType" string.
            this.transportType = TransportType.fromString(extras.getString("transportType", 0));
        }
        if ((len = extras.countOf("tvAdvisory")) > 0) {
            for (int i = 0; i < len; i++) {
                // Each "tvAdvisory" string becomes a DeliverySystem through fromName, one list
                // entry per value.
                this.tvAdvisories.add(DeliverySystem.fromName(extras.getString("tvAdvisory", i)));
            }
        }
        if (extras.countOf("tvRating") > 0) {
            this.tvRating = TvRating.fromName(extras.getString("tvRating", 0));
        }
        if (extras.countOf("userContentForCollectionId") > 0) {
            // Key "userContentForCollectionId" fills the field named userContent.
            this.userContent = (UserContent) JsonModel.fromDict(extras.getDict("userContentForCollectionId", 0), 11);
        }
        if (extras.countOf("watchedTime") > 0) {
            this.watchedTime = extras.getInt("watchedTime", 0);
        }
        if (extras.countOf("width") > 0) {
            // "width" is the last key read. populate returns nothing and does no checks across
            // fields after the reads.
            this.width = extras.getInt("width", 0);
        }
    }

    // Serializes only the fields that are set; lists are written only when non-empty.
    @Override
    String toJson() {
        // A single local builder collects all output. toJson reads fields only, so calling it
        // twice gives the same text.
        StringBuilder json = new StringBuilder();
        int len;
        // The type entry always comes first, so every later entry can begin with a comma without
        // checking what came before. With no field set, the result is {"type":"X"}, where X is the
        // text getType() returns.
        json.append("{\"type\":\"" + getType() + "\"");
        if (this.actualEndTime != null) {
            json.append(",");
            // Date fields are written with DateUtils.formatDateTime and read with getTime2.
            // Every Date field except originalAirdate uses this pair.
            json.append("\"actualEndTime\":\"").append(DateUtils.formatDateTime(this.actualEndTime)).append('\"');
        }
        if (this.actualStartTime != null) {
            json.append(",");
            json.append("\"actualStartTime\":\"").append(DateUtils.formatDateTime(this.actualStartTime)).append('\"');
        }
        // Nested records are appended as the raw text of their own toJson, with no surrounding
        // quotes, so they appear as JSON objects.
        if (this.assetForAssetId != null) {
            json.append(",");
            json.append("\"assetForAssetId\":").append(this.assetForAssetId.toJson());
        }
        if (this.assetForPreviewAssetId != null) {
            json.append(",");
            json.append("\"assetForPreviewAssetId\":").append(this.assetForPreviewAssetId.toJson());
        }
        if (this.assetTagForAssetId != null) {
            json.append(",");
            json.append("\"assetTagForAssetId\":").append(this.assetTagForAssetId.toJson());
        }
        // The opening text already carries the leading comma and the bracket, so an empty list
        // writes nothing at all.
        if ((len = this.audioLanguages.size()) > 0) {
            json.append(",\"audioLanguage\":[");
            // comma starts true to mean no separator is due yet. For ["en","fr","de"] the loop
            // writes "en", then ,"fr", then ,"de".
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    // StringBuilder.append returns the same builder, so assigning it back to json
                    // changes nothing but is harmless.
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Free-text strings pass through escapeJson before being quoted.
                json.append('\"').append(escapeJson(this.audioLanguages.get(i))).append('\"');
            }
            // The closing bracket is appended only inside the non-empty branch, so it always
            // matches the opening bracket.
            json = json.append("]");
        }
        if ((len = this.audioLanguageFriendlyNames.size()) > 0) {
            json.append(",\"audioLanguageFriendlyName\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append('\"').append(escapeJson(this.audioLanguageFriendlyNames.get(i))).append('\"');
            }
            json = json.append("]");
        }
        if ((len = this.availableCollections.size()) > 0) {
            json.append(",\"availableCorrelatedCollectionForCollectionId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Each element adds its own braces through toJson, so the array holds objects.
                json.append(this.availableCollections.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.availableEndTime != null) {
            json.append(",");
            json.append("\"availableEndTime\":\"").append(DateUtils.formatDateTime(this.availableEndTime)).append('\"');
        }
        if (this.availableStartTime != null) {
            json.append(",");
            json.append("\"availableStartTime\":\"").append(DateUtils.formatDateTime(this.availableStartTime)).append('\"');
        }
        if (this.basePrice != null) {
            json.append(",");
            // Appended without escapeJson, as are bodyId, collectionId and the other id and price
            // strings.
            json.append("\"basePrice\":\"").append(this.basePrice).append('\"');
        }
        if (this.bodyData != null) {
            json.append(",");
            // bodyData goes through escapeJson like the other free-text fields.
            json.append("\"bodyData\":\"").append(escapeJson(this.bodyData)).append('\"');
        }
        if (this.bodyId != null) {
            json.append(",");
            json.append("\"bodyId\":\"").append(this.bodyId).append('\"');
        }
        if (this.bookmarkPosition != null) {
            json.append(",");
            // Integer fields are written as bare numbers: a bookmark of 1200 gives
            // ,"bookmarkPosition":1200.
            json.append("\"bookmarkPosition\":").append(this.bookmarkPosition);
        }
        if ((len = this.broadbandOfferGroupsForCollection.size()) > 0) {
            json.append(",\"broadbandOfferGroupForCollectionId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.broadbandOfferGroupsForCollection.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.broadbandOfferGroupsForContent.size()) > 0) {
            json.append(",\"broadbandOfferGroupForContentId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.broadbandOfferGroupsForContent.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.broadcastOfferGroupsForCollection.size()) > 0) {
            json.append(",\"broadcastOfferGroupForCollectionId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.broadcastOfferGroupsForCollection.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.broadcastOfferGroupsForContent.size()) > 0) {
            json.append(",\"broadcastOfferGroupForContentId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.broadcastOfferGroupsForContent.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.cancellationReason != null) {
            json.append(",");
            // Enum-like values are written through their toString, in quotes.
            json.append("\"cancellationReason\":\"").append(this.cancellationReason).append('\"');
        }
        if (this.cancellationTime != null) {
            json.append(",");
            json.append("\"cancellationTime\":\"").append(DateUtils.formatDateTime(this.cancellationTime)).append('\"');
        }
        if ((len = this.captionLanguages.size()) > 0) {
            json.append(",\"captionLanguage\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append('\"').append(escapeJson(this.captionLanguages.get(i))).append('\"');
            }
            json = json.append("]");
        }
        if ((len = this.captionLanguageFriendlyNames.size()) > 0) {
            json.append(",\"captionLanguageFriendlyName\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append('\"').append(escapeJson(this.captionLanguageFriendlyNames.get(i))).append('\"');
            }
            json = json.append("]");
        }
        if ((len = this.categories.size()) > 0) {
            json.append(",\"category\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.categories.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.cc != null) {
            json.append(",");
            // Booleans are wrapped in quotes, so TRUE gives ,"cc":"true".
            json.append("\"cc\":\"").append(this.cc).append('\"');
        }
        if ((len = this.cdsOffersForCollection.size()) > 0) {
            json.append(",\"cdsOfferForCollectionId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.cdsOffersForCollection.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.channel != null) {
            json.append(",");
            // Written under "channel", the same key populate reads.
            json.append("\"channel\":").append(this.channel.toJson());
        }
        if (this.checksum != null) {
            json.append(",");
            json.append("\"checksum\":\"").append(escapeJson(this.checksum)).append('\"');
        }
        if (this.collectionDescription != null) {
            json.append(",");
            json.append("\"collectionDescription\":\"").append(escapeJson(this.collectionDescription)).append('\"');
        }
        if (this.collection != null) {
            json.append(",");
            json.append("\"collectionForCollectionId\":").append(this.collection.toJson());
        }
        if (this.collectionId != null) {
            json.append(",");
            // Appended between quotes as read, without escapeJson.
            json.append("\"collectionId\":\"").append(this.collectionId).append('\"');
        }
        if (this.collectionTitle != null) {
            json.append(",");
            json.append("\"collectionTitle\":\"").append(escapeJson(this.collectionTitle)).append('\"');
        }
        if (this.collectionType != null) {
            json.append(",");
            // Written through CollectionType's toString, in quotes.
            json.append("\"collectionType\":\"").append(this.collectionType).append('\"');
        }
        if (this.colorType != null) {
            json.append(",");
            json.append("\"colorType\":\"").append(this.colorType).append('\"');
        }
        if ((len = this.conflictRecordingIds.size()) > 0) {
            json.append(",\"conflictRecordingId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Elements are quoted but not escaped, unlike the audioLanguage and
                // partnerContainerId lists, which call escapeJson.
                json.append('\"').append(this.conflictRecordingIds.get(i)).append('\"');
            }
            json = json.append("]");
        }
        if (this.content != null) {
            json.append(",");
            // Written under "contentForContentId", mirroring the populate key rather than the
            // field name.
            json.append("\"contentForContentId\":").append(this.content.toJson());
        }
        if (this.contentId != null) {
            json.append(",");
            json.append("\"contentId\":\"").append(this.contentId).append('\"');
        }
        if (this.contentType != null) {
            json.append(",");
            json.append("\"contentType\":\"").append(this.contentType).append('\"');
        }
        if ((len = this.correlatedCollections.size()) > 0) {
            json.append(",\"correlatedCollectionForCollectionId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.correlatedCollections.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.credits.size()) > 0) {
            json.append(",\"credit\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Credit objects are written in list order, each through its own toJson.
                json.append(this.credits.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.currency != null) {
            json.append(",");
            json.append("\"currency\":\"").append(this.currency).append('\"');
        }
        if (this.debugDetails != null) {
            json.append(",");
            json.append("\"debugDetails\":\"").append(escapeJson(this.debugDetails)).append('\"');
        }
        if (this.deletionPolicy != null) {
            json.append(",");
            json.append("\"deletionPolicy\":\"").append(this.deletionPolicy).append('\"');
        }
        if (this.deletionReason != null) {
            json.append(",");
            json.append("\"deletionReason\":\"").append(this.deletionReason).append('\"');
        }
        if (this.deletionTime != null) {
            json.append(",");
            json.append("\"deletionTime\":\"").append(DateUtils.formatDateTime(this.deletionTime)).append('\"');
        }
        if (this.deploymentTargetId != null) {
            json.append(",");
            json.append("\"deploymentTargetId\":\"").append(this.deploymentTargetId).append('\"');
        }
        if (this.description != null) {
            json.append(",");
            json.append("\"description\":\"").append(escapeJson(this.description)).append('\"');
        }
        if (this.descriptionLanguage != null) {
            json.append(",");
            json.append("\"descriptionLanguage\":\"").append(escapeJson(this.descriptionLanguage)).append('\"');
        }
        if (this.desiredDeletion != null) {
            json.append(",");
            json.append("\"desiredDeletion\":\"").append(DateUtils.formatDateTime(this.desiredDeletion)).append('\"');
        }
        if (this.desiredState != null) {
            json.append(",");
            json.append("\"desiredState\":\"").append(this.desiredState).append('\"');
        }
        if (this.diskPartition != null) {
            json.append(",");
            json.append("\"diskPartition\":\"").append(this.diskPartition).append('\"');
        }
        if (this.displayRank != null) {
            json.append(",");
            // Bare number with no quotes, like the other Integer fields.
            json.append("\"displayRank\":").append(this.displayRank);
        }
        if (this.dolbyDigital != null) {
            json.append(",");
            json.append("\"dolbyDigital\":\"").append(this.dolbyDigital).append('\"');
        }
        if (this.drm != null) {
            json.append(",");
            json.append("\"drm\":").append(this.drm.toJson());
        }
        if (this.duration != null) {
            json.append(",");
            json.append("\"duration\":").append(this.duration);
        }
        if (this.endTimeClippingRecordingId != null) {
            json.append(",");
            json.append("\"endTimeClippingRecordingId\":\"").append(this.endTimeClippingRecordingId).append('\"');
        }
        if (this.entitlement != null) {
            json.append(",");
            json.append("\"entitlement\":\"").append(this.entitlement).append('\"');
        }
        if (this.episodeGuideType != null) {
            json.append(",");
            json.append("\"episodeGuideType\":\"").append(this.episodeGuideType).append('\"');
        }
        if ((len = this.episodeNums.size()) > 0) {
            json.append(",\"episodeNum\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Numbers go in without quotes, so [3, 4] becomes ,"episodeNum":[3,4].
                json.append(this.episodeNums.get(i));
            }
            json = json.append("]");
        }
        if (this.episodic != null) {
            json.append(",");
            json.append("\"episodic\":\"").append(this.episodic).append('\"');
        }
        if (this.expectedDeletion != null) {
            json.append(",");
            json.append("\"expectedDeletion\":\"").append(DateUtils.formatDateTime(this.expectedDeletion)).append('\"');
        }
        if (this.hasAudioDescription != null) {
            json.append(",");
            // The wire key is "hasAudioDescription" and the value is quoted: an explicit FALSE
            // gives ,"hasAudioDescription":"false".
            json.append("\"hasAudioDescription\":\"").append(this.hasAudioDescription).append('\"');
        }
        if (this.hasSignLanguage != null) {
            json.append(",");
            json.append("\"hasSignLanguage\":\"").append(this.hasSignLanguage).append('\"');
        }
        if (this.hdtv != null) {
            json.append(",");
            json.append("\"hdtv\":\"").append(this.hdtv).append('\"');
        }
        if (this.height != null) {
            json.append(",");
            json.append("\"height\":").append(this.height);
        }
        if ((len = this.images.size()) > 0) {
            json.append(",\"image\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Image objects are written through their own toJson, in list order.
                json.append(this.images.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.internalCollectionId != null) {
            json.append(",");
            json.append("\"internalCollectionId\":\"").append(this.internalCollectionId).append('\"');
        }
        if (this.internalCollectionIdOrigin != null) {
            json.append(",");
            json.append("\"internalCollectionIdOrigin\":\"").append(this.internalCollectionIdOrigin).append('\"');
        }
        if (this.internalContentId != null) {
            json.append(",");
            json.append("\"internalContentId\":\"").append(this.internalContentId).append('\"');
        }
        if (this.internalContentIdOrigin != null) {
            json.append(",");
            json.append("\"internalContentIdOrigin\":\"").append(this.internalContentIdOrigin).append('\"');
        }
        if ((len = this.internalRatings.size()) > 0) {
            json.append(",\"internalRating\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.internalRatings.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.isAdult != null) {
            json.append(",");
            // isAdult and the is-flags after it all write their Boolean text inside quotes.
            json.append("\"isAdult\":\"").append(this.isAdult).append('\"');
        }
        if (this.isBlocked != null) {
            json.append(",");
            json.append("\"isBlocked\":\"").append(this.isBlocked).append('\"');
        }
        if (this.isCatchup != null) {
            json.append(",");
            json.append("\"isCatchup\":\"").append(this.isCatchup).append('\"');
        }
        if (this.isEpisode != null) {
            json.append(",");
            json.append("\"isEpisode\":\"").append(this.isEpisode).append('\"');
        }
        if (this.isNew != null) {
            json.append(",");
            json.append("\"isNew\":\"").append(this.isNew).append('\"');
        }
        if (this.isProgramBreak != null) {
            json.append(",");
            json.append("\"isProgramBreak\":\"").append(this.isProgramBreak).append('\"');
        }
        if (this.isThreeD != null) {
            json.append(",");
            json.append("\"isThreeD\":\"").append(this.isThreeD).append('\"');
        }
        if (this.levelOfDetail != null) {
            json.append(",");
            json.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.live != null) {
            json.append(",");
            json.append("\"live\":\"").append(this.live).append('\"');
        }
        if (this.mimeType != null) {
            json.append(",");
            json.append("\"mimeType\":\"").append(escapeJson(this.mimeType)).append('\"');
        }
        if ((len = this.mixApplicationInfosForCollection.size()) > 0) {
            json.append(",\"mixApplicationInfoForCollectionId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.mixApplicationInfosForCollection.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.mixApplicationInfosForContent.size()) > 0) {
            json.append(",\"mixApplicationInfoForContentId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.mixApplicationInfosForContent.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.mixApplicationInfosForOffer.size()) > 0) {
            json.append(",\"mixApplicationInfoForOfferId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.mixApplicationInfosForOffer.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.mixForParentMix != null) {
            json.append(",");
            // Written under "mixForParentMixId", the key populate reads it from.
            json.append("\"mixForParentMixId\":").append(this.mixForParentMix.toJson());
        }
        if (this.mixForRootMix != null) {
            json.append(",");
            json.append("\"mixForRootMixId\":").append(this.mixForRootMix.toJson());
        }
        if ((len = this.mixesForSubscribableMix.size()) > 0) {
            json.append(",\"mixForSubscribableMixId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.mixesForSubscribableMix.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.mostRecentDownload != null) {
            json.append(",");
            json.append("\"mostRecentDownloadForOfferId\":").append(this.mostRecentDownload.toJson());
        }
        if (this.movieRuntime != null) {
            json.append(",");
            json.append("\"movieRuntime\":").append(this.movieRuntime);
        }
        if (this.movieYear != null) {
            json.append(",");
            json.append("\"movieYear\":").append(this.movieYear);
        }
        if (this.mpaaRating != null) {
            json.append(",");
            json.append("\"mpaaRating\":\"").append(this.mpaaRating).append('\"');
        }
        if (this.noGiftCardPurchase != null) {
            json.append(",");
            json.append("\"noGiftCardPurchase\":\"").append(this.noGiftCardPurchase).append('\"');
        }
        if (this.noteContainer != null) {
            json.append(",");
            json.append("\"noteContainer\":").append(this.noteContainer.toJson());
        }
        if (this.objectIdAndType != null) {
            json.append(",");
            // The Long is quoted, so 42 gives ,"objectIdAndType":"42", while Integer fields stay
            // unquoted.
            json.append("\"objectIdAndType\":\"").append(this.objectIdAndType).append('\"');
        }
        if (this.offerId != null) {
            json.append(",");
            json.append("\"offerId\":\"").append(this.offerId).append('\"');
        }
        if (this.originalAirdate != null) {
            json.append(",");
            // formatDate, not formatDateTime, pairing with the getDate read in populate.
            json.append("\"originalAirdate\":\"").append(DateUtils.formatDate(this.originalAirdate)).append('\"');
        }
        if (this.packageForPackageId != null) {
            json.append(",");
            json.append("\"packageForPackageId\":").append(this.packageForPackageId.toJson());
        }
        if (this.packageId != null) {
            json.append(",");
            json.append("\"packageId\":\"").append(this.packageId).append('\"');
        }
        if (this.partCount != null) {
            json.append(",");
            json.append("\"partCount\":").append(this.partCount);
        }
        if (this.partNumber != null) {
            json.append(",");
            json.append("\"partNumber\":").append(this.partNumber);
        }
        if (this.partnerCollectionId != null) {
            json.append(",");
            json.append("\"partnerCollectionId\":\"").append(escapeJson(this.partnerCollectionId)).append('\"');
        }
        if ((len = this.partnerContainerIds.size()) > 0) {
            json.append(",\"partnerContainerId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Partner container ids are escaped, unlike conflictRecordingId entries.
                json.append('\"').append(escapeJson(this.partnerContainerIds.get(i))).append('\"');
            }
            json = json.append("]");
        }
        if (this.partnerContentId != null) {
            json.append(",");
            json.append("\"partnerContentId\":\"").append(escapeJson(this.partnerContentId)).append('\"');
        }
        if (this.partnerId != null) {
            json.append(",");
            json.append("\"partnerId\":\"").append(this.partnerId).append('\"');
        }
        if (this.partnerInfo != null) {
            json.append(",");
            json.append("\"partnerInfo\":").append(this.partnerInfo.toJson());
        }
        if (this.partnerOfferId != null) {
            json.append(",");
            json.append("\"partnerOfferId\":\"").append(escapeJson(this.partnerOfferId)).append('\"');
        }
        if (this.popularityRank != null) {
            json.append(",");
            json.append("\"popularityRank\":").append(this.popularityRank);
        }
        if (this.previewAssetIdForOfferId != null) {
            json.append(",");
            json.append("\"previewAssetIdForOfferId\":\"").append(this.previewAssetIdForOfferId).append('\"');
        }
        if (this.previewOffer != null) {
            json.append(",");
            json.append("\"previewOfferForOfferId\":").append(this.previewOffer.toJson());
        }
        if (this.price != null) {
            json.append(",");
            json.append("\"price\":\"").append(this.price).append('\"');
        }
        if (this.priceReason != null) {
            json.append(",");
            json.append("\"priceReason\":\"").append(escapeJson(this.priceReason)).append('\"');
        }
        if ((len = this.purchasableFrom.size()) > 0) {
            json.append(",\"purchasableFrom\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append('\"').append(this.purchasableFrom.get(i)).append('\"');
            }
            json = json.append("]");
        }
        if (this.quality != null) {
            json.append(",");
            json.append("\"quality\":\"").append(this.quality).append('\"');
        }
        if ((len = this.ratings.size()) > 0) {
            json.append(",\"rating\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.ratings.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.recordedContentId != null) {
            json.append(",");
            // Quoted like objectIdAndType, because both are Long fields.
            json.append("\"recordedContentId\":\"").append(this.recordedContentId).append('\"');
        }
        if ((len = this.recordingsForContent.size()) > 0) {
            json.append(",\"recordingForContentId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Each nested ProgramEntry serializes itself by calling this same method.
                json.append(this.recordingsForContent.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.recordingsForOffer.size()) > 0) {
            json.append(",\"recordingForOfferId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.recordingsForOffer.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.recordingId != null) {
            json.append(",");
            json.append("\"recordingId\":\"").append(this.recordingId).append('\"');
        }
        if ((len = this.recordingsInConflict.size()) > 0) {
            json.append(",\"recordingInConflict\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Nested conflict records are written in full, one object per element.
                json.append(this.recordingsInConflict.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.releaseDate != null) {
            json.append(",");
            json.append("\"releaseDate\":\"").append(DateUtils.formatDateTime(this.releaseDate)).append('\"');
        }
        if (this.relevance != null) {
            json.append(",");
            json.append("\"relevance\":").append(this.relevance);
        }
        if (this.remindUser != null) {
            json.append(",");
            json.append("\"remindUser\":\"").append(this.remindUser).append('\"');
        }
        if (this.repeat != null) {
            json.append(",");
            json.append("\"repeat\":\"").append(this.repeat).append('\"');
        }
        if (this.requestedEndPadding != null) {
            json.append(",");
            json.append("\"requestedEndPadding\":").append(this.requestedEndPadding);
        }
        if (this.requestedEndTime != null) {
            json.append(",");
            json.append("\"requestedEndTime\":\"").append(DateUtils.formatDateTime(this.requestedEndTime)).append('\"');
        }
        if (this.requestedStartPadding != null) {
            json.append(",");
            json.append("\"requestedStartPadding\":").append(this.requestedStartPadding);
        }
        if (this.requestedStartTime != null) {
            json.append(",");
            json.append("\"requestedStartTime\":\"").append(DateUtils.formatDateTime(this.requestedStartTime)).append('\"');
        }
        if ((len = this.scheduledDownloads.size()) > 0) {
            json.append(",\"scheduledDownloadForContentId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Download objects are written under "scheduledDownloadForContentId".
                json.append(this.scheduledDownloads.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.scheduledEndTime != null) {
            json.append(",");
            json.append("\"scheduledEndTime\":\"").append(DateUtils.formatDateTime(this.scheduledEndTime)).append('\"');
        }
        if (this.scheduledStartTime != null) {
            json.append(",");
            json.append("\"scheduledStartTime\":\"").append(DateUtils.formatDateTime(this.scheduledStartTime)).append('\"');
        }
        if (this.screenFormat != null) {
            json.append(",");
            json.append("\"screenFormat\":\"").append(this.screenFormat).append('\"');
        }
        if (this.searchable != null) {
            json.append(",");
            json.append("\"searchable\":\"").append(this.searchable).append('\"');
        }
        if (this.seasonNumber != null) {
            json.append(",");
            json.append("\"seasonNumber\":").append(this.seasonNumber);
        }
        if (this.shortTitle != null) {
            json.append(",");
            json.append("\"shortTitle\":\"").append(escapeJson(this.shortTitle)).append('\"');
        }
        if (this.size != null) {
            json.append(",");
            // Bare number, so a size of 0 is written as 0; only null omits it.
            json.append("\"size\":").append(this.size);
        }
        if (this.sourceLogo != null) {
            json.append(",");
            json.append("\"sourceLogo\":\"").append(escapeJson(this.sourceLogo)).append('\"');
        }
        if (this.sourceName != null) {
            json.append(",");
            json.append("\"sourceName\":\"").append(escapeJson(this.sourceName)).append('\"');
        }
        if (this.starRating != null) {
            json.append(",");
            json.append("\"starRating\":\"").append(this.starRating).append('\"');
        }
        if (this.startTime != null) {
            json.append(",");
            json.append("\"startTime\":\"").append(DateUtils.formatDateTime(this.startTime)).append('\"');
        }
        if (this.startTimeClippingRecordingId != null) {
            json.append(",");
            json.append("\"startTimeClippingRecordingId\":\"").append(this.startTimeClippingRecordingId).append('\"');
        }
        if (this.state != null) {
            json.append(",");
            json.append("\"state\":\"").append(this.state).append('\"');
        }
        if (this.subscribable != null) {
            json.append(",");
            json.append("\"subscribable\":\"").append(this.subscribable).append('\"');
        }
        if ((len = this.subscriptionsForCollectionAndChannel.size()) > 0) {
            json.append(",\"subscriptionForCollectionIdAndChannel\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Subscriptions are written under "subscriptionForCollectionIdAndChannel", the key
                // populate reads.
                json.append(this.subscriptionsForCollectionAndChannel.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.subscriptionsForOffer.size()) > 0) {
            json.append(",\"subscriptionForOfferId\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.subscriptionsForOffer.get(i).toJson());
            }
            json = json.append("]");
        }
        if ((len = this.subscriptionIdentifiers.size()) > 0) {
            json.append(",\"subscriptionIdentifier\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.subscriptionIdentifiers.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.subtitle != null) {
            json.append(",");
            json.append("\"subtitle\":\"").append(escapeJson(this.subtitle)).append('\"');
        }
        if (this.subtitled != null) {
            json.append(",");
            json.append("\"subtitled\":\"").append(this.subtitled).append('\"');
        }
        if (this.suggestionScore != null) {
            json.append(",");
            json.append("\"suggestionScore\":").append(this.suggestionScore);
        }
        if (this.title != null) {
            json.append(",");
            json.append("\"title\":\"").append(escapeJson(this.title)).append('\"');
        }
        if (this.totalDuration != null) {
            json.append(",");
            json.append("\"totalDuration\":").append(this.totalDuration);
        }
        if ((len = this.transports.size()) > 0) {
            json.append(",\"transport\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                json.append(this.transports.get(i).toJson());
            }
            json = json.append("]");
        }
        if (this.transportType != null) {
            json.append(",");
            json.append("\"transportType\":\"").append(this.transportType).append('\"');
        }
        if ((len = this.tvAdvisories.size()) > 0) {
            json.append(",\"tvAdvisory\":[");
            boolean comma = true;
            for (int i = 0; i < len; i++) {
                if (!comma) {
                    json = json.append(",");
                } else {
                    comma = false;
                }
                // Each DeliverySystem is written in quotes through its toString.
                json.append('\"').append(this.tvAdvisories.get(i)).append('\"');
            }
            json = json.append("]");
        }
        if (this.tvRating != null) {
            json.append(",");
            json.append("\"tvRating\":\"").append(this.tvRating).append('\"');
        }
        if (this.userContent != null) {
            json.append(",");
            // Written under "userContentForCollectionId", mirroring the populate key.
            json.append("\"userContentForCollectionId\":").append(this.userContent.toJson());
        }
        if (this.watchedTime != null) {
            json.append(",");
            json.append("\"watchedTime\":").append(this.watchedTime);
        }
        if (this.width != null) {
            json.append(",");
            json.append("\"width\":").append(this.width);
        }
        // The object is closed only here, after every field, so an early return would leave the
        // brace unbalanced.
        return json.append("}").toString();
    }

    @Override
    public String toString() {
        // Always the fixed literal, whatever the fields hold. It does not return toJson output.
        return "recording";
    }
}
