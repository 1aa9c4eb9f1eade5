/*
 * Holds one content record read from a Dict, exposes part of it through getters and the
 * ItemContainerView methods, and writes it back out as JSON text. populate fills the fields: each
 * key is checked with countOf, single values come from index 0, repeated keys are appended to
 * lists, and nested records are built by JsonModel.fromDict and cast to the field's type. toJson
 * walks the same fields in the same order, emits the type entry first, and then adds only fields
 * that are non-null or non-empty, each under the key populate read it from. A freshly constructed
 * instance has null scalars and empty lists; within this class only populate fills them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Answers the ItemContainerView calls from its own fields: the categories list is the item list,
 * collectionId is the token, and collectionType serves both as the context and as the completeness
 * test.
 */
public class Content extends JsonModel implements ItemContainerView
{
	//
	// ATTRIBUTES
	//


	private ArrayList<Collection2> availableCorrelatedCollections = new ArrayList<Collection2>();
	/**
	 * Each boxed scalar field stays null until populate finds its key; toJson checks for null and
	 * leaves the whole key out when it is null.
	 */
	private Integer bookmarkPosition;
	/**
	 * List fields are created empty at construction and never set to null, so getters and the size
	 * checks in toJson need no null test; an empty list is simply not written.
	 */
	private ArrayList<Member> broadbandOfferGroupsForCollection = new ArrayList<Member>();
	private ArrayList<Member> broadbandOfferGroupsForContent = new ArrayList<Member>();
	private ArrayList<Member> broadcastOfferGroupsForCollection = new ArrayList<Member>();
	private ArrayList<Member> broadcastOfferGroupsForContent = new ArrayList<Member>();
	/**
	 * Filled from the "category" key and returned by getItems, so the view's items are exactly the
	 * parsed categories.
	 */
	private ArrayList<Category> categories = new ArrayList<Category>();
	private ArrayList<Offer> cdsOffersForCollection = new ArrayList<Offer>();
	private String checksum;
	private String collectionDescription;
	/**
	 * Read from the "collectionId" key; hasCollectionId and getToken both use it, so a record
	 * without that key reports no collection id and returns a null token.
	 */
	private String collectionId;
	private String collectionTitle;
	/**
	 * Drives both getContext and isComplete, which therefore always agree: isComplete is true
	 * exactly when getContext returns non-null.
	 */
	private CollectionType collectionType;
	private ColorType colorType;
	private String contentId;
	private ContentNoteContainer contentNoteContainer;
	private ContentType contentType;
	private ArrayList<Collection2> correlatedCollections = new ArrayList<Collection2>();
	private ArrayList<Credit> credits = new ArrayList<Credit>();
	private String description;
	private String descriptionLanguage;
	private Boolean dolbyDigital;
	private Integer duration;
	/**
	 * Parsed with Interval.fromWireName, unlike the other enum-like fields that use fromName,
	 * fromLabel or fromString.
	 */
	private Interval episodeGuideType;
	/**
	 * Holds plain integers rather than nested records; toJson writes them unquoted.
	 */
	private ArrayList<Integer> episodeNums = new ArrayList<Integer>();
	private Boolean episodic;
	private Boolean hasBroadbandOffers;
	private Boolean hasBroadcastOffers;
	private Boolean hasLiveOffers;
	private Boolean hasThreeDOffers;
	private Boolean hdtv;
	private Integer height;
	private ArrayList<Image> images = new ArrayList<Image>();
	private String internalCollectionId;
	private OverrideType internalCollectionIdOrigin;
	private String internalContentId;
	private OverrideType internalContentIdOrigin;
	private ArrayList<InternalRating> internalRatings = new ArrayList<InternalRating>();
	private Boolean isEpisode;
	/**
	 * Parsed with DetailLevel.fromLabel.
	 */
	private DetailLevel levelOfDetail;
	private ContentInfoField matchedField;
	private ArrayList<MixApplicationInfo> mixApplicationInfosForCollection = new ArrayList<MixApplicationInfo>();
	private ArrayList<MixApplicationInfo> mixApplicationInfosForContent = new ArrayList<MixApplicationInfo>();
	private Mix mixForParentMix;
	private Mix mixForRootMixId;
	private ArrayList<Mix> mixesForSubscribableMix = new ArrayList<Mix>();
	/**
	 * Exposed as hasRuntime and getRuntime rather than under its own name; the separate duration
	 * field is not returned by any getter here.
	 */
	private Integer movieRuntime;
	private Integer movieYear;
	private ParentalRating mpaaRating;
	private Integer originalAirYear;
	/**
	 * Read with Dict.getDate and written with DateUtils.formatDate, while releaseDate uses
	 * getTime2 and formatDateTime, so the two dates go through different read and write routines.
	 */
	private Date originalAirdate;
	private String partnerCollectionId;
	private String partnerContentId;
	private String partnerId;
	private PartnerInfo partnerInfo;
	private Integer popularityRank;
	/**
	 * Typed only as JsonModel, so each entry keeps whatever concrete subclass JsonModel.fromDict
	 * builds for it.
	 */
	private ArrayList<JsonModel> ratings = new ArrayList<JsonModel>();
	private ArrayList<ProgramEntry> recordings = new ArrayList<ProgramEntry>();
	private Date releaseDate;
	private ArrayList<Download> scheduledDownloads = new ArrayList<Download>();
	private Boolean searchable;
	private Integer seasonNumber;
	private String shortTitle;
	private SpeedMultiplier starRating;
	private String subtitle;
	private String title;
	/**
	 * Filled by parsing each "tvAdvisory" string with DeliverySystem.fromName; toJson writes each
	 * entry back as a quoted string.
	 */
	private ArrayList<DeliverySystem> tvAdvisories = new ArrayList<DeliverySystem>();
	private TvRating tvRating;
	/**
	 * Returned by getUserContent; filled only when the "userContentForCollectionId" key is
	 * present.
	 */
	private UserContent userContentForCollectionId;
	private Integer width;

