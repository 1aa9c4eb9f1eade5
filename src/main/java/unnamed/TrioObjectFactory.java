/*
 * Maps a wire type name, the string that incoming data carries to say what kind of object it
 * holds, to a newly constructed JsonModel of the matching class. A single static method compares
 * the name against string literals one by one in an if-else chain and returns a new object from
 * the first branch whose literal equals it. The method keeps no state of its own, so each call
 * builds a distinct instance and no call depends on an earlier one. A name with no branch, null
 * included, ends in an IllegalArgumentException instead of a null result.
 */
package unnamed;

/**
 * Declares no fields and only one static method, so callers never need an instance and invoke
 * TrioObjectFactory.createTrioObject directly.
 */
public class TrioObjectFactory {
    /**
     * Matching is exact and case-sensitive on the whole string, so "Channel" or "channel " with a
     * trailing space fails every test and reaches the throw. Each test is written
     * literal.equals(typeName), so a null typeName makes every test return false without throwing
     * NullPointerException. The lookup is a linear scan: a name near the end, such as
     * "wishlistNoteContainer", is compared against every literal above it before it matches.
     */
    public static JsonModel createTrioObject(String typeName, int version) {
        // The literals run in strictly ascending code-point order, with capitals sorting before
        // lowercase, so no two of them are equal. Keep new entries in that order, because a
        // duplicate literal added further down would never be reached: the first equal branch
        // returns at once and the rest of the chain is skipped.
        if ("accountTokenCredential".equals(typeName)) {
            // Each branch builds its object with a no-argument constructor and sets nothing on it,
            // so whatever state the returned object starts with comes from that constructor alone.
            return new AccountTokenCredential();

        } else if ("ad".equals(typeName)) {
            // The wire name "ad" builds AdForOffer, not a class named Ad. The string, not the class name,
            // is what must match incoming data.
            return new AdForOffer();

        } else if ("adGroupMap".equals(typeName)) {
            // Names that share a prefix, such as "ad", "adGroupMap" and "adInterest", each need
            // their own branch because matching covers the whole string; a partial name like
            // "adGroup" matches none of them and throws.
            return new AdGroupMap();

        } else if ("adInterest".equals(typeName)) {
            return new AdInterest();

        } else if ("adMatchSource".equals(typeName)) {
            return new AdMatchSource();

        } else if ("anonymousCredential".equals(typeName)) {
            return new AnonymousCredential();

        } else if ("anyBody".equals(typeName)) {
            return new AnyBody();

        } else if ("appGlobalData".equals(typeName)) {
            return new AppGlobalData();

        } else if ("appGlobalDataList".equals(typeName)) {
            // Many names come in a base, List and Search set, and each maps to its own class.
            // "appGlobalDataList" builds AppGlobalDataList, never AppGlobalData, so a caller must
            // send the exact suffix of the type it expects back.
            return new AppGlobalDataList();

        } else if ("appGlobalDataSearch".equals(typeName)) {
            return new AppGlobalDataSearch();

        } else if ("applicationActivation".equals(typeName)) {
            return new ApplicationActivation();

        } else if ("applicationActivationList".equals(typeName)) {
            return new ApplicationActivationList();

        } else if ("applicationActivationSearch".equals(typeName)) {
            return new ApplicationActivationSearch();

        } else if ("asset".equals(typeName)) {
            return new Asset();

        } else if ("assetTag".equals(typeName)) {
            // "asset", "assetTag" and "assetTagPair" are each valid, so a name cut short by a
            // missing suffix does not fail. It quietly yields the shorter type: "assetTag" sent in
            // place of "assetTagPair" builds AssetTag.
            return new AssetTag();

        } else if ("assetTagPair".equals(typeName)) {
            return new AssetTagPair();

        } else if ("assetView".equals(typeName)) {
            return new AssetView();

        } else if ("assetViewModify".equals(typeName)) {
            return new AssetViewModify();

        } else if ("audio".equals(typeName)) {
            return new Audio();

        } else if ("audioStream".equals(typeName)) {
            return new AudioStream();

        } else if ("authenticationConfiguration".equals(typeName)) {
            return new AuthenticationConfiguration();

        } else if ("authenticationConfigurationGet".equals(typeName)) {
            return new AuthenticationConfigurationGet();

        } else if ("availableContentSummaryForPerson".equals(typeName)) {
            return new AvailableContentSummaryForPerson();

        } else if ("barker".equals(typeName)) {
            return new Barker();

        } else if ("bodyAuthenticate".equals(typeName)) {
            return new BodyAuthenticate();

        } else if ("bodyAuthenticateResponse".equals(typeName)) {
            return new BodyAuthenticateResponse();

        } else if ("bodyCapabilities".equals(typeName)) {
            return new BodyCapabilities();

        } else if ("bodyConfig".equals(typeName)) {
            return new BodyConfig();

        } else if ("bodyConfigList".equals(typeName)) {
            return new BodyConfigList();

        } else if ("bodyConfigSearch".equals(typeName)) {
            return new BodyConfigSearch();

        } else if ("bodyOfferSource".equals(typeName)) {
            return new BodyOfferSource();

        } else if ("bodyOnlySource".equals(typeName)) {
            return new BodyOnlySource();

        } else if ("bodyThumbs".equals(typeName)) {
            return new BodyThumbs();

        } else if ("bonkUiAction".equals(typeName)) {
            return new BonkUiAction();

        } else if ("cachePolicy".equals(typeName)) {
            return new CachePolicy();

        } else if ("caption".equals(typeName)) {
            return new Caption();

        } else if ("category".equals(typeName)) {
            return new Category();

        } else if ("categoryFilterSource".equals(typeName)) {
            return new CategoryFilterSource();

        } else if ("categoryIdPromotionalItemFilter".equals(typeName)) {
            return new CategoryIdPromotionalItemFilter();

        } else if ("cdsTransport".equals(typeName)) {
            return new CdsTransport();

        } else if ("channel".equals(typeName)) {
            return new Channel();

        } else if ("channelGroup".equals(typeName)) {
            return new ChannelGroup();

        } else if ("channelGroupList".equals(typeName)) {
            return new ChannelGroupList();

        } else if ("channelIdentifier".equals(typeName)) {
            return new ChannelIdentifier();

        } else if ("channelList".equals(typeName)) {
            return new ChannelList();

        } else if ("channelNoteContainer".equals(typeName)) {
            return new ChannelNoteContainer();

        } else if ("channelSearch".equals(typeName)) {
            // The class adds a Request suffix the wire name lacks. The mapping comes from this
            // literal, not from capitalising it, so code that checks the returned type must expect
            // ChannelSearchRequest.
            return new ChannelSearchRequest();

        } else if ("channelUpdate".equals(typeName)) {
            // As with channelSearch, the class carries a Request suffix that does not appear in
            // the literal "channelUpdate".
            return new ChannelUpdateRequest();

        } else if ("checkParentalControlsLockRequest".equals(typeName)) {
            return new CheckParentalControlsLockRequest();

        } else if ("checkParentalControlsLockResponse".equals(typeName)) {
            return new CheckParentalControlsLockResponse();

        } else if ("checkParentalControlsPinRequest".equals(typeName)) {
            return new CheckParentalControlsPinRequest();

        } else if ("checkParentalControlsPinResponse".equals(typeName)) {
            return new CheckParentalControlsPinResponse();

        } else if ("checkPurchaseControlPinRequest".equals(typeName)) {
            return new CheckPurchaseControlPinRequest();

        } else if ("checkPurchaseControlPinResponse".equals(typeName)) {
            return new CheckPurchaseControlPinResponse();

        } else if ("childMixOfferSummary".equals(typeName)) {
            return new ChildMixOfferSummary();

        } else if ("childMixVodFilter".equals(typeName)) {
            return new ChildMixVodFilter();

        } else if ("clipUiAction".equals(typeName)) {
            return new ClipUiAction();

        } else if ("collection".equals(typeName)) {
            // The literal "collection" builds Collection2. The class name has a digit the wire
            // name lacks, while the related names below ("collectionList", "collectionGroup")
            // build classes without it.
            return new Collection2();

        } else if ("collectionDetailUiAction".equals(typeName)) {
            return new CollectionDetailUiAction();

        } else if ("collectionGroup".equals(typeName)) {
            return new CollectionGroup();

        } else if ("collectionGroupList".equals(typeName)) {
            return new CollectionGroupList();

        } else if ("collectionIdPromotionalItemFilter".equals(typeName)) {
            return new CollectionIdPromotionalItemFilter();

        } else if ("collectionList".equals(typeName)) {
            return new CollectionList();

        } else if ("collectionNoteContainer".equals(typeName)) {
            return new CollectionNoteContainer();

        } else if ("collectionScheduleUiAction".equals(typeName)) {
            return new CollectionScheduleUiAction();

        } else if ("collectionSearch".equals(typeName)) {
            return new CollectionSearch();

        } else if ("conflict".equals(typeName)) {
            return new Conflict();

        } else if ("content".equals(typeName)) {
            return new Content();

        } else if ("contentDetailUiAction".equals(typeName)) {
            return new ContentDetailUiAction();

        } else if ("contentGroup".equals(typeName)) {
            return new ContentGroup();

        } else if ("contentGroupList".equals(typeName)) {
            return new ContentGroupList();

        } else if ("contentIdPromotionalItemFilter".equals(typeName)) {
            return new ContentIdPromotionalItemFilter();

        } else if ("contentList".equals(typeName)) {
            return new ContentList();

        } else if ("contentManagementSystemInstructions".equals(typeName)) {
            return new ContentManagementSystemInstructions();

        } else if ("contentManagementSystemInstructionsGet".equals(typeName)) {
            return new ContentManagementSystemInstructionsGet();

        } else if ("contentNoteContainer".equals(typeName)) {
            return new ContentNoteContainer();

        } else if ("contentScheduleUiAction".equals(typeName)) {
            return new ContentScheduleUiAction();

        } else if ("contentSearch".equals(typeName)) {
            // Like channelSearch, "contentSearch" builds a class with a Request suffix.
            // "previewPaneContentSearch" further down is a separate literal and a separate class.
            return new ContentSearchRequest();

        } else if ("contentSummaryForPerson".equals(typeName)) {
            return new ContentSummaryForPerson();

        } else if ("cookieCredential".equals(typeName)) {
            return new CookieCredential();

        } else if ("credit".equals(typeName)) {
            return new Credit();

        } else if ("creditSummaryForPerson".equals(typeName)) {
            return new CreditSummaryForPerson();

        } else if ("deviceLanIpAddressSearch".equals(typeName)) {
            return new DeviceLanIpAddressSearch();

        } else if ("deviceWanIpAddressGet".equals(typeName)) {
            return new DeviceWanIpAddressGet();

        } else if ("displayAreaText".equals(typeName)) {
            return new DisplayAreaText();

        } else if ("dlnaObject".equals(typeName)) {
            return new DlnaObject();

        } else if ("dlnaResource".equals(typeName)) {
            return new DlnaResource();

        } else if ("documentation".equals(typeName)) {
            return new Documentation();

        } else if ("dodTransport".equals(typeName)) {
            return new DodTransport();

        } else if ("domainToken".equals(typeName)) {
            // "domainToken" and "domainTokenCredential" differ only by a suffix and build
            // different classes. Dropping the suffix therefore gives a valid but different type
            // instead of an exception.
            return new DomainToken();

        } else if ("domainTokenCredential".equals(typeName)) {
            return new DomainTokenCredential();

        } else if ("download".equals(typeName)) {
            return new Download();

        } else if ("drm".equals(typeName)) {
            return new Drm();

        } else if ("error".equals(typeName)) {
            // Unqualified, Error resolves to a type in this package, because same-package types
            // shadow the implicit java.lang import. If that type were renamed, the name would fall
            // through to java.lang.Error, which is not a JsonModel, and this return would no
            // longer compile.
            return new Error();

        } else if ("feature".equals(typeName)) {
            return new Feature();

        } else if ("featureFailure".equals(typeName)) {
            return new FeatureFailure();

        } else if ("featureList".equals(typeName)) {
            return new FeatureList();

        } else if ("fieldDefinition".equals(typeName)) {
            return new FieldDefinition();

        } else if ("fieldSet".equals(typeName)) {
            return new FieldSet();

        } else if ("gridRow".equals(typeName)) {
            return new GridRow();

        } else if ("gridRowList".equals(typeName)) {
            return new GridRowList();

        } else if ("gridRowSearch".equals(typeName)) {
            return new GridRowSearch();

        } else if ("hmeAppUiAction".equals(typeName)) {
            // The class name drops the leading "hme" of the wire name. "appUiAction" is not itself
            // a literal, so data must use the longer form or the call throws.
            return new AppUiAction();

        } else if ("howToWatchList".equals(typeName)) {
            return new HowToWatchList();

        } else if ("howToWatchSearch".equals(typeName)) {
            return new HowToWatchSearch();

        } else if ("idSearch".equals(typeName)) {
            return new IdSearch();

        } else if ("idSequence".equals(typeName)) {
            return new IdSequence();

        } else if ("idSet".equals(typeName)) {
            return new IdSet();

        } else if ("image".equals(typeName)) {
            return new Image();

        } else if ("imageFetchingInfo".equals(typeName)) {
            return new ImageFetchingInfo();

        } else if ("imageRule".equals(typeName)) {
            return new ImageRule();

        } else if ("imageRuleset".equals(typeName)) {
            return new ImageRuleset();

        } else if ("internalRating".equals(typeName)) {
            return new InternalRating();

        } else if ("ipAddress".equals(typeName)) {
            return new IpAddress();

        } else if ("ipAddressList".equals(typeName)) {
            return new IpAddressList();

        } else if ("ipVodTransport".equals(typeName)) {
            return new IpVodTransport();

        } else if ("iptvVodTransport".equals(typeName)) {
            return new IptvVodTransport();

        } else if ("keyEventSend".equals(typeName)) {
            // The wire name ends in Send and the class in Message, so neither can be derived from
            // the other.
            return new KeyEventMessage();

        } else if ("keywordPromotionalItemFilter".equals(typeName)) {
            return new KeywordPromotionalItemFilter();

        } else if ("lineup".equals(typeName)) {
            return new Lineup();

        } else if ("lineupList".equals(typeName)) {
            return new LineupList();

        } else if ("lineupSearch".equals(typeName)) {
            return new LineupSearch();

        } else if ("liveTvUiAction".equals(typeName)) {
            return new LiveTvUiAction();

        } else if ("localTimeOffset".equals(typeName)) {
            return new LocalTimeOffset();

        } else if ("locatorGenerator".equals(typeName)) {
            return new LocatorGenerator();

        } else if ("locksLimitsRating".equals(typeName)) {
            return new LocksLimitsRating();

        } else if ("logData".equals(typeName)) {
            return new LogData();

        } else if ("logDataWrite".equals(typeName)) {
            return new LogDataWrite();

        } else if ("makCredential".equals(typeName)) {
            return new MakCredential();

        } else if ("mediaDescription".equals(typeName)) {
            return new MediaDescription();

        } else if ("messagePromotionalItemFilter".equals(typeName)) {
            return new MessagePromotionalItemFilter();

        } else if ("middlemindErrorCause".equals(typeName)) {
            return new MiddlemindErrorCause();

        } else if ("mindRpcCancel".equals(typeName)) {
            return new MindRpcCancel();

        } else if ("mindRpcRequest".equals(typeName)) {
            return new MindRpcRequest();

        } else if ("mindRpcResponse".equals(typeName)) {
            return new MindRpcResponse();

        } else if ("mix".equals(typeName)) {
            return new Mix();

        } else if ("mixApplicationInfo".equals(typeName)) {
            return new MixApplicationInfo();

        } else if ("mixEntryPointUiAction".equals(typeName)) {
            return new MixEntryPointUiAction();

        } else if ("mixList".equals(typeName)) {
            return new MixList();

        } else if ("mixMapping".equals(typeName)) {
            return new MixMapping();

        } else if ("mixMappingList".equals(typeName)) {
            return new MixMappingList();

        } else if ("mixMappingNoteContainer".equals(typeName)) {
            return new MixMappingNoteContainer();

        } else if ("mixMappingSearch".equals(typeName)) {
            return new MixMappingSearch();

        } else if ("mixNoteContainer".equals(typeName)) {
            return new MixNoteContainer();

        } else if ("mixPresentationHint".equals(typeName)) {
            return new MixPresentationHint();

        } else if ("mixScheduleUiAction".equals(typeName)) {
            return new MixScheduleUiAction();

        } else if ("mixSearch".equals(typeName)) {
            // "mixSearch" and "mixSource" build classes with a Params suffix, while the other mix
            // names build classes that match them directly.
            return new MixSearchParams();

        } else if ("mixSource".equals(typeName)) {
            // The Params suffix is the only difference between this literal and its class.
            // "mixSourceParams" itself is not a literal and would throw.
            return new MixSourceParams();

        } else if ("mixUiAction".equals(typeName)) {
            return new MixUiAction();

        } else if ("mmaCredential".equals(typeName)) {
            return new MmaCredential();

        } else if ("msoContactInfo".equals(typeName)) {
            return new MsoContactInfo();

        } else if ("multiFeatureSearch".equals(typeName)) {
            return new MultiFeatureSearch();

        } else if ("multiRoomSettings".equals(typeName)) {
            return new MultiRoomSettings();

        } else if ("myWatchOnlineItem".equals(typeName)) {
            return new MyWatchOnlineItem();

        } else if ("myWatchOnlineItemGroup".equals(typeName)) {
            return new MyWatchOnlineItemGroup();

        } else if ("myWatchOnlineItemGroupList".equals(typeName)) {
            return new MyWatchOnlineItemGroupList();

        } else if ("myWatchOnlineItemList".equals(typeName)) {
            return new MyWatchOnlineItemList();

        } else if ("myWatchOnlineItemNoteContainer".equals(typeName)) {
            return new MyWatchOnlineItemNoteContainer();

        } else if ("myWatchOnlineItemRemove".equals(typeName)) {
            return new MyWatchOnlineItemRemove();

        } else if ("myWatchOnlineItemSearch".equals(typeName)) {
            return new MyWatchOnlineItemSearch();

        } else if ("myWatchOnlineItemStore".equals(typeName)) {
            return new MyWatchOnlineItemStore();

        } else if ("name".equals(typeName)) {
            // The short literal "name" builds PersonName. "personName" is not matched anywhere, so
            // data must use the short form.
            return new PersonName();

        } else if ("networkInterface".equals(typeName)) {
            return new NetworkInterface();

        } else if ("noOpUiAction".equals(typeName)) {
            return new NoOpUiAction();

        } else if ("offer".equals(typeName)) {
            return new Offer();

        } else if ("offerEntitlementPromotionalItemFilter".equals(typeName)) {
            return new OfferEntitlementPromotionalItemFilter();

        } else if ("offerGroup".equals(typeName)) {
            // "offerGroup" builds Member, a class whose name shares nothing with the literal. Find
            // it by the literal, not by class name.
            return new Member();

        } else if ("offerGroupList".equals(typeName)) {
            // The list form builds SeasonPassListResponse, not an OfferGroupList class. Its name
            // also does not match Member from the branch above, so code pairing a group with its
            // list must use these two classes.
            return new SeasonPassListResponse();

        } else if ("offerList".equals(typeName)) {
            return new OfferList();

        } else if ("offerNoteContainer".equals(typeName)) {
            return new OfferNoteContainer();

        } else if ("offerSearch".equals(typeName)) {
            return new OfferSearch();

        } else if ("offerStreamingAvailableOn".equals(typeName)) {
            return new OfferStreamingAvailableOn();

        } else if ("optStatusGet".equals(typeName)) {
            return new OptStatusGet();

        } else if ("optStatusResponse".equals(typeName)) {
            return new OptStatusResponse();

        } else if ("outOfHomeStreamingPorts".equals(typeName)) {
            return new OutOfHomeStreamingPorts();

        } else if ("outOfHomeStreamingPortsGet".equals(typeName)) {
            return new OutOfHomeStreamingPortsGet();

        } else if ("outOfHomeStreamingProxyInfo".equals(typeName)) {
            return new OutOfHomeStreamingProxyInfo();

        } else if ("outOfHomeStreamingProxyInfoGet".equals(typeName)) {
            return new OutOfHomeStreamingProxyInfoGet();

        } else if ("package".equals(typeName)) {
            // "package" builds ContentPackage. "partnerPackage" further down builds its own class,
            // PartnerPackage, and does not share this one.
            return new ContentPackage();

        } else if ("parentalControlsVodOfferViolationCheck".equals(typeName)) {
            // The class name drops "VodOffer" from the middle of the wire name. The literal is the
            // full, longer string.
            return new ParentalControlsViolationCheck();

        } else if ("partnerCallbackPolicy".equals(typeName)) {
            return new PartnerCallbackPolicy();

        } else if ("partnerIdPromotionalItemFilter".equals(typeName)) {
            return new PartnerIdPromotionalItemFilter();

        } else if ("partnerInfo".equals(typeName)) {
            return new PartnerInfo();

        } else if ("partnerInfoList".equals(typeName)) {
            return new PartnerInfoList();

        } else if ("partnerInfoMsoData".equals(typeName)) {
            return new PartnerInfoMsoData();

        } else if ("partnerInfoSearch".equals(typeName)) {
            return new PartnerInfoSearch();

        } else if ("partnerPackage".equals(typeName)) {
            return new PartnerPackage();

        } else if ("partnerSource".equals(typeName)) {
            return new PartnerSource();

        } else if ("partnerStreamTransport".equals(typeName)) {
            return new PartnerStreamTransport();

        } else if ("partnerVodLocality".equals(typeName)) {
            return new PartnerVodLocality();

        } else if ("person".equals(typeName)) {
            return new Person();

        } else if ("personDetailUiAction".equals(typeName)) {
            return new PersonDetailUiAction();

        } else if ("personList".equals(typeName)) {
            return new PersonList();

        } else if ("personSearch".equals(typeName)) {
            return new PersonSearch();

        } else if ("phoneHomeErrorCause".equals(typeName)) {
            return new PhoneHomeErrorCause();

        } else if ("phoneHomeRequest".equals(typeName)) {
            return new PhoneHomeRequest();

        } else if ("phoneHomeStatusEvent".equals(typeName)) {
            return new PhoneHomeStatusEvent();

        } else if ("phoneHomeStatusEventRegister".equals(typeName)) {
            // Several event names come paired with a name ending in Register, here
            // "phoneHomeStatusEvent" and "phoneHomeStatusEventRegister". Each builds its own
            // class, so dropping the Register suffix quietly yields the event class.
            return new PhoneHomeStatusEventRegister();

        } else if ("ping".equals(typeName)) {
            // "ping" and "pong" build classes with a Message suffix, as do a few names below,
            // while most other names build classes without one.
            return new PingMessage();

        } else if ("playbackUiAction".equals(typeName)) {
            // Unlike the other UiAction names, this one builds a class that adds Message after
            // UiAction.
            return new PlaybackUiActionMessage();

        } else if ("pong".equals(typeName)) {
            return new PongMessage();

        } else if ("ppvTransport".equals(typeName)) {
            // Other transports such as "vodTransport" and "webTransport" build classes that match
            // their names. Only this one adds a Message suffix.
            return new PpvTransportMessage();

        } else if ("previewPaneContentSearch".equals(typeName)) {
            // The class adds a Message suffix. The literal differs from "contentSearch" by its
            // leading "previewPane" and builds a different class.
            return new PreviewPaneContentSearchMessage();

        } else if ("promotionalItemFilter".equals(typeName)) {
            return new PromotionalItemFilter();

        } else if ("promotionalItemFilterQualifier".equals(typeName)) {
            return new PromotionalItemFilterQualifier();

        } else if ("providerBillingIdentifier".equals(typeName)) {
            return new ProviderBillingIdentifier();

        } else if ("purchasedAssetSource".equals(typeName)) {
            return new PurchasedAssetSource();

        } else if ("recording".equals(typeName)) {
            // "recording" builds ProgramEntry, while every other name starting with "recording"
            // builds a class starting with Recording. A single recording and "recordingList" are
            // therefore named unlike each other.
            return new ProgramEntry();

        } else if ("recordingFilter".equals(typeName)) {
            return new RecordingFilter();

        } else if ("recordingFolderItem".equals(typeName)) {
            return new RecordingFolderItem();

        } else if ("recordingFolderItemList".equals(typeName)) {
            return new RecordingFolderItemList();

        } else if ("recordingFolderItemNoteContainer".equals(typeName)) {
            return new RecordingFolderItemNoteContainer();

        } else if ("recordingFolderItemSearch".equals(typeName)) {
            return new RecordingFolderItemSearch();

        } else if ("recordingGroup".equals(typeName)) {
            return new RecordingGroup();

        } else if ("recordingGroupList".equals(typeName)) {
            return new RecordingGroupList();

        } else if ("recordingList".equals(typeName)) {
            return new RecordingList();

        } else if ("recordingNoteContainer".equals(typeName)) {
            return new RecordingNoteContainer();

        } else if ("recordingSearch".equals(typeName)) {
            return new RecordingSearch();

        } else if ("recordingSettings".equals(typeName)) {
            return new RecordingSettings();

        } else if ("recordingUiAction".equals(typeName)) {
            return new RecordingUiAction();

        } else if ("recordingUpdate".equals(typeName)) {
            return new RecordingUpdate();

        } else if ("regionRatingViolationDetails".equals(typeName)) {
            return new RegionRatingViolationDetails();

        } else if ("repeatingTimeChannelSource".equals(typeName)) {
            return new RepeatingTimeChannelSource();

        } else if ("responseTemplate".equals(typeName)) {
            return new ResponseTemplate();

        } else if ("responseTemplateFieldInfo".equals(typeName)) {
            return new ResponseTemplateFieldInfo();

        } else if ("rssSource".equals(typeName)) {
            return new RssSource();

        } else if ("screenNamePromotionalItemFilter".equals(typeName)) {
            return new ScreenNamePromotionalItemFilter();

        } else if ("screenPosition".equals(typeName)) {
            return new ScreenPosition();

        } else if ("searchRequestExecute".equals(typeName)) {
            return new SearchRequestExecute();

        } else if ("searchRequestSummary".equals(typeName)) {
            return new SearchRequestSummary();

        } else if ("seasonPassSource".equals(typeName)) {
            return new SeasonPassSource();

        } else if ("serviceLocationInstruction".equals(typeName)) {
            return new ServiceLocationInstruction();

        } else if ("serviceStateEvent".equals(typeName)) {
            return new ServiceStateEvent();

        } else if ("serviceStateEventRegister".equals(typeName)) {
            return new ServiceStateEventRegister();

        } else if ("settingsGet".equals(typeName)) {
            return new SettingsGet();

        } else if ("sharedKeyCredential".equals(typeName)) {
            return new SharedKeyCredential();

        } else if ("showCard".equals(typeName)) {
            return new ShowCard();

        } else if ("showIdentifierSource".equals(typeName)) {
            return new ShowIdentifierSource();

        } else if ("showcaseUiAction".equals(typeName)) {
            return new ShowcaseUiAction();

        } else if ("singleBookmarkSource".equals(typeName)) {
            return new SingleBookmarkSource();

        } else if ("singleOfferSource".equals(typeName)) {
            return new SingleOfferSource();

        } else if ("singleTimeChannelSource".equals(typeName)) {
            return new SingleTimeChannelSource();

        } else if ("startOverCatchUpVodOfferSearch".equals(typeName)) {
            return new StartOverCatchUpVodOfferSearch();

        } else if ("station".equals(typeName)) {
            return new Station();

        } else if ("stationIdPromotionalItemFilter".equals(typeName)) {
            return new StationIdPromotionalItemFilter();

        } else if ("stationList".equals(typeName)) {
            return new StationList();

        } else if ("stationSearch".equals(typeName)) {
            return new StationSearch();

        } else if ("streamingAvailableOn".equals(typeName)) {
            return new StreamingAvailableOn();

        } else if ("subscribe".equals(typeName)) {
            // "subscribe" builds SubscribeRequest, but "subscribeResult" on the next branch builds
            // SubscribeResult with no Request suffix.
            return new SubscribeRequest();

        } else if ("subscribeResult".equals(typeName)) {
            return new SubscribeResult();

        } else if ("subscription".equals(typeName)) {
            return new Subscription();

        } else if ("subscriptionConflicts".equals(typeName)) {
            return new SubscriptionConflicts();

        } else if ("subscriptionExclusion".equals(typeName)) {
            return new SubscriptionExclusion();

        } else if ("subscriptionIdentifier".equals(typeName)) {
            return new SubscriptionIdentifier();

        } else if ("subscriptionList".equals(typeName)) {
            return new SubscriptionList();

        } else if ("subscriptionRemove".equals(typeName)) {
            return new SubscriptionRemove();

        } else if ("subscriptionSearch".equals(typeName)) {
            return new SubscriptionSearch();

        } else if ("subscriptionsReprioritize".equals(typeName)) {
            return new SubscriptionsReprioritize();

        } else if ("success".equals(typeName)) {
            // The class adds a Message suffix to the one-word literal "success".
            return new SuccessMessage();

        } else if ("suggestionsSource".equals(typeName)) {
            // Another Message suffix. Other Source names, such as "urlSource" and "rssSource",
            // build classes named the same as their literals.
            return new SuggestionsSourceMessage();

        } else if ("supportedOrderBy".equals(typeName)) {
            return new SupportedOrderBy();

        } else if ("tag".equals(typeName)) {
            return new Tag();

        } else if ("tagAssociation".equals(typeName)) {
            return new TagAssociation();

        } else if ("tagResult".equals(typeName)) {
            return new TagResult();

        } else if ("temporaryKeyCredential".equals(typeName)) {
            return new TemporaryKeyCredential();

        } else if ("timeRange".equals(typeName)) {
            // "timeRange" builds BlackoutPeriod, so code checking the created type must expect that
            // class.
            return new BlackoutPeriod();

        } else if ("topViewedSeasonPassSource".equals(typeName)) {
            return new TopViewedSeasonPassSource();

        } else if ("trickModeRestricted".equals(typeName)) {
            return new TrickModeRestricted();

        } else if ("tunerConflictEvent".equals(typeName)) {
            return new TunerConflictEvent();

        } else if ("tunerConflictEventRegister".equals(typeName)) {
            return new TunerConflictEventRegister();

        } else if ("tunerConflictResolutionEvent".equals(typeName)) {
            return new TunerConflictResolutionEvent();

        } else if ("tunerConflictResolve".equals(typeName)) {
            return new TunerConflictResolve();

        } else if ("tunerState".equals(typeName)) {
            // "tunerState", "tunerStateEvent" and "tunerStateEventRegister" are three valid names
            // in a row. Any of them cut short matches the shorter one instead of throwing.
            return new TunerState();

        } else if ("tunerStateEvent".equals(typeName)) {
            return new TunerStateEvent();

        } else if ("tunerStateEventRegister".equals(typeName)) {
            return new TunerStateEventRegister();

        } else if ("tunerTask".equals(typeName)) {
            return new TunerTask();

        } else if ("tuningParameters".equals(typeName)) {
            return new TuningParameters();

        } else if ("typedBbfcRating".equals(typeName)) {
            // Each rating scheme has its own literal and class. "typedRating" is not a literal, so
            // a name that leaves out the scheme throws.
            return new TypedBbfcRating();

        } else if ("typedMpaaRating".equals(typeName)) {
            return new TypedMpaaRating();

        } else if ("typedSpainTvRating".equals(typeName)) {
            return new TypedSpainTvRating();

        } else if ("typedStarRating".equals(typeName)) {
            return new TypedStarRating();

        } else if ("typedTvRating".equals(typeName)) {
            return new TypedTvRating();

        } else if ("typedVodOtherRating".equals(typeName)) {
            return new TypedVodOtherRating();

        } else if ("uiDestination".equals(typeName)) {
            return new UiDestination();

        } else if ("uiDestinationInstance".equals(typeName)) {
            return new UiDestinationInstance();

        } else if ("uiDestinationInstanceList".equals(typeName)) {
            return new UiDestinationInstanceList();

        } else if ("uiDestinationInstanceSearch".equals(typeName)) {
            return new UiDestinationInstanceSearch();

        } else if ("uiElement".equals(typeName)) {
            return new UiElement();

        } else if ("uiElementList".equals(typeName)) {
            return new UiElementList();

        } else if ("uiElementSearch".equals(typeName)) {
            return new UiElementSearch();

        } else if ("uiNavigate".equals(typeName)) {
            return new UiNavigate();

        } else if ("uiNavigateAction".equals(typeName)) {
            return new UiNavigateAction();

        } else if ("uiTransition".equals(typeName)) {
            return new UiTransition();

        } else if ("uiTransitionUiAction".equals(typeName)) {
            return new UiTransitionUiAction();

        } else if ("unifiedItemFilters".equals(typeName)) {
            return new UnifiedItemFilters();

        } else if ("unifiedItemList".equals(typeName)) {
            return new UnifiedItemList();

        } else if ("unifiedItemSearch".equals(typeName)) {
            // The class adds a Request suffix to the wire name, as with "channelSearch" and
            // "contentSearch".
            return new UnifiedItemSearchRequest();

        } else if ("unsubscribe".equals(typeName)) {
            // "unsubscribe" builds UnsubscribeRequest, matching the Request suffix used for
            // "subscribe".
            return new UnsubscribeRequest();

        } else if ("updateTemplate".equals(typeName)) {
            // The Request suffix appears only in the class, so "updateTemplateRequest" is not a
            // literal and would throw.
            return new UpdateTemplateRequest();

        } else if ("urlSource".equals(typeName)) {
            return new UrlSource();

        } else if ("userContent".equals(typeName)) {
            return new UserContent();

        } else if ("usernameAndPasswordCredential".equals(typeName)) {
            return new UsernameAndPasswordCredential();

        } else if ("videoPlaybackInfoEvent".equals(typeName)) {
            return new VideoPlaybackInfoEvent();

        } else if ("videoPlaybackInfoEventRegister".equals(typeName)) {
            return new VideoPlaybackInfoEventRegister();

        } else if ("videoPlaybackPositionSet".equals(typeName)) {
            return new VideoPlaybackPositionSet();

        } else if ("vodErrorCause".equals(typeName)) {
            return new VodErrorCause();

        } else if ("vodOfferSearch".equals(typeName)) {
            return new VodOfferSearch();

        } else if ("vodPidPaidPromotionalItemFilter".equals(typeName)) {
            // The class name drops the leading "vod" of the wire name. The same holds for the two
            // provider filter branches that follow.
            return new PidPaidPromotionalItemFilter();

        } else if ("vodProviderIdPromotionalItemFilter".equals(typeName)) {
            return new ProviderIdPromotionalItemFilter();

        } else if ("vodProviderOfferIdPromotionalItemFilter".equals(typeName)) {
            // "vodProviderOfferIdPromotionalItemFilter" and "vodProviderIdPromotionalItemFilter"
            // share a long prefix but build different classes, and only the full literal selects
            // this one.
            return new ProviderOfferIdPromotionalItemFilter();

        } else if ("vodPurchase".equals(typeName)) {
            // "vodPurchase" builds Purchase. Unlike "vodTransport" below, this class keeps none of
            // the "vod" prefix.
            return new Purchase();

        } else if ("vodTransport".equals(typeName)) {
            // Here the class keeps the Vod prefix, so whether the prefix survives in a class name
            // differs from branch to branch.
            return new VodTransport();

        } else if ("webTransport".equals(typeName)) {
            return new WebTransport();

        } else if ("webVideo".equals(typeName)) {
            return new WebVideo();

        } else if ("whatToWatch".equals(typeName)) {
            return new WhatToWatch();

        } else if ("whatToWatchList".equals(typeName)) {
            return new WhatToWatchList();

        } else if ("whatToWatchSearch".equals(typeName)) {
            return new WhatToWatchSearch();

        } else if ("whatsOn".equals(typeName)) {
            return new WhatsOn();

        } else if ("whatsOnList".equals(typeName)) {
            return new WhatsOnList();

        } else if ("whatsOnSearch".equals(typeName)) {
            return new WhatsOnSearch();

        } else if ("wishListSource".equals(typeName)) {
            return new WishListSource();

        } else if ("wishlistNoteContainer".equals(typeName)) {
            // The literal writes "wishlist" with a lowercase l, while the class and the
            // "wishListSource" literal use a capital L. "wishListNoteContainer" spelled with a
            // capital L matches nothing and throws.
            return new WishListNoteContainer();

        }
        // Only reached when no branch returned. The message joins the rejected name as given, so
        // null shows as "Unknown trio object type: null". IllegalArgumentException is unchecked,
        // so callers that expect unknown names must catch it themselves, because no fallback
        // object is returned.
        throw new IllegalArgumentException("Unknown trio object type: " + typeName);
    }

}
