/*
 * Holds one mix record as typed fields and converts it in both directions between a Dict and a
 * JSON string. populate reads each known key from the Dict. It turns sub-dictionaries into nested
 * records through JsonModel.fromDict and text into enum values through each enum's own lookup.
 * toJson writes the same keys back in roughly alphabetical order, skipping null fields and empty
 * lists. The two methods share the field set as their only state, so a field added to one needs
 * the same key in the other to keep a round trip intact.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

//------------------------------------------------------------------------------------------------------------------
public class Mix extends JsonModel {
	/**
	 * Registers the type name with JsonModel; toJson writes whatever getType returns as the
	 * leading "type" key, so every output object starts with that key.
	 */
	public Mix() {
		super("mix");
	}

	// properties
	private String adBrandId;
	/**
	 * Nested records such as this one are read from keys ending in "Id" (here "assetForAssetId")
	 * that hold a whole sub-dictionary, not an identifier string; toJson writes them back under
	 * the same key.
	 */
	private Asset assetForAsset;
	private String authorDescription;
	private Barker barker;
	/**
	 * Every list field starts empty rather than null, so toJson can call size() on it and populate
	 * can append to it without a null check; an empty list means the key was absent and is left
	 * out of the output.
	 */
	private ArrayList<BlackoutPeriod> blackoutPeriods = new ArrayList<BlackoutPeriod>();
	private BodyThumbs bodyThumbsForMix;
	private CachePolicy cache;
	private ArrayList<Category> categories = new ArrayList<Category>();
	private String childFilterPartnerId;
	private ChildMixOfferSummary childMixOfferSummaryForMix;
	private Collection2 collectionForCollection;
	private String collectionId;
	private Content contentForContent;
	private String contentId;
	private String contentSupplierPartnerId;
	private Date createDate;
	/**
	 * Boxed Boolean, Integer and Long fields have three states: null means the key never appeared
	 * and toJson omits it, while a stored value, even false, is written out.
	 */
	private Boolean current;
	private String description;
	private String directTuneIdentifier;
	private Integer displayRank;
	private String editor;
	private Date endTime;
	private String entryPoint;
	private Boolean favoritable;
	private Boolean filterUnavailableChildren;
	private MixContentType gridItemType;
	private Boolean hasContentLeafChildren;
	private ArrayList<Image> images = new ArrayList<Image>();
	private MindLocation implementedBy;
	private Boolean isAdult;
	private Boolean isEnabled;
	private Boolean isForKids;
	private Boolean isReadOnly;
	/**
	 * leaf, root and subscribable are primitive booleans, so they are false when the key is
	 * missing, and toJson writes them every time, unlike the boxed flags.
	 */
	private boolean leaf;
	private CommandCode leafObjectType;
	private DetailLevel levelOfDetail;
	private String locality;
	private String mixId;
	private MixType mixType;
	private Download mostRecentDownloadForOffer;
	private MixNoteContainer noteContainer;
	private String objectId;
	/**
	 * Read with getLong but written by toJson as a quoted string, so its JSON form differs in type
	 * from the number that was read.
	 */
	private Long objectIdAndType;
	private Offer offerForOffer;
	private String offerId;
	private String partnerId;
	private PartnerInfo partnerInfo;
	private String partnerMixId;
	private MixPresentationHint presentationHint;
	private Offer previewOfferForOffer;
	private String price;
	private String publicationFrequency;
	private Date publishDate;
	/**
	 * Entries are typed only as JsonModel, so whatever concrete record fromDict builds for a
	 * rating is accepted without a narrower cast.
	 */
	private ArrayList<JsonModel> ratings = new ArrayList<JsonModel>();
	private RecordScope recordPolicy;
	private Integer rentalDuration;
	private boolean root;
	private String rootTitle;
	private ScreenLayout screenType;
	private SearchRequestSummary searchRequestSummaryForSearchRequest;
	private String shortDescription;
	private Date startTime;
	private boolean subscribable;
	/**
	 * Mix records nested inside this one; toJson recurses into each one's own toJson, so the depth
	 * of the output follows the depth of the input.
	 */
	private ArrayList<Mix> subscribableMixes = new ArrayList<Mix>();
	private SubscriptionExclusion subscriptionExclusionForCollection;
	private ArrayList<Subscription> subscriptionsForOffer = new ArrayList<Subscription>();
	private String subtitle;
	private Boolean suspended;
	private String title;
	private UiDestination uiDestinationForUiDestination;
	private UiDestinationInstance uiDestinationInstanceForUiDestination;
	private UiDestinationInstance uiDestinationInstanceForUiDestinationInstance;
	private UiTransition uiTransitionForUiTransition;
	private Date updateDate;
	private UserContent userContentForCollection;
	private String webSiteUrl;
	//------------------------------------------------------------------------------------------------------------------
	public ArrayList<Category> getCategories() {
		// Returns the live list, not a copy, so callers that add or remove categories change what
		// toJson later writes.
		return this.categories;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasCollectionId() {
		// True only once populate has found a collectionId key; until then getCollectionId returns
		// null.
		return (this.collectionId != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public String getCollectionId() {
		return this.collectionId;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasContentId() {
		// Same presence test as hasCollectionId, for contentId; a missing key leaves the field
		// null.
		return (this.contentId != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public String getContentId() {
		return this.contentId;
	}
	//------------------------------------------------------------------------------------------------------------------
	public String getEntryPoint() {
		return this.entryPoint;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasGridItemType() {
		// False when the key was absent, and also when MixContentType.fromString yielded null for
		// the text it was given.
		return (this.gridItemType != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public MixContentType getGridItemType() {
		return this.gridItemType;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasContentLeafChildrenSet() {
		// Tests whether the hasContentLeafChildren flag was supplied at all, apart from its value;
		// getHasContentLeafChildren can return null, true or false.
		return (this.hasContentLeafChildren != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public Boolean getHasContentLeafChildren() {
		// Returns the boxed flag, so callers that unbox it directly must check
		// hasContentLeafChildrenSet first or risk a NullPointerException on a missing key.
		return this.hasContentLeafChildren;
	}
	//------------------------------------------------------------------------------------------------------------------
	public ArrayList<Image> getImages() {
		// Live list like getCategories; changes made through it show up in the image array toJson
		// writes.
		return this.images;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasImplementedBy() {
		// False both when the key was missing and when MindLocation.fromString returned null for
		// its text.
		return (this.implementedBy != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public MindLocation getImplementedBy() {
		return this.implementedBy;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean isLeaf() {
		// Reads a primitive, so a mix whose data never had a leaf key reports false rather than
		// unknown.
		return this.leaf;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasLeafObjectType() {
		// Null-check for the enum looked up by CommandCode.fromName in populate.
		return (this.leafObjectType != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public CommandCode getLeafObjectType() {
		return this.leafObjectType;
	}
	//------------------------------------------------------------------------------------------------------------------
	public String getMixId() {
		// There is no matching has-method; this returns null when the key was absent.
		return this.mixId;
	}
	//------------------------------------------------------------------------------------------------------------------
	public MixType getMixType() {
		// Returns null when no mixType key was read or MixType.fromLabel yielded null.
		return this.mixType;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasObjectId() {
		return (this.objectId != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public String getObjectId() {
		return this.objectId;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasOfferForOffer() {
		// Presence of the nested offer record read from the "offerForOfferId" key, not of the
		// plain offerId string.
		return (this.offerForOffer != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public Offer getOfferForOffer() {
		return this.offerForOffer;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasOfferId() {
		return (this.offerId != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public String getOfferId() {
		return this.offerId;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasPartnerInfo() {
		// Null-check for the nested PartnerInfo record built by fromDict.
		return (this.partnerInfo != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public PartnerInfo getPartnerInfo() {
		return this.partnerInfo;
	}
	//------------------------------------------------------------------------------------------------------------------
	public boolean hasScreenType() {
		// Null-check for the layout resolved by ScreenLayout.fromLabel.
		return (this.screenType != null);
	}
	//------------------------------------------------------------------------------------------------------------------
	public ScreenLayout getScreenType() {
		return this.screenType;
	}
	//------------------------------------------------------------------------------------------------------------------
	public SearchRequestSummary getSearchRequestSummary() {
		// Exposes searchRequestSummaryForSearchRequest under a shorter name; its JSON key is
		// "searchRequestSummaryForSearchRequestId".
		return this.searchRequestSummaryForSearchRequest;
	}
	//------------------------------------------------------------------------------------------------------------------
	public String getTitle() {
		return this.title;
	}
	//------------------------------------------------------------------------------------------------------------------
	@Override
	void populate(Dict dict)
	{
		// Each key is checked with countOf before reading, so a missing key leaves its field
		// untouched instead of failing; when a single-valued key repeats, only index 0 is read and
		// the rest are ignored.
		if (dict.countOf("adBrandId") > 0) {
			this.adBrandId = dict.getString("adBrandId",0);
		}
		if (dict.countOf("assetForAssetId") > 0) {
			// The cast throws ClassCastException if fromDict builds a record of another type for
			// this sub-dictionary; the same holds for every cast below.
			this.assetForAsset = (Asset) JsonModel.fromDict(dict.getDict("assetForAssetId", 0), 11);
		}
		if (dict.countOf("authorDescription") > 0) {
			this.authorDescription = dict.getString("authorDescription",0);
		}
		if (dict.countOf("barker") > 0) {
			this.barker = (Barker) JsonModel.fromDict(dict.getDict("barker", 0), 11);
		}
		// Repeated keys become list entries: if countOf returns 3, indices 0, 1 and 2 are each
		// built and appended in that order. The list is appended to, not cleared, so running
		// populate twice on one object doubles the entries.
		int nBlackoutPeriods = dict.countOf("blackoutPeriod");
		if (nBlackoutPeriods > 0) {
			for (int i=0; i < nBlackoutPeriods; ++i)
				this.blackoutPeriods.add((BlackoutPeriod) JsonModel.fromDict(dict.getDict("blackoutPeriod", i), 11));
		}
		if (dict.countOf("bodyThumbsForMixId") > 0) {
			this.bodyThumbsForMix = (BodyThumbs) JsonModel.fromDict(dict.getDict("bodyThumbsForMixId", 0), 11);
		}
		if (dict.countOf("cache") > 0) {
			this.cache = (CachePolicy) JsonModel.fromDict(dict.getDict("cache", 0), 11);
		}
		int nCategories = dict.countOf("category");
		if (nCategories > 0) {
			for (int i=0; i < nCategories; ++i)
				this.categories.add((Category) JsonModel.fromDict(dict.getDict("category", i), 11));
		}
		if (dict.countOf("childFilterPartnerId") > 0) {
			this.childFilterPartnerId = dict.getString("childFilterPartnerId",0);
		}
		if (dict.countOf("childMixOfferSummaryForMixId") > 0) {
			this.childMixOfferSummaryForMix = (ChildMixOfferSummary) JsonModel.fromDict(dict.getDict("childMixOfferSummaryForMixId", 0), 11);
		}
		if (dict.countOf("collectionForCollectionId") > 0) {
			this.collectionForCollection = (Collection2) JsonModel.fromDict(dict.getDict("collectionForCollectionId", 0), 11);
		}
		if (dict.countOf("collectionId") > 0) {
			this.collectionId = dict.getString("collectionId",0);
		}
		if (dict.countOf("contentForContentId") > 0) {
			this.contentForContent = (Content) JsonModel.fromDict(dict.getDict("contentForContentId", 0), 11);
		}
		if (dict.countOf("contentId") > 0) {
			this.contentId = dict.getString("contentId",0);
		}
		if (dict.countOf("contentSupplierPartnerId") > 0) {
			this.contentSupplierPartnerId = dict.getString("contentSupplierPartnerId",0);
		}
		if (dict.countOf("createDate") > 0) {
			// getTime2's result goes straight to the Date constructor; toJson later formats the
			// date back through DateUtils.formatDateTime, so the written text need not match the
			// text that was read.
			this.createDate = new Date(dict.getTime2("createDate",0));
		}
		if (dict.countOf("current") > 0) {
			// Assigning into the boxed field marks the flag as present even when its value is
			// false, which is how toJson tells false apart from missing.
			this.current = dict.getBoolean("current",0);
		}
		if (dict.countOf("description") > 0) {
			this.description = dict.getString("description",0);
		}
		if (dict.countOf("directTuneIdentifier") > 0) {
			this.directTuneIdentifier = dict.getString("directTuneIdentifier",0);
		}
		if (dict.countOf("displayRank") > 0) {
			// Stored as an Integer, so toJson later writes it as an unquoted JSON number.
			this.displayRank = dict.getInt("displayRank",0);
		}
		if (dict.countOf("editor") > 0) {
			this.editor = dict.getString("editor",0);
		}
		if (dict.countOf("endTime") > 0) {
			this.endTime = new Date(dict.getTime2("endTime",0));
		}
		if (dict.countOf("entryPoint") > 0) {
			this.entryPoint = dict.getString("entryPoint",0);
		}
		if (dict.countOf("favoritable") > 0) {
			this.favoritable = dict.getBoolean("favoritable",0);
		}
		if (dict.countOf("filterUnavailableChildren") > 0) {
			this.filterUnavailableChildren = dict.getBoolean("filterUnavailableChildren",0);
		}
		if (dict.countOf("gridItemType") > 0) {
			// Enum fields are resolved from stored text by each enum's own lookup (fromString,
			// fromName or fromLabel differ per type); what happens on unknown text is decided by
			// that lookup.
			this.gridItemType = MixContentType.fromString(dict.getString("gridItemType",0));
		}
		if (dict.countOf("hasContentLeafChildren") > 0) {
			this.hasContentLeafChildren = dict.getBoolean("hasContentLeafChildren",0);
		}
		int nImages = dict.countOf("image");
		if (nImages > 0) {
			for (int i=0; i < nImages; ++i)
				this.images.add((Image) JsonModel.fromDict(dict.getDict("image", i), 11));
		}
		if (dict.countOf("implementedBy") > 0) {
			this.implementedBy = MindLocation.fromString(dict.getString("implementedBy",0));
		}
		if (dict.countOf("isAdult") > 0) {
			this.isAdult = dict.getBoolean("isAdult",0);
		}
		if (dict.countOf("isEnabled") > 0) {
			this.isEnabled = dict.getBoolean("isEnabled",0);
		}
		if (dict.countOf("isForKids") > 0) {
			this.isForKids = dict.getBoolean("isForKids",0);
		}
		if (dict.countOf("isReadOnly") > 0) {
			this.isReadOnly = dict.getBoolean("isReadOnly",0);
		}
		if (dict.countOf("leaf") > 0) {
			// Writes into the primitive leaf field, so it only changes from false when the key is
			// present and true.
			this.leaf = dict.getBoolean("leaf",0);
		}
		if (dict.countOf("leafObjectType") > 0) {
			this.leafObjectType = CommandCode.fromName(dict.getString("leafObjectType", 0));
		}
		if (dict.countOf("levelOfDetail") > 0) {
			this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail",0));
		}
		if (dict.countOf("locality") > 0) {
			this.locality = dict.getString("locality",0);
		}
		if (dict.countOf("mixId") > 0) {
			this.mixId = dict.getString("mixId",0);
		}
		if (dict.countOf("mixType") > 0) {
			this.mixType = MixType.fromLabel(dict.getString("mixType",0));
		}
		if (dict.countOf("mostRecentDownloadForOfferId") > 0) {
			this.mostRecentDownloadForOffer = (Download) JsonModel.fromDict(dict.getDict("mostRecentDownloadForOfferId", 0), 11);
		}
		if (dict.countOf("noteContainer") > 0) {
			this.noteContainer = (MixNoteContainer) JsonModel.fromDict(dict.getDict("noteContainer", 0), 11);
		}
		if (dict.countOf("objectId") > 0) {
			this.objectId = dict.getString("objectId",0);
		}
		if (dict.countOf("objectIdAndType") > 0) {
			// The only long value here; toJson quotes it when writing it back.
			this.objectIdAndType = dict.getLong("objectIdAndType",0);
		}
		if (dict.countOf("offerForOfferId") > 0) {
			this.offerForOffer = (Offer) JsonModel.fromDict(dict.getDict("offerForOfferId", 0), 11);
		}
		if (dict.countOf("offerId") > 0) {
			this.offerId = dict.getString("offerId",0);
		}
		if (dict.countOf("partnerId") > 0) {
			this.partnerId = dict.getString("partnerId",0);
		}
		if (dict.countOf("partnerInfo") > 0) {
			this.partnerInfo = (PartnerInfo) JsonModel.fromDict(dict.getDict("partnerInfo", 0), 11);
		}
		if (dict.countOf("partnerMixId") > 0) {
			this.partnerMixId = dict.getString("partnerMixId",0);
		}
		if (dict.countOf("presentationHint") > 0) {
			this.presentationHint = (MixPresentationHint) JsonModel.fromDict(dict.getDict("presentationHint", 0), 11);
		}
		if (dict.countOf("previewOfferForOfferId") > 0) {
			this.previewOfferForOffer = (Offer) JsonModel.fromDict(dict.getDict("previewOfferForOfferId", 0), 11);
		}
		if (dict.countOf("price") > 0) {
			this.price = dict.getString("price",0);
		}
		if (dict.countOf("publicationFrequency") > 0) {
			this.publicationFrequency = dict.getString("publicationFrequency",0);
		}
		if (dict.countOf("publishDate") > 0) {
			this.publishDate = new Date(dict.getTime2("publishDate",0));
		}
		int nRatings = dict.countOf("rating");
		if (nRatings > 0) {
			for (int i=0; i < nRatings; ++i)
				this.ratings.add((JsonModel) JsonModel.fromDict(dict.getDict("rating", i), 11));
		}
		if (dict.countOf("recordPolicy") > 0) {
			// RecordScope is looked up by name; a null result leaves recordPolicy null and omits
			// it from toJson.
			this.recordPolicy = RecordScope.fromName(dict.getString("recordPolicy", 0));
		}
		if (dict.countOf("rentalDuration") > 0) {
			this.rentalDuration = dict.getInt("rentalDuration",0);
		}
		if (dict.countOf("root") > 0) {
			// Primitive field like leaf; it keeps false when the key is absent.
			this.root = dict.getBoolean("root",0);
		}
		if (dict.countOf("rootTitle") > 0) {
			this.rootTitle = dict.getString("rootTitle",0);
		}
		if (dict.countOf("screenType") > 0) {
			this.screenType = ScreenLayout.fromLabel(dict.getString("screenType",0));
		}
		if (dict.countOf("searchRequestSummaryForSearchRequestId") > 0) {
			this.searchRequestSummaryForSearchRequest = (SearchRequestSummary) JsonModel.fromDict(dict.getDict("searchRequestSummaryForSearchRequestId", 0), 11);
		}
		if (dict.countOf("shortDescription") > 0) {
			this.shortDescription = dict.getString("shortDescription",0);
		}
		if (dict.countOf("startTime") > 0) {
			this.startTime = new Date(dict.getTime2("startTime",0));
		}
		if (dict.countOf("subscribable") > 0) {
			this.subscribable = dict.getBoolean("subscribable",0);
		}
		int nSubscribableMixes = dict.countOf("subscribableMix");
		if (nSubscribableMixes > 0) {
			for (int i=0; i < nSubscribableMixes; ++i)
				this.subscribableMixes.add((Mix) JsonModel.fromDict(dict.getDict("subscribableMix", i), 11));
		}
		if (dict.countOf("subscriptionExclusionForCollectionId") > 0) {
			this.subscriptionExclusionForCollection = (SubscriptionExclusion) JsonModel.fromDict(dict.getDict("subscriptionExclusionForCollectionId", 0), 11);
		}
		// Read from the singular key "subscriptionForOfferId" into the plural list; toJson writes
		// the same key, so the two stay matched.
		int nSubscriptionsForOffer = dict.countOf("subscriptionForOfferId");
		if (nSubscriptionsForOffer > 0) {
			for (int i=0; i < nSubscriptionsForOffer; ++i)
				this.subscriptionsForOffer.add((Subscription) JsonModel.fromDict(dict.getDict("subscriptionForOfferId", i), 11));
		}
		if (dict.countOf("subtitle") > 0) {
			this.subtitle = dict.getString("subtitle",0);
		}
		if (dict.countOf("suspended") > 0) {
			this.suspended = dict.getBoolean("suspended",0);
		}
		if (dict.countOf("title") > 0) {
			this.title = dict.getString("title",0);
		}
		if (dict.countOf("uiDestinationForUiDestinationId") > 0) {
			this.uiDestinationForUiDestination = (UiDestination) JsonModel.fromDict(dict.getDict("uiDestinationForUiDestinationId", 0), 11);
		}
		if (dict.countOf("uiDestinationInstanceForUiDestinationId") > 0) {
			this.uiDestinationInstanceForUiDestination = (UiDestinationInstance) JsonModel.fromDict(dict.getDict("uiDestinationInstanceForUiDestinationId", 0), 11);
		}
		if (dict.countOf("uiDestinationInstanceForUiDestinationInstanceId") > 0) {
			this.uiDestinationInstanceForUiDestinationInstance = (UiDestinationInstance) JsonModel.fromDict(dict.getDict("uiDestinationInstanceForUiDestinationInstanceId", 0), 11);
		}
		if (dict.countOf("uiTransitionForUiTransitionId") > 0) {
			this.uiTransitionForUiTransition = (UiTransition) JsonModel.fromDict(dict.getDict("uiTransitionForUiTransitionId", 0), 11);
		}
		if (dict.countOf("updateDate") > 0) {
			this.updateDate = new Date(dict.getTime2("updateDate",0));
		}
		if (dict.countOf("userContentForCollectionId") > 0) {
			this.userContentForCollection = (UserContent) JsonModel.fromDict(dict.getDict("userContentForCollectionId", 0), 11);
		}
		if (dict.countOf("webSiteUrl") > 0) {
			this.webSiteUrl = dict.getString("webSiteUrl",0);
		}
	}
	//------------------------------------------------------------------------------------------------------------------
	@Override
	String toJson()
	{
		// Builds the JSON text by hand. The object opens with the type key, and every later field
		// is prefixed with a comma, which is valid only because the type key is always written
		// first.
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + this.getType() + "\"");
		if (this.adBrandId != null) {
			sb.append(",");
			// ID-like strings such as this one are appended as-is, without escapeJson, while
			// free-text fields like authorDescription are passed through escapeJson first.
			sb.append("\"adBrandId\":\"").append(this.adBrandId).append('"');
		}
		if (this.assetForAsset != null) {
			sb.append(",");
			// Nested records are embedded unquoted, as the JSON object their own toJson returns.
			sb.append("\"assetForAssetId\":").append(this.assetForAsset.toJson());
		}
		if (this.authorDescription != null) {
			sb.append(",");
			sb.append("\"authorDescription\":\"").append(escapeJson(this.authorDescription)).append('"');
		}
		if (this.barker != null) {
			sb.append(",");
			sb.append("\"barker\":").append(this.barker.toJson());
		}
		int nBlackoutPeriods = this.blackoutPeriods.size();
		if (nBlackoutPeriods > 0) {
			// For two blackout periods A and B this writes ,"blackoutPeriod":[A,B]. The first flag
			// skips the comma before A and adds one before B. An empty list writes nothing, so the
			// key is absent rather than an empty array.
			sb.append(",\"blackoutPeriod\":[");
			boolean first = true;
			for (int i=0; i<nBlackoutPeriods; ++i) {
				if (!first)
					sb = sb.append(",");
				sb.append(this.blackoutPeriods.get(i).toJson());
				first = false;
			}
			sb = sb.append("]");
		}
		if (this.bodyThumbsForMix != null) {
			sb.append(",");
			sb.append("\"bodyThumbsForMixId\":").append(this.bodyThumbsForMix.toJson());
		}
		if (this.cache != null) {
			sb.append(",");
			sb.append("\"cache\":").append(this.cache.toJson());
		}
		int nCategories = this.categories.size();
		if (nCategories > 0) {
			sb.append(",\"category\":[");
			boolean first = true;
			for (int i=0; i<nCategories; ++i) {
				if (!first)
					sb = sb.append(",");
				sb.append(this.categories.get(i).toJson());
				first = false;
			}
			sb = sb.append("]");
		}
		if (this.childFilterPartnerId != null) {
			sb.append(",");
			sb.append("\"childFilterPartnerId\":\"").append(this.childFilterPartnerId).append('"');
		}
		if (this.childMixOfferSummaryForMix != null) {
			sb.append(",");
			sb.append("\"childMixOfferSummaryForMixId\":").append(this.childMixOfferSummaryForMix.toJson());
		}
		if (this.collectionForCollection != null) {
			sb.append(",");
			sb.append("\"collectionForCollectionId\":").append(this.collectionForCollection.toJson());
		}
		if (this.collectionId != null) {
			sb.append(",");
			sb.append("\"collectionId\":\"").append(this.collectionId).append('"');
		}
		if (this.contentForContent != null) {
			sb.append(",");
			sb.append("\"contentForContentId\":").append(this.contentForContent.toJson());
		}
		if (this.contentId != null) {
			sb.append(",");
			sb.append("\"contentId\":\"").append(this.contentId).append('"');
		}
		if (this.contentSupplierPartnerId != null) {
			sb.append(",");
			sb.append("\"contentSupplierPartnerId\":\"").append(this.contentSupplierPartnerId).append('"');
		}
		if (this.createDate != null) {
			sb.append(",");
			// Dates are written as quoted text from DateUtils.formatDateTime, not as the numeric
			// value populate read.
			sb.append("\"createDate\":\"").append(DateUtils.formatDateTime(this.createDate)).append('"');
		}
		if (this.current != null) {
			sb.append(",");
			// Boolean flags are written inside quotes, so true becomes "current":"true", a JSON
			// string rather than a JSON boolean.
			sb.append("\"current\":\"").append(this.current).append('"');
		}
		if (this.description != null) {
			sb.append(",");
			sb.append("\"description\":\"").append(escapeJson(this.description)).append('"');
		}
		if (this.directTuneIdentifier != null) {
			sb.append(",");
			sb.append("\"directTuneIdentifier\":\"").append(escapeJson(this.directTuneIdentifier)).append('"');
		}
		if (this.displayRank != null) {
			sb.append(",");
			// Written unquoted, as a JSON number, because the field is an Integer; rentalDuration
			// follows the same pattern.
			sb.append("\"displayRank\":").append(this.displayRank);
		}
		if (this.editor != null) {
			sb.append(",");
			sb.append("\"editor\":\"").append(escapeJson(this.editor)).append('"');
		}
		if (this.endTime != null) {
			sb.append(",");
			sb.append("\"endTime\":\"").append(DateUtils.formatDateTime(this.endTime)).append('"');
		}
		if (this.entryPoint != null) {
			sb.append(",");
			sb.append("\"entryPoint\":\"").append(escapeJson(this.entryPoint)).append('"');
		}
		if (this.favoritable != null) {
			sb.append(",");
			sb.append("\"favoritable\":\"").append(this.favoritable).append('"');
		}
		if (this.filterUnavailableChildren != null) {
			sb.append(",");
			sb.append("\"filterUnavailableChildren\":\"").append(this.filterUnavailableChildren).append('"');
		}
		if (this.gridItemType != null) {
			sb.append(",");
			// Enum values go through StringBuilder.append(Object), which uses the enum's toString;
			// that text is quoted but not escaped.
			sb.append("\"gridItemType\":\"").append(this.gridItemType).append('"');
		}
		if (this.hasContentLeafChildren != null) {
			sb.append(",");
			sb.append("\"hasContentLeafChildren\":\"").append(this.hasContentLeafChildren).append('"');
		}
		int nImages = this.images.size();
		if (nImages > 0) {
			sb.append(",\"image\":[");
			boolean first = true;
			for (int i=0; i<nImages; ++i) {
				if (!first)
					sb = sb.append(",");
				sb.append(this.images.get(i).toJson());
				first = false;
			}
			sb = sb.append("]");
		}
		if (this.implementedBy != null) {
			sb.append(",");
			sb.append("\"implementedBy\":\"").append(this.implementedBy).append('"');
		}
		if (this.isAdult != null) {
			sb.append(",");
			sb.append("\"isAdult\":\"").append(this.isAdult).append('"');
		}
		if (this.isEnabled != null) {
			sb.append(",");
			sb.append("\"isEnabled\":\"").append(this.isEnabled).append('"');
		}
		if (this.isForKids != null) {
			sb.append(",");
			sb.append("\"isForKids\":\"").append(this.isForKids).append('"');
		}
		if (this.isReadOnly != null) {
			sb.append(",");
			sb.append("\"isReadOnly\":\"").append(this.isReadOnly).append('"');
		}
		// leaf is written unconditionally because a primitive has no absent state; a mix with no
		// leaf key still outputs "leaf":"false".
		sb.append(",");
		sb.append("\"leaf\":\"").append(this.leaf).append('"');
		if (this.leafObjectType != null) {
			sb.append(",");
			sb.append("\"leafObjectType\":\"").append(this.leafObjectType).append('"');
		}
		if (this.levelOfDetail != null) {
			sb.append(",");
			sb.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
		}
		if (this.locality != null) {
			sb.append(",");
			sb.append("\"locality\":\"").append(escapeJson(this.locality)).append('"');
		}
		if (this.mixId != null) {
			sb.append(",");
			sb.append("\"mixId\":\"").append(this.mixId).append('"');
		}
		if (this.mixType != null) {
			sb.append(",");
			sb.append("\"mixType\":\"").append(this.mixType).append('"');
		}
		if (this.mostRecentDownloadForOffer != null) {
			sb.append(",");
			sb.append("\"mostRecentDownloadForOfferId\":").append(this.mostRecentDownloadForOffer.toJson());
		}
		if (this.noteContainer != null) {
			sb.append(",");
			sb.append("\"noteContainer\":").append(this.noteContainer.toJson());
		}
		if (this.objectId != null) {
			sb.append(",");
			sb.append("\"objectId\":\"").append(this.objectId).append('"');
		}
		if (this.objectIdAndType != null) {
			sb.append(",");
			// Although read as a long, it is written quoted: a value of 42 becomes
			// "objectIdAndType":"42".
			sb.append("\"objectIdAndType\":\"").append(this.objectIdAndType).append('"');
		}
		if (this.offerForOffer != null) {
			sb.append(",");
			sb.append("\"offerForOfferId\":").append(this.offerForOffer.toJson());
		}
		if (this.offerId != null) {
			sb.append(",");
			sb.append("\"offerId\":\"").append(this.offerId).append('"');
		}
		if (this.partnerId != null) {
			sb.append(",");
			sb.append("\"partnerId\":\"").append(this.partnerId).append('"');
		}
		if (this.partnerInfo != null) {
			sb.append(",");
			sb.append("\"partnerInfo\":").append(this.partnerInfo.toJson());
		}
		if (this.partnerMixId != null) {
			sb.append(",");
			sb.append("\"partnerMixId\":\"").append(escapeJson(this.partnerMixId)).append('"');
		}
		if (this.presentationHint != null) {
			sb.append(",");
			sb.append("\"presentationHint\":").append(this.presentationHint.toJson());
		}
		if (this.previewOfferForOffer != null) {
			sb.append(",");
			sb.append("\"previewOfferForOfferId\":").append(this.previewOfferForOffer.toJson());
		}
		if (this.price != null) {
			sb.append(",");
			// price is kept and written as a string, not a number, and without escapeJson.
			sb.append("\"price\":\"").append(this.price).append('"');
		}
		if (this.publicationFrequency != null) {
			sb.append(",");
			sb.append("\"publicationFrequency\":\"").append(escapeJson(this.publicationFrequency)).append('"');
		}
		if (this.publishDate != null) {
			sb.append(",");
			sb.append("\"publishDate\":\"").append(DateUtils.formatDateTime(this.publishDate)).append('"');
		}
		int nRatings = this.ratings.size();
		if (nRatings > 0) {
			sb.append(",\"rating\":[");
			boolean first = true;
			for (int i=0; i<nRatings; ++i) {
				if (!first)
					sb = sb.append(",");
				// Each rating writes through its own toJson, whatever concrete record fromDict
				// built for it.
				sb.append(this.ratings.get(i).toJson());
				first = false;
			}
			sb = sb.append("]");
		}
		if (this.recordPolicy != null) {
			sb.append(",");
			sb.append("\"recordPolicy\":\"").append(this.recordPolicy).append('"');
		}
		if (this.rentalDuration != null) {
			sb.append(",");
			// Unquoted number, mirroring displayRank; absent when the key was never read.
			sb.append("\"rentalDuration\":").append(this.rentalDuration);
		}
		sb.append(",");
		// Always written, like leaf, so every output carries a root value even when the input had
		// none.
		sb.append("\"root\":\"").append(this.root).append('"');
		if (this.rootTitle != null) {
			sb.append(",");
			sb.append("\"rootTitle\":\"").append(escapeJson(this.rootTitle)).append('"');
		}
		if (this.screenType != null) {
			sb.append(",");
			sb.append("\"screenType\":\"").append(this.screenType).append('"');
		}
		if (this.searchRequestSummaryForSearchRequest != null) {
			sb.append(",");
			sb.append("\"searchRequestSummaryForSearchRequestId\":").append(this.searchRequestSummaryForSearchRequest.toJson());
		}
		if (this.shortDescription != null) {
			sb.append(",");
			sb.append("\"shortDescription\":\"").append(escapeJson(this.shortDescription)).append('"');
		}
		if (this.startTime != null) {
			sb.append(",");
			sb.append("\"startTime\":\"").append(DateUtils.formatDateTime(this.startTime)).append('"');
		}
		sb.append(",");
		// Always written, like leaf and root; the list of subscribable mixes that follows is
		// written separately and only when non-empty.
		sb.append("\"subscribable\":\"").append(this.subscribable).append('"');
		int nSubscribableMixes = this.subscribableMixes.size();
		if (nSubscribableMixes > 0) {
			sb.append(",\"subscribableMix\":[");
			boolean first = true;
			for (int i=0; i<nSubscribableMixes; ++i) {
				if (!first)
					sb = sb.append(",");
				// Recursion into nested Mix objects; each writes its own type key and its three
				// always-present flags.
				sb.append(this.subscribableMixes.get(i).toJson());
				first = false;
			}
			sb = sb.append("]");
		}
		if (this.subscriptionExclusionForCollection != null) {
			sb.append(",");
			sb.append("\"subscriptionExclusionForCollectionId\":").append(this.subscriptionExclusionForCollection.toJson());
		}
		int nSubscriptionsForOffer = this.subscriptionsForOffer.size();
		if (nSubscriptionsForOffer > 0) {
			// Uses the same singular key populate reads, so a written list can be read back into
			// subscriptionsForOffer.
			sb.append(",\"subscriptionForOfferId\":[");
			boolean first = true;
			for (int i=0; i<nSubscriptionsForOffer; ++i) {
				if (!first)
					sb = sb.append(",");
				sb.append(this.subscriptionsForOffer.get(i).toJson());
				first = false;
			}
			sb = sb.append("]");
		}
		if (this.subtitle != null) {
			sb.append(",");
			sb.append("\"subtitle\":\"").append(escapeJson(this.subtitle)).append('"');
		}
		if (this.suspended != null) {
			sb.append(",");
			sb.append("\"suspended\":\"").append(this.suspended).append('"');
		}
		if (this.title != null) {
			sb.append(",");
			sb.append("\"title\":\"").append(escapeJson(this.title)).append('"');
		}
		if (this.uiDestinationForUiDestination != null) {
			sb.append(",");
			sb.append("\"uiDestinationForUiDestinationId\":").append(this.uiDestinationForUiDestination.toJson());
		}
		if (this.uiDestinationInstanceForUiDestination != null) {
			sb.append(",");
			sb.append("\"uiDestinationInstanceForUiDestinationId\":").append(this.uiDestinationInstanceForUiDestination.toJson());
		}
		if (this.uiDestinationInstanceForUiDestinationInstance != null) {
			sb.append(",");
			// Two fields share the UiDestinationInstance type but have distinct keys, so both can
			// appear in one object without clashing.
			sb.append("\"uiDestinationInstanceForUiDestinationInstanceId\":").append(this.uiDestinationInstanceForUiDestinationInstance.toJson());
		}
		if (this.uiTransitionForUiTransition != null) {
			sb.append(",");
			sb.append("\"uiTransitionForUiTransitionId\":").append(this.uiTransitionForUiTransition.toJson());
		}
		if (this.updateDate != null) {
			sb.append(",");
			sb.append("\"updateDate\":\"").append(DateUtils.formatDateTime(this.updateDate)).append('"');
		}
		if (this.userContentForCollection != null) {
			sb.append(",");
			sb.append("\"userContentForCollectionId\":").append(this.userContentForCollection.toJson());
		}
		if (this.webSiteUrl != null) {
			sb.append(",");
			sb.append("\"webSiteUrl\":\"").append(escapeJson(this.webSiteUrl)).append('"');
		}
		// Closes the object opened with the type key; the builder holds no other state, so each
		// call produces a fresh string.
		return sb.append("}").toString();
	}
	//------------------------------------------------------------------------------------------------------------------
	@Override
	public String toString() {
		// Returns the fixed word regardless of field values; toJson gives the full contents.
		return "mix";
	}
}