	//
	// CONSTRUCTOR
	//


	public Content()
	{
		// Passes "content" to the JsonModel constructor; toJson starts its output with getType()
		// from the base class.
		super("content");
	}

	//
	// METHODS
	//


	public ArrayList<Member> getBroadbandOfferGroupsForContent()
	{
		// Returns the field's own list, so a caller that adds or removes entries changes this
		// record and what toJson writes next.
		return this.broadbandOfferGroupsForContent;
	}


	public ArrayList<Member> getBroadcastOfferGroupsForContent()
	{
		return this.broadcastOfferGroupsForContent;
	}


	/**
	 * Part of ItemContainerView: the items of this view are the categories parsed from the
	 * "category" key.
	 */
	@Override
	public ArrayList<Category> getItems() // implements ItemContainerView
	{
		// Returns the live list, not a copy; it is empty rather than null when no category was
		// present.
		return this.categories;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code collectionId} field is defined.
	 */
	public boolean hasCollectionId()
	{
		return (collectionId != null);
	}


	/**
	 * Part of ItemContainerView: the token is the collection id, so it is null whenever
	 * hasCollectionId is false.
	 */
	@Override
	public String getToken() // implements ItemContainerView
	{
		return collectionId;
	}


	/**
	 * Returns true when the optional 0..1 {@code collectionType} field is defined.
	 */
	@Override
	public boolean isComplete() // implements ItemContainerView
	{
		// Uses the same field that getContext returns, so a record is complete only when its
		// collection type was read.
		return (collectionType != null);
	}


	/**
	 * Part of ItemContainerView: returns the parsed collection type, or null if the key was absent
	 * or never populated.
	 */
	@Override
	public CollectionType getContext() // implements ItemContainerView
	{
		return collectionType;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code contentId} field is defined.
	 */
	public boolean hasContentId()
	{
		return (contentId != null);
	}


	public String getContentId()
	{
		return contentId;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code contentNoteContainer} field is defined.
	 */
	public boolean hasContentNoteContainer()
	{
		return (contentNoteContainer != null);
	}


	public ContentNoteContainer getContentNoteContainer()
	{
		return this.contentNoteContainer;
	}


	public ArrayList<Collection2> getCorrelatedCollections()
	{
		return this.correlatedCollections;
	}


	public ArrayList<Credit> getCredits()
	{
		return this.credits;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code description} field is defined.
	 */
	public boolean hasDescription()
	{
		return (description != null);
	}


	public String getDescription()
	{
		return description;
	}


	public ArrayList<Integer> getEpisodeNums()
	{
		return this.episodeNums;
	}


	public ArrayList<MixApplicationInfo> getMixApplicationInfosForCollection()
	{
		return this.mixApplicationInfosForCollection;
	}


	/**
	 * Returns true when the optional {@code movieRuntime} field is defined.
	 */
	public boolean hasRuntime()
	{
		// Tests movieRuntime, not duration; a record can have a duration and still report no
		// runtime.
		return (movieRuntime != null);
	}


	/**
	 * Returns the boxed value, which is null when hasRuntime is false; unboxing it in that case
	 * throws NullPointerException.
	 */
	public Integer getRuntime()
	{
		return this.movieRuntime;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code episodic} field is defined.
	 */
	public boolean hasEpisodic()
	{
		return (episodic != null);
	}


	/**
	 * Returns a boxed Boolean, so callers must check hasEpisodic before unboxing; null means the
	 * key was absent, not false.
	 */
	public Boolean getEpisodic()
	{
		return this.episodic;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code hdtv} field is defined.
	 */
	public boolean hasHdtv()
	{
		return (hdtv != null);
	}


	public Boolean getHdtv()
	{
		return hdtv;
	}


	public ArrayList<Image> getImages()
	{
		return this.images;
	}

	/**
	 * Wrapper to test  whether the optional 0..1 {@code movieYear} field is defined.
	 */
	public boolean hasMovieYear()
	{
		return (movieYear != null);
	}


	public Integer getMovieYear()
	{
		return movieYear;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code mpaaRating} field is defined.
	 */
	public boolean hasMpaaRating()
	{
		return (mpaaRating != null);
	}


	public ParentalRating getMpaaRating()
	{
		return mpaaRating;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code originalAirYear} field is defined.
	 */
	public boolean hasOriginalAirYear()
	{
		return (originalAirYear != null);
	}


	public Integer getOriginalAirYear()
	{
		return originalAirYear;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code originalAirdate} field is defined.
	 */
	public boolean hasOriginalAirdate()
	{
		return (originalAirdate != null);
	}


	public Date getOriginalAirdate()
	{
		return originalAirdate;
	}


	public ArrayList<ProgramEntry> getRecordings()
	{
		return this.recordings;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code seasonNumber} field is defined.
	 */
	public boolean hasSeasonNumber()
	{
		return (seasonNumber != null);
	}


	public Integer getSeasonNumber()
	{
		return seasonNumber;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code starRating} field is defined.
	 */
	public boolean hasStarRating()
	{
		return (starRating != null);
	}


	public SpeedMultiplier getStarRating()
	{
		return starRating;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code subtitle} field is defined.
	 */
	public boolean hasSubtitle()
	{
		return (subtitle != null);
	}


	public String getSubtitle()
	{
		return subtitle;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code title} field is defined.
	 */
	public boolean hasTitle()
	{
		return (title != null);
	}


	public String getTitle()
	{
		return title;
	}


	/**
	 * Wrapper to test  whether the optional 0..1 {@code tvRating} field is defined.
	 */
	public boolean hasTvRating()
	{
		return (tvRating != null);
	}


	public TvRating getTvRating()
	{
		return tvRating;
	}


	/**
	 * Returns the record read from "userContentForCollectionId", or null if that key was absent.
	 */
	public UserContent getUserContent()
	{
		return this.userContentForCollectionId;
	}


	/**
	 * Reads every known key from data into the matching field; keys not present leave the field as
	 * it was, and list fields are appended to rather than cleared, so calling populate twice on
	 * one instance doubles the list entries while scalars are overwritten.
	 */
	@Override
	void populate(Dict data)
	{
		// The count test guards each key: a key with no values is skipped, so the field keeps its
		// prior value (null or empty for a fresh instance).
		if(data.countOf("availableCorrelatedCollectionForCollectionId") > 0)
		{
			// Loops over every value of the repeated key; imax is read once, so for a count of 3
			// entries 0, 1 and 2 are converted and appended in that order.
			for (int i = 0, imax = data.countOf("availableCorrelatedCollectionForCollectionId"); i < imax; i++)
			{
				// fromDict builds the nested model from the sub-dict and the result is cast to the
				// list's element type; if the sub-dict produces a different model type, the cast
				// throws ClassCastException and populate stops, leaving fields already filled set.
				availableCorrelatedCollections.add((Collection2)JsonModel.fromDict(data.getDict("availableCorrelatedCollectionForCollectionId", i), 11));
			}
		}

		// Scalar keys use only index 0; if the key repeats, the later values are ignored.
		if(data.countOf("bookmarkPosition") > 0)
		{
			bookmarkPosition = data.getInt("bookmarkPosition", 0);
		}

		if(data.countOf("broadbandOfferGroupForCollectionId") > 0)
		{
			for (int i = 0, imax = data.countOf("broadbandOfferGroupForCollectionId"); i < imax; i++)
			{
				broadbandOfferGroupsForCollection.add((Member)JsonModel.fromDict(data.getDict("broadbandOfferGroupForCollectionId", i), 11));
			}
		}

		if(data.countOf("broadbandOfferGroupForContentId") > 0)
		{
			for (int i = 0, imax = data.countOf("broadbandOfferGroupForContentId"); i < imax; i++)
			{
				broadbandOfferGroupsForContent.add((Member)JsonModel.fromDict(data.getDict("broadbandOfferGroupForContentId", i), 11));
			}
		}

		if(data.countOf("broadcastOfferGroupForCollectionId") > 0)
		{
			for (int i = 0, imax = data.countOf("broadcastOfferGroupForCollectionId"); i < imax; i++)
			{
				broadcastOfferGroupsForCollection.add((Member)JsonModel.fromDict(data.getDict("broadcastOfferGroupForCollectionId", i), 11));
			}
		}

		if(data.countOf("broadcastOfferGroupForContentId") > 0)
		{
			for (int i = 0, imax = data.countOf("broadcastOfferGroupForContentId"); i < imax; i++)
			{
				broadcastOfferGroupsForContent.add((Member)JsonModel.fromDict(data.getDict("broadcastOfferGroupForContentId", i), 11));
			}
		}

		if(data.countOf("category") > 0)
		{
			for (int i = 0, imax = data.countOf("category"); i < imax; i++)
			{
				categories.add((Category)JsonModel.fromDict(data.getDict("category", i), 11));
			}
		}

		if(data.countOf("cdsOfferForCollectionId") > 0)
		{
			for (int i = 0, imax = data.countOf("cdsOfferForCollectionId"); i < imax; i++)
			{
				cdsOffersForCollection.add((Offer)JsonModel.fromDict(data.getDict("cdsOfferForCollectionId", i), 11));
			}
		}

		if(data.countOf("checksum") > 0)
		{
			checksum = data.getString("checksum", 0);
		}

		if(data.countOf("collectionDescription") > 0)
		{
			collectionDescription = (data.getString("collectionDescription", 0));
		}

		if(data.countOf("collectionId") > 0)
		{
			collectionId = data.getString("collectionId", 0);
		}

		if(data.countOf("collectionTitle") > 0)
		{
			collectionTitle = (data.getString("collectionTitle", 0));
		}

		if(data.countOf("collectionType") > 0)
		{
			// Text values of enum-like fields are converted by the type's own parser; what an
			// unknown name yields depends on CollectionType.fromName.
			collectionType = CollectionType.fromName(data.getString("collectionType", 0));
		}

		if(data.countOf("colorType") > 0)
		{
			colorType = ColorType.fromName(data.getString("colorType", 0));
		}

		if(data.countOf("contentId") > 0)
		{
			contentId = data.getString("contentId", 0);
		}

		if(data.countOf("contentNoteContainer") > 0)
		{
			// A single nested record: only the first sub-dict is converted, even if the key has
			// several.
			contentNoteContainer = (ContentNoteContainer)JsonModel.fromDict(data.getDict("contentNoteContainer", 0), 11);
		}

		if(data.countOf("contentType") > 0)
		{
			contentType = ContentType.fromName(data.getString("contentType", 0));
		}

		if(data.countOf("correlatedCollectionForCollectionId") > 0)
		{
			for (int i = 0, imax = data.countOf("correlatedCollectionForCollectionId"); i < imax; i++)
			{
				correlatedCollections.add((Collection2)JsonModel.fromDict(data.getDict("correlatedCollectionForCollectionId", i), 11));
			}
		}

		if(data.countOf("credit") > 0)
		{
			for (int i = 0, imax = data.countOf("credit"); i < imax; i++)
			{
				credits.add((Credit)JsonModel.fromDict(data.getDict("credit", i), 11));
			}
		}

		if(data.countOf("description") > 0)
		{
			description = (data.getString("description", 0));
		}

		if(data.countOf("descriptionLanguage") > 0)
		{
			descriptionLanguage = (data.getString("descriptionLanguage", 0));
		}

		if(data.countOf("dolbyDigital") > 0)
		{
			dolbyDigital = data.getBoolean("dolbyDigital", 0);
		}

		if(data.countOf("duration") > 0)
		{
			duration = data.getInt("duration", 0);
		}

		if(data.countOf("episodeGuideType") > 0)
		{
			// Uses fromWireName, the parser for Interval's wire form.
			episodeGuideType = Interval.fromWireName(data.getString("episodeGuideType", 0));
		}

		if(data.countOf("episodeNum") > 0)
		{
			for (int i = 0, imax = data.countOf("episodeNum"); i < imax; i++)
			{
				// Each repeated episodeNum value is read as an int and autoboxed into the list,
				// keeping the order of the data.
				episodeNums.add(data.getInt("episodeNum", i));
			}
		}

		if(data.countOf("episodic") > 0)
		{
			episodic = data.getBoolean("episodic", 0);
		}

		if(data.countOf("hasBroadbandOffers") > 0)
		{
			hasBroadbandOffers = data.getBoolean("hasBroadbandOffers", 0);
		}

		if(data.countOf("hasBroadcastOffers") > 0)
		{
			hasBroadcastOffers = data.getBoolean("hasBroadcastOffers", 0);
		}

		if(data.countOf("hasLiveOffers") > 0)
		{
			hasLiveOffers = data.getBoolean("hasLiveOffers", 0);
		}

		if(data.countOf("hasThreeDOffers") > 0)
		{
			hasThreeDOffers = data.getBoolean("hasThreeDOffers", 0);
		}

		if(data.countOf("hdtv") > 0)
		{
			hdtv = data.getBoolean("hdtv", 0);
		}

		if(data.countOf("height") > 0)
		{
			height = data.getInt("height", 0);
		}

		if(data.countOf("image") > 0)
		{
			for (int i = 0, imax = data.countOf("image"); i < imax; i++)
			{
				images.add((Image)JsonModel.fromDict(data.getDict("image", i), 11));
			}
		}

		if(data.countOf("internalCollectionId") > 0)
		{
			internalCollectionId = data.getString("internalCollectionId", 0);
		}

		if(data.countOf("internalCollectionIdOrigin") > 0)
		{
			// Both id-origin fields are parsed with OverrideType.fromLabel.
			internalCollectionIdOrigin = OverrideType.fromLabel(data.getString("internalCollectionIdOrigin", 0));
		}

		if(data.countOf("internalContentId") > 0)
		{
			internalContentId = data.getString("internalContentId", 0);
		}

		if(data.countOf("internalContentIdOrigin") > 0)
		{
			internalContentIdOrigin = OverrideType.fromLabel(data.getString("internalContentIdOrigin", 0));
		}

		if(data.countOf("internalRating") > 0)
		{
			for (int i = 0, imax = data.countOf("internalRating"); i < imax; i++)
			{
				internalRatings.add((InternalRating)JsonModel.fromDict(data.getDict("internalRating", i), 11));
			}
		}

		if(data.countOf("isEpisode") > 0)
		{
			isEpisode = data.getBoolean("isEpisode", 0);
		}

		if(data.countOf("levelOfDetail") > 0)
		{
			levelOfDetail = DetailLevel.fromLabel(data.getString("levelOfDetail", 0));
		}

		if(data.countOf("matchedField") > 0)
		{
			// Parsed with ContentInfoField.fromString.
			matchedField = ContentInfoField.fromString(data.getString("matchedField", 0));
		}

		if(data.countOf("mixApplicationInfoForCollectionId") > 0)
		{
			for (int i = 0, imax = data.countOf("mixApplicationInfoForCollectionId"); i < imax; i++)
			{
				mixApplicationInfosForCollection.add((MixApplicationInfo)JsonModel.fromDict(data.getDict("mixApplicationInfoForCollectionId", i), 11));
			}
		}

		if(data.countOf("mixApplicationInfoForContentId") > 0)
		{
			for (int i = 0, imax = data.countOf("mixApplicationInfoForContentId"); i < imax; i++)
			{
				mixApplicationInfosForContent.add((MixApplicationInfo)JsonModel.fromDict(data.getDict("mixApplicationInfoForContentId", i), 11));
			}
		}

		if(data.countOf("mixForParentMixId") > 0)
		{
			mixForParentMix = (Mix)JsonModel.fromDict(data.getDict("mixForParentMixId", 0), 11);
		}

		if(data.countOf("mixForRootMixId") > 0)
		{
			mixForRootMixId = (Mix)JsonModel.fromDict(data.getDict("mixForRootMixId", 0), 11);
		}

		if(data.countOf("mixForSubscribableMixId") > 0)
		{
			for (int i = 0, imax = data.countOf("mixForSubscribableMixId"); i < imax; i++)
			{
				mixesForSubscribableMix.add((Mix)JsonModel.fromDict(data.getDict("mixForSubscribableMixId", i), 11));
			}
		}

		if(data.countOf("movieRuntime") > 0)
		{
			movieRuntime = data.getInt("movieRuntime", 0);
		}

		if(data.countOf("movieYear") > 0)
		{
			movieYear = data.getInt("movieYear", 0);
		}

		if(data.countOf("mpaaRating") > 0)
		{
			mpaaRating = ParentalRating.fromString(data.getString("mpaaRating", 0));
		}

		if(data.countOf("originalAirYear") > 0)
		{
			originalAirYear = data.getInt("originalAirYear", 0);
		}

		if(data.countOf("originalAirdate") > 0)
		{
			// The result of Dict.getDate is passed to the Date constructor to build the stored
			// value.
			originalAirdate = new Date(data.getDate("originalAirdate", 0));
		}

		if(data.countOf("partnerCollectionId") > 0)
		{
			partnerCollectionId = (data.getString("partnerCollectionId", 0));
		}

		if(data.countOf("partnerContentId") > 0)
		{
			partnerContentId = (data.getString("partnerContentId", 0));
		}

		if(data.countOf("partnerId") > 0)
		{
			partnerId = data.getString("partnerId", 0);
		}

		if(data.countOf("partnerInfo") > 0)
		{
			partnerInfo = (PartnerInfo)JsonModel.fromDict(data.getDict("partnerInfo", 0), 11);
		}

		if(data.countOf("popularityRank") > 0)
		{
			popularityRank = data.getInt("popularityRank", 0);
		}

		if(data.countOf("rating") > 0)
		{
			for (int i = 0, imax = data.countOf("rating"); i < imax; i++)
			{
				// The cast is only to JsonModel, so any model type that fromDict returns for a
				// rating sub-dict is accepted.
				ratings.add((JsonModel) JsonModel.fromDict(data.getDict("rating", i), 11));
			}
		}


		if(data.countOf("recordingForContentId") > 0)
		{
			for (int i = 0, imax = data.countOf("recordingForContentId"); i < imax; i++)
			{
				recordings.add((ProgramEntry)JsonModel.fromDict(data.getDict("recordingForContentId", i), 11));
			}
		}

		if(data.countOf("releaseDate") > 0)
		{
			// releaseDate is read with getTime2, not getDate as originalAirdate is, and the result
			// is passed to the Date constructor.
			releaseDate = new Date(data.getTime2("releaseDate", 0));
		}

		if(data.countOf("scheduledDownloadForContentId") > 0)
		{
			for (int i = 0, imax = data.countOf("scheduledDownloadForContentId"); i < imax; i++)
			{
				scheduledDownloads.add((Download)JsonModel.fromDict(data.getDict("scheduledDownloadForContentId", i), 11));
			}
		}

		if(data.countOf("searchable") > 0)
		{
			searchable = data.getBoolean("searchable", 0);
		}

		if(data.countOf("seasonNumber") > 0)
		{
			seasonNumber = data.getInt("seasonNumber", 0);
		}

		if(data.countOf("shortTitle") > 0)
		{
			shortTitle = data.getString("shortTitle", 0);
		}

		if(data.countOf("starRating") > 0)
		{
			starRating = SpeedMultiplier.fromName(data.getString("starRating", 0));
		}

		if(data.countOf("subtitle") > 0)
		{
			subtitle = (data.getString("subtitle", 0));
		}

		if(data.countOf("title") > 0)
		{
			title = (data.getString("title", 0));
		}

		if(data.countOf("tvAdvisory") > 0)
		{
			for (int i = 0, imax = data.countOf("tvAdvisory"); i < imax; i++)
			{
				// Each advisory is a plain string, not a sub-dict, and is turned into a
				// DeliverySystem through fromName.
				tvAdvisories.add(DeliverySystem.fromName(data.getString("tvAdvisory", i)));
			}
		}

		if(data.countOf("tvRating") > 0)
		{
			tvRating = TvRating.fromName(data.getString("tvRating", 0));
		}

		if(data.countOf("userContentForCollectionId") > 0)
		{
			userContentForCollectionId = (UserContent)JsonModel.fromDict(data.getDict("userContentForCollectionId", 0), 11);
		}

		if(data.countOf("width") > 0)
		{
			width = data.getInt("width", 0);
		}
	}


	/**
	 * Builds the JSON object by hand: the type entry first, then each set field in the same order
	 * populate reads them, with nested models serialised through their own toJson.
	 */
	@Override
	String toJson()
	{
		StringBuilder sb = new StringBuilder();
		// Because the type entry is always written first, every later entry can start with a comma
		// without checking whether anything came before it.
		sb.append("{\"type\":\"" + getType() + "\"");

		// Shared by all list sections; each one reassigns it to its own list's size before the
		// emptiness test.
		int length;

		// List sections are written only when non-empty, so an empty list and an absent key
		// produce the same output.
		length = availableCorrelatedCollections.size();
		if(length > 0)
		{
			sb.append(",\"availableCorrelatedCollectionForCollectionId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				// loops counts the elements written so far; a comma goes before every element
				// except the first, so two collections give [a,b] and one gives [a].
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				// Each element writes itself through its own toJson, so nested objects appear
				// inline as JSON text.
				sb.append(availableCorrelatedCollections.get(i).toJson());
			}
			sb = sb.append("]");
		}

		// Integer fields are written unquoted, so a bookmark position of 120 becomes
		// "bookmarkPosition":120.
		if(bookmarkPosition != null)
		{
			sb.append(",");
			sb.append("\"bookmarkPosition\":").append(bookmarkPosition);
		}

		length = broadbandOfferGroupsForCollection.size();
		if(length > 0)
		{
			sb.append(",\"broadbandOfferGroupForCollectionId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(broadbandOfferGroupsForCollection.get(i).toJson());
			}
			sb = sb.append("]");
		}

		length = broadbandOfferGroupsForContent.size();
		if(length > 0)
		{
			sb.append(",\"broadbandOfferGroupForContentId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(broadbandOfferGroupsForContent.get(i).toJson());
			}
			sb = sb.append("]");
		}

		length = broadcastOfferGroupsForCollection.size();
		if(length > 0)
		{
			sb.append(",\"broadcastOfferGroupForCollectionId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(broadcastOfferGroupsForCollection.get(i).toJson());
			}
			sb = sb.append("]");
		}

		length = broadcastOfferGroupsForContent.size();
		if(length > 0)
		{
			sb.append(",\"broadcastOfferGroupForContentId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(broadcastOfferGroupsForContent.get(i).toJson());
			}
			sb = sb.append("]");
		}

		length = categories.size();
		if(length > 0)
		{
			sb.append(",\"category\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(categories.get(i).toJson());
			}
			sb = sb.append("]");
		}

		length = cdsOffersForCollection.size();
		if(length > 0)
		{
			sb.append(",\"cdsOfferForCollectionId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(cdsOffersForCollection.get(i).toJson());
			}
			sb = sb.append("]");
		}

		if(checksum != null)
		{
			sb.append(",");
			// Free-text fields pass through escapeJson before being placed between the quotes.
			sb.append("\"checksum\":\"").append(escapeJson(checksum)).append('\"');
		}

		if(collectionDescription != null)
		{
			sb.append(",");
			sb.append("\"collectionDescription\":\"").append(escapeJson(collectionDescription)).append('\"');
		}

		if(collectionId != null)
		{
			sb.append(",");
			sb.append("\"collectionId\":\"").append(collectionId).append('\"');
		}

		if(collectionTitle != null)
		{
			sb.append(",");
			sb.append("\"collectionTitle\":\"").append(escapeJson(collectionTitle)).append('\"');
		}

		if(collectionType != null)
		{
			sb.append(",");
			// Enum-like fields are written as their toString text inside quotes.
			sb.append("\"collectionType\":\"").append(collectionType).append('\"');
		}

		if(colorType != null)
		{
			sb.append(",");
			sb.append("\"colorType\":\"").append(colorType).append('\"');
		}

		if(contentId != null)
		{
			sb.append(",");
			sb.append("\"contentId\":\"").append(contentId).append('\"');
		}

		if(contentNoteContainer != null)
		{
			sb.append(",");
			// A nested single record is written without surrounding quotes, as the object text its
			// own toJson returns.
			sb.append("\"contentNoteContainer\":").append(contentNoteContainer.toJson());
		}

		if(contentType != null)
		{
			sb.append(",");
			sb.append("\"contentType\":\"").append(contentType).append('\"');
		}

		length = correlatedCollections.size();
		if(length > 0)
		{
			sb.append(",\"correlatedCollectionForCollectionId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(correlatedCollections.get(i).toJson());
			}
			sb = sb.append("]");
		}

		length = credits.size();
		if(length > 0)
		{
			sb.append(",\"credit\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(credits.get(i).toJson());
			}
			sb = sb.append("]");
		}

		if(description != null)
		{
			sb.append(",");
			sb.append("\"description\":\"").append(escapeJson(description)).append('\"');
		}

		if(descriptionLanguage != null)
		{
			sb.append(",");
			sb.append("\"descriptionLanguage\":\"").append(escapeJson(descriptionLanguage)).append('\"');
		}

		if(dolbyDigital != null)
		{
			sb.append(",");
			// Boolean fields are written as quoted text, so true becomes "dolbyDigital":"true".
			sb.append("\"dolbyDigital\":\"").append(dolbyDigital).append('\"');
		}

		if(duration != null)
		{
			sb.append(",");
			sb.append("\"duration\":").append(duration);
		}

		if(episodeGuideType != null)
		{
			sb.append(",");
			sb.append("\"episodeGuideType\":\"").append(episodeGuideType).append('\"');
		}

		length = episodeNums.size();
		if(length > 0)
		{
			sb.append(",\"episodeNum\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				// Episode numbers are appended as plain numbers, so [3, 4] is written as
				// "episodeNum":[3,4].
				sb.append(episodeNums.get(i));
			}
			sb = sb.append("]");
		}

		if(episodic != null)
		{
			sb.append(",");
			sb.append("\"episodic\":\"").append(episodic).append('\"');
		}

		if(hasBroadbandOffers != null)
		{
			sb.append(",");
			sb.append("\"hasBroadbandOffers\":\"").append(hasBroadbandOffers).append('\"');
		}

		if(hasBroadcastOffers != null)
		{
			sb.append(",");
			sb.append("\"hasBroadcastOffers\":\"").append(hasBroadcastOffers).append('\"');
		}

		if(hasLiveOffers != null)
		{
			sb.append(",");
			sb.append("\"hasLiveOffers\":\"").append(hasLiveOffers).append('\"');
		}

		if(hasThreeDOffers != null)
		{
			sb.append(",");
			sb.append("\"hasThreeDOffers\":\"").append(hasThreeDOffers).append('\"');
		}

		if(hdtv != null)
		{
			sb.append(",");
			sb.append("\"hdtv\":\"").append(hdtv).append('\"');
		}

		if(height != null)
		{
			sb.append(",");
			sb.append("\"height\":").append(height);
		}

		length = images.size();
		if(length > 0)
		{
			sb.append(",\"image\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(images.get(i).toJson());
			}
			sb = sb.append("]");
		}

		if(internalCollectionId != null)
		{
			sb.append(",");
			sb.append("\"internalCollectionId\":\"").append(internalCollectionId).append('\"');
		}

		if(internalCollectionIdOrigin != null)
		{
			sb.append(",");
			sb.append("\"internalCollectionIdOrigin\":\"").append(internalCollectionIdOrigin).append('\"');
		}

		if(internalContentId != null)
		{
			sb.append(",");
			sb.append("\"internalContentId\":\"").append(internalContentId).append('\"');
		}

		if(internalContentIdOrigin != null)
		{
			sb.append(",");
			sb.append("\"internalContentIdOrigin\":\"").append(internalContentIdOrigin).append('\"');
		}

		length = internalRatings.size();
		if(length > 0)
		{
			sb.append(",\"internalRating\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(internalRatings.get(i).toJson());
			}
			sb = sb.append("]");
		}

		if(isEpisode != null)
		{
			sb.append(",");
			sb.append("\"isEpisode\":\"").append(isEpisode).append('\"');
		}

		if(levelOfDetail != null)
		{
			sb.append(",");
			sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
		}

		if(matchedField != null)
		{
			sb.append(",");
			sb.append("\"matchedField\":\"").append(matchedField).append('\"');
		}

		length = mixApplicationInfosForCollection.size();
		if(length > 0)
		{
			sb.append(",\"mixApplicationInfoForCollectionId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(mixApplicationInfosForCollection.get(i).toJson());
			}
			sb = sb.append("]");
		}

		length = mixApplicationInfosForContent.size();
		if(length > 0)
		{
			sb.append(",\"mixApplicationInfoForContentId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(mixApplicationInfosForContent.get(i).toJson());
			}
			sb = sb.append("]");
		}

		if(mixForParentMix != null)
		{
			sb.append(",");
			sb.append("\"mixForParentMixId\":").append(mixForParentMix.toJson());
		}

		if(mixForRootMixId != null)
		{
			sb.append(",");
			sb.append("\"mixForRootMixId\":").append(mixForRootMixId.toJson());
		}

		length = mixesForSubscribableMix.size();
		if(length > 0)
		{
			sb.append(",\"mixForSubscribableMixId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(mixesForSubscribableMix.get(i).toJson());
			}
			sb = sb.append("]");
		}

		if(movieRuntime != null)
		{
			sb.append(",");
			// Written under the "movieRuntime" key, the same key populate reads it from.
			sb.append("\"movieRuntime\":").append(movieRuntime);
		}

		if(movieYear != null)
		{
			sb.append(",");
			sb.append("\"movieYear\":").append(movieYear);
		}

		if(mpaaRating != null)
		{
			sb.append(",");
			sb.append("\"mpaaRating\":\"").append(mpaaRating).append('\"');
		}

		if(originalAirYear != null)
		{
			sb.append(",");
			sb.append("\"originalAirYear\":").append(originalAirYear);
		}

		if(originalAirdate != null)
		{
			sb.append(",");
			// The date is turned into text by DateUtils.formatDate and placed between quotes.
			sb.append("\"originalAirdate\":\"").append(DateUtils.formatDate(originalAirdate)).append('\"');
		}

		if(partnerCollectionId != null)
		{
			sb.append(",");
			sb.append("\"partnerCollectionId\":\"").append(escapeJson(partnerCollectionId)).append('\"');
		}

		if(partnerContentId != null)
		{
			sb.append(",");
			sb.append("\"partnerContentId\":\"").append(escapeJson(partnerContentId)).append('\"');
		}

		if(partnerId != null)
		{
			sb.append(",");
			sb.append("\"partnerId\":\"").append(partnerId).append('\"');
		}

		if(partnerInfo != null)
		{
			sb.append(",");
			sb.append("\"partnerInfo\":").append(partnerInfo.toJson());
		}

		if(popularityRank != null)
		{
			sb.append(",");
			sb.append("\"popularityRank\":").append(popularityRank);
		}

		length = ratings.size();
		if(length > 0)
		{
			sb.append(",\"rating\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				// Each rating is written by the toJson of whatever JsonModel subclass it holds.
				sb.append(ratings.get(i).toJson());
			}
			sb = sb.append("]");
		}

		length = recordings.size();
		if(length > 0)
		{
			sb.append(",\"recordingForContentId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(recordings.get(i).toJson());
			}
			sb = sb.append("]");
		}

		if(releaseDate != null)
		{
			sb.append(",");
			// Uses DateUtils.formatDateTime, unlike originalAirdate, which uses formatDate.
			sb.append("\"releaseDate\":\"").append(DateUtils.formatDateTime(releaseDate)).append('\"');
		}

		length = scheduledDownloads.size();
		if(length > 0)
		{
			sb.append(",\"scheduledDownloadForContentId\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				sb.append(scheduledDownloads.get(i).toJson());
			}
			sb = sb.append("]");
		}

		if(searchable != null)
		{
			sb.append(",");
			sb.append("\"searchable\":\"").append(searchable).append('\"');
		}

		if(seasonNumber != null)
		{
			sb.append(",");
			sb.append("\"seasonNumber\":").append(seasonNumber);
		}

		if(shortTitle != null)
		{
			sb.append(",");
			sb.append("\"shortTitle\":\"").append(escapeJson(shortTitle)).append('\"');
		}

		if(starRating != null)
		{
			sb.append(",");
			sb.append("\"starRating\":\"").append(starRating).append('\"');
		}

		if(subtitle != null)
		{
			sb.append(",");
			sb.append("\"subtitle\":\"").append(escapeJson(subtitle)).append('\"');
		}

		if(title != null)
		{
			sb.append(",");
			sb.append("\"title\":\"").append(escapeJson(title)).append('\"');
		}

		length = tvAdvisories.size();
		if(length > 0)
		{
			sb.append(",\"tvAdvisory\":[");
			int loops = 0;
			for (int i = 0; i < length; i++, loops++)
			{
				if(loops > 0)
				{
					sb = sb.append(",");
				}
				// Advisories are enum values rather than models, so each is written as its
				// toString text wrapped in quotes.
				sb.append('\"').append(tvAdvisories.get(i)).append('\"');
			}
			sb = sb.append("]");
		}

		if(tvRating != null)
		{
			sb.append(",");
			sb.append("\"tvRating\":\"").append(tvRating).append('\"');
		}

		if(userContentForCollectionId != null)
		{
			sb.append(",");
			// The user content record is nested inline through its own toJson.
			sb.append("\"userContentForCollectionId\":").append(userContentForCollectionId.toJson());
		}

		if(width != null)
		{
			sb.append(",");
			sb.append("\"width\":").append(width);
		}

		// Closes the object opened with the type entry; every field section above adds only its
		// own leading comma, so the result is one object with no trailing comma.
		sb.append("}");
		return sb.toString();
	}


	@Override
	public String toString()
	{
		// Returns the fixed text "content" whatever the fields hold; use toJson to see the
		// record's data.
		return "content";
	}
}
