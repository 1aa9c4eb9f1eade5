/*
 * Decodes a collection record from a Dict into typed fields and writes it back out as a JSON
 * object string. populate reads each known key in a fixed order. Scalar and single-object keys
 * take only the value at index 0, while array keys read every entry by index and turn each into a
 * model through JsonModel.fromDict with the argument 11. toJson walks the same fields and emits
 * only those that are non-null or non-empty, calling toJson on each nested model, so nested
 * collections serialize recursively. The getters hand out the live field lists, so changes made by
 * callers show up in this object and in later toJson output.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Most scalar fields use wrapper types such as Boolean, Integer and Long, so null can mark a key
 * that never appeared in the Dict; the ItemContainer methods below map items, token and context
 * onto categories, collectionId and collectionType.
 */
public class Collection2 extends JsonModel implements ItemContainer {

  /**
   * Every list field starts empty and is never reassigned; populate only appends to it, so an
   * absent key leaves an empty list, and toJson leaves empty lists out of the output.
   */
  private ArrayList<Collection2> availableCorrelatedCollections = new ArrayList<Collection2>();
  private ArrayList<Member> broadbandOfferGroupsForCollection = new ArrayList<Member>();
  private ArrayList<Member> broadbandOfferGroupsForContent = new ArrayList<Member>();
  private ArrayList<Member> broadcastOfferGroupsForCollection = new ArrayList<Member>();
  private ArrayList<Member> broadcastOfferGroupsForContent = new ArrayList<Member>();
  private ArrayList<Category> categories = new ArrayList<Category>();

  private ArrayList<Offer> cdsOffers = new ArrayList<Offer>();
  /**
   * Scalar and single-object fields stay null until populate finds their key; toJson checks each
   * one for null and skips it, so an absent key also stays absent in the output.
   */
  private String checksum;
  private String collectionId;
  private CollectionType collectionType;
  private ArrayList<Collection2> correlatedCollections = new ArrayList<Collection2>();
  private ArrayList<Credit> credits = new ArrayList<Credit>();
  private String description;
  private String descriptionLanguage;
  private Interval episodeGuideType;
  /**
   * A Boolean wrapper gives three states: null when the key was absent, or true or false when it
   * was present.
   */
  private Boolean episodic;
  private Boolean hasBroadbandOffers;
  private Boolean hasBroadcastOffers;

  private Boolean hasLiveOffers;
  private Boolean hasThreeDOffers;
  private Boolean hdtv;
  private ArrayList<Image> images = new ArrayList<Image>();
  private String internalCollectionId;

  private OverrideType internalCollectionIdOrigin;
  private ArrayList<InternalRating> internalRatings = new ArrayList<InternalRating>();
  private DetailLevel levelOfDetail;
  private ArrayList<MixApplicationInfo> mixApplicationInfos = new ArrayList<MixApplicationInfo>();
  private Mix parentMix;
  private Mix rootMix;
  private ArrayList<Mix> subscribableMixes = new ArrayList<Mix>();
  private Integer movieYear;

  private ParentalRating mpaaRating;
  private CollectionNoteContainer noteContainer;
  /**
   * toJson writes this value inside quotes, while movieYear, popularityRank and thumbsRating are
   * written as bare numbers.
   */
  private Long objectIdAndType;
  private String partnerCollectionId;
  private String partnerId;
  private PartnerInfo partnerInfo;
  private Person personForPersonId;
  private Integer popularityRank;
  /**
   * Typed as plain JsonModel, so whatever model fromDict returns for a rating entry is kept
   * without a narrower cast.
   */
  private ArrayList<JsonModel> ratings = new ArrayList<JsonModel>();
  private Boolean searchable;
  private String shortTitle;
  private ShowCard showCard;
  private SpeedMultiplier starRating;
  private ArrayList<Tag> tags = new ArrayList<Tag>();

  private Integer thumbsRating;
  private String title;
  private TvRating tvRating;
  private String url;
  private UserContent userContentForCollectionId;

  /**
   * Passes the fixed type name "collection" to JsonModel; every instance gets the same name.
   */
  public Collection2() {
    super("collection");
  }

  public ArrayList<Member> getBroadbandOfferGroupsForCollection() {
    return broadbandOfferGroupsForCollection;
  }

  public ArrayList<Member> getBroadcastOfferGroupsForCollection() {
    return broadcastOfferGroupsForCollection;
  }

  /** True only when the hasThreeDOffers element was present and true */
  public boolean hasThreeDOffers() {
    return Boolean.TRUE.equals(hasThreeDOffers);
  }

  public ArrayList<Member> getBroadbandOfferGroupsForContent() {
    return broadcastOfferGroupsForCollection;
  }

  @Override
  public ArrayList<Category> getItems() {
    // Categories serve as the container's items; the live list is returned, so adding to it
    // changes what toJson writes.
    return categories;
  }

  public boolean hasCollectionId() {
    // True once populate found a collectionId key or setCollectionId stored a non-null value.
    return collectionId != null;
  }

  @Override
  public String getToken() {
    // The token is the collection id itself, and it is null when no id was decoded or set.
    return collectionId;
  }

  public void setCollectionId(String id) {
    // Overwrites any id decoded by populate; passing null makes hasCollectionId false and makes
    // toJson omit the key.
    collectionId = id;
  }

  @Override
  public boolean isComplete() {
    // Counts as complete only when collectionType is non-null, which requires that populate saw
    // the key and that CollectionType.fromName returned a value for it.
    return collectionType != null;
  }

  @Override
  public CollectionType getContext() {
    // Returns null until collectionType has been decoded, the same state in which isComplete
    // returns false.
    return collectionType;
  }

  /** Get the list of correlatedCollections */
  public ArrayList<Collection2> getCorrelatedCollections() {
    return correlatedCollections;
  }

  /** Get the list of credits * */
  public ArrayList<Credit> getMixApplicationInfos() {
    return credits;
  }

  public ArrayList<Credit> getCredits() {
    return credits;
  }

  /** True if we have the description element, false otherwise */
  public boolean hasDescription() {
    return (description != null);
  }

  /** Optional, contains a description of the content. */
  public String getDescription() {
    return description;
  }

  /** True if we have the episodic element, false otherwise */
  public boolean hasEpisodic() {
    return (episodic != null);
  }

  /** Optional, whether the collection is episodic. */
  public Boolean getEpisodic() {
    return episodic;
  }

  /** True if we have the hdtv element, false otherwise */
  public boolean hasHdtv() {
    return (hdtv != null);
  }

  /** Optional, whether the content of this collection is HDTV. */
  public Boolean getHdtv() {
    return hdtv;
  }

  /** Zero or more image objects may exist in the array. */
  public ArrayList<Image> getImages() {
    return images;
  }

  /** True if we have the movieYear element, false otherwise */
  public boolean hasMovieYear() {
    return (movieYear != null);
  }

  /** Optional, the release year of a film collection. */
  public Integer getMovieYear() {
    return movieYear;
  }

  /** True if we have the mpaaRating element, false otherwise */
  public boolean hasMpaaRating() {
    return (mpaaRating != null);
  }

  public ParentalRating getMpaaRating() {
    return mpaaRating;
  }

  /** True if we have the starRating element, false otherwise */
  public boolean hasStarRating() {
    return (starRating != null);
  }

  /** Optional, the collection's star rating */
  public SpeedMultiplier getStarRating() {
    return starRating;
  }

  /** True if we have the title element, false otherwise */
  public boolean hasTitle() {
    return (title != null);
  }

  /** Optional, name of a collection. */
  public String getTitle() {
    return title;
  }

  /** True if we have the tvRating element, false otherwise */
  public boolean hasTvRating() {
    return (tvRating != null);
  }

  /**
   * Optional, tvRating is the element indicating the parental rating for a representative television
   * content
   */
  public TvRating getTvRating() {
    return tvRating;
  }

  public UserContent getUserContent() {
    return userContentForCollectionId;
  }

  @Override
  void populate(Dict dict) {
    // A single count variable is reused for every key; each step overwrites it with the number of
    // values found for its own key.
    int count;

    /** Object - Array **/
    count = dict.countOf("availableCorrelatedCollectionForCollectionId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        // Entries are appended, so calling populate twice on the same instance doubles every list,
        // while scalar fields are simply overwritten.
        availableCorrelatedCollections.add((Collection2) JsonModel.fromDict(dict
            .getDict("availableCorrelatedCollectionForCollectionId", i),
            11));
      }
    }

    /** Object - Array **/
    count = dict.countOf("broadbandOfferGroupForCollectionId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        broadbandOfferGroupsForCollection.add((Member) JsonModel.fromDict(dict
            .getDict("broadbandOfferGroupForCollectionId", i),
            11));
      }
    }

    /** Object - Array **/
    count = dict.countOf("broadbandOfferGroupForContentId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        broadbandOfferGroupsForContent.add((Member) JsonModel.fromDict(dict
            .getDict("broadbandOfferGroupForContentId", i),
            11));
      }
    }

    /** Object - Array **/
    count = dict.countOf("broadcastOfferGroupForCollectionId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        broadcastOfferGroupsForCollection.add((Member) JsonModel.fromDict(dict
            .getDict("broadcastOfferGroupForCollectionId", i),
            11));
      }
    }

    /** Object - Array **/
    count = dict.countOf("broadcastOfferGroupForContentId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        broadcastOfferGroupsForContent.add((Member) JsonModel.fromDict(dict
            .getDict("broadcastOfferGroupForContentId", i),
            11));
      }
    }

    /** Object - Array **/
    count = dict.countOf("category");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        categories.add((Category) JsonModel.fromDict(dict.getDict("category", i), 11));
      }
    }

    /** Object - Array **/
    count = dict.countOf("cdsOfferForCollectionId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        cdsOffers.add((Offer) JsonModel.fromDict(dict.getDict("cdsOfferForCollectionId", i), 11));
      }
    }

    /** String **/
    count = dict.countOf("checksum");
    if (count > 0) {
      checksum = dict.getString("checksum", 0);
    }

    /** String **/
    count = dict.countOf("collectionId");
    if (count > 0) {
      collectionId = dict.getString("collectionId", 0);
    }

    /** String **/
    count = dict.countOf("collectionType");
    if (count > 0) {
      // The string is converted through CollectionType.fromName, and whatever it returns is
      // stored, which is what isComplete and getContext later see.
      collectionType = CollectionType.fromName(dict.getString("collectionType", 0));
    }

    /** Object - Array **/
    count = dict.countOf("correlatedCollectionForCollectionId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        correlatedCollections.add((Collection2) JsonModel.fromDict(
            dict.getDict("correlatedCollectionForCollectionId", i),
            11));
      }
    }

    /** Object - Array **/
    count = dict.countOf("credit");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        credits.add((Credit) JsonModel.fromDict(dict.getDict("credit", i), 11));
      }
    }

    /** String **/
    count = dict.countOf("description");
    if (count > 0) {
      description = dict.getString("description", 0);
    }

    /** String **/
    count = dict.countOf("descriptionLanguage");
    if (count > 0) {
      descriptionLanguage = dict.getString("descriptionLanguage", 0);
    }

    /** String **/
    count = dict.countOf("episodeGuideType");
    if (count > 0) {
      // The enum-typed fields in this method are each filled through a static converter on their
      // own type, such as Interval.fromWireName here or OverrideType.fromLabel and
      // DetailLevel.fromLabel below.
      episodeGuideType = Interval.fromWireName(dict.getString("episodeGuideType", 0));
    }

    /** Boolean **/
    count = dict.countOf("episodic");
    if (count > 0) {
      episodic = dict.getBoolean("episodic", 0);
    }

    /** Boolean **/
    count = dict.countOf("hasBroadbandOffers");
    if (count > 0) {
      hasBroadbandOffers = dict.getBoolean("hasBroadbandOffers", 0);
    }

    /** Boolean **/
    count = dict.countOf("hasBroadcastOffers");
    if (count > 0) {
      hasBroadcastOffers = dict.getBoolean("hasBroadcastOffers", 0);
    }

    /** Boolean **/
    count = dict.countOf("hasLiveOffers");
    if (count > 0) {
      hasLiveOffers = dict.getBoolean("hasLiveOffers", 0);
    }

    /** Boolean **/
    count = dict.countOf("hasThreeDOffers");
    if (count > 0) {
      hasThreeDOffers = dict.getBoolean("hasThreeDOffers", 0);
    }

    /** Boolean **/
    count = dict.countOf("hdtv");
    if (count > 0) {
      hdtv = dict.getBoolean("hdtv", 0);
    }

    /** Object - Array **/
    count = dict.countOf("image");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        images.add((Image) JsonModel.fromDict(dict.getDict("image", i), 11));
      }
    }

    /** String **/
    count = dict.countOf("internalCollectionId");
    if (count > 0) {
      internalCollectionId = dict.getString("internalCollectionId", 0);
    }

    /** String **/
    count = dict.countOf("internalCollectionIdOrigin");
    if (count > 0) {
      internalCollectionIdOrigin =
          OverrideType.fromLabel(dict.getString("internalCollectionIdOrigin", 0));
    }

    /** Object - Array **/
    count = dict.countOf("internalRating");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        internalRatings.add((InternalRating) JsonModel.fromDict(dict.getDict("internalRating", i),
            11));
      }
    }

    /** String **/
    count = dict.countOf("levelOfDetail");
    if (count > 0) {
      levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
    }

    /** Object - Array **/
    count = dict.countOf("mixApplicationInfoForCollectionId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        mixApplicationInfos.add((MixApplicationInfo) JsonModel.fromDict(
            dict.getDict("mixApplicationInfoForCollectionId", i),
            11));
      }
    }

    /** Object - Dict **/
    count = dict.countOf("mixForParentMixId");
    // Single-object keys such as mixForParentMixId take only the first dict, even when the key
    // holds more than one.
    if (count > 0) {
      parentMix = (Mix) JsonModel.fromDict(dict.getDict("mixForParentMixId", 0), 11);
    }

    /** Object - Dict **/
    count = dict.countOf("mixForRootMixId");
    if (count > 0) {
      rootMix = (Mix) JsonModel.fromDict(dict.getDict("mixForRootMixId", 0), 11);
    }

    /** Object - Array **/
    count = dict.countOf("mixForSubscribableMixId");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        subscribableMixes.add((Mix) JsonModel.fromDict(dict.getDict("mixForSubscribableMixId", i),
            11));
      }
    }

    /** Integer **/
    count = dict.countOf("movieYear");
    if (count > 0) {
      // Read with getInt and stored boxed; toJson later writes it unquoted, for example
      // "movieYear":1999.
      movieYear = dict.getInt("movieYear", 0);
    }

    /** String **/
    count = dict.countOf("mpaaRating");
    if (count > 0) {
      mpaaRating = ParentalRating.fromString(dict.getString("mpaaRating", 0));
    }

    /** Object - Dict **/
    count = dict.countOf("noteContainer");
    if (count > 0) {
      noteContainer = (CollectionNoteContainer) JsonModel.fromDict(dict.getDict("noteContainer", 0),
          11);
    }

    /** Long **/
    count = dict.countOf("objectIdAndType");
    if (count > 0) {
      objectIdAndType = dict.getLong("objectIdAndType", 0);
    }

    /** String **/
    count = dict.countOf("partnerCollectionId");
    if (count > 0) {
      partnerCollectionId = dict.getString("partnerCollectionId", 0);
    }

    /** String **/
    count = dict.countOf("partnerId");
    if (count > 0) {
      partnerId = dict.getString("partnerId", 0);
    }

    /** Object - Dict **/
    count = dict.countOf("partnerInfo");
    if (count > 0) {
      partnerInfo = (PartnerInfo) JsonModel.fromDict(dict.getDict("partnerInfo", 0), 11);
    }

    /** Object - Dict **/
    count = dict.countOf("personForPersonId");
    if (count > 0) {
      personForPersonId = (Person) JsonModel.fromDict(dict.getDict("personForPersonId", 0), 11);
    }

    /** Integer **/
    count = dict.countOf("popularityRank");
    if (count > 0) {
      popularityRank = dict.getInt("popularityRank", 0);
    }

    /** Object - Array **/
    count = dict.countOf("rating");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        // The cast to JsonModel only restates the type that fromDict is declared to return, so any
        // kind of model can land in this list.
        ratings.add((JsonModel) JsonModel.fromDict(dict.getDict("rating", i), 11));
      }
    }

    /** Boolean **/
    count = dict.countOf("searchable");
    if (count > 0) {
      searchable = dict.getBoolean("searchable", 0);
    }

    /** String **/
    count = dict.countOf("shortTitle");
    if (count > 0) {
      shortTitle = dict.getString("shortTitle", 0);
    }

    /** Object - Dict **/
    count = dict.countOf("showCard");
    if (count > 0) {
      showCard = (ShowCard) JsonModel.fromDict(dict.getDict("showCard", 0), 11);
    }

    /** String **/
    count = dict.countOf("starRating");
    if (count > 0) {
      starRating = SpeedMultiplier.fromName(dict.getString("starRating", 0));
    }

    /** Object - Array **/
    count = dict.countOf("tag");
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        tags.add((Tag) JsonModel.fromDict(dict.getDict("tag", i), 11));
      }
    }

    /** Integer **/
    count = dict.countOf("thumbsRating");
    if (count > 0) {
      thumbsRating = dict.getInt("thumbsRating", 0);
    }

    /** String **/
    count = dict.countOf("title");
    if (count > 0) {
      title = dict.getString("title", 0);
    }

    /** String **/
    count = dict.countOf("tvRating");
    if (count > 0) {
      tvRating = TvRating.fromName(dict.getString("tvRating", 0));
    }

    /** String **/
    count = dict.countOf("url");
    if (count > 0) {
      url = dict.getString("url", 0);
    }

    /** Object - Dict **/
    count = dict.countOf("userContentForCollectionId");
    if (count > 0) {
      userContentForCollectionId = (UserContent) JsonModel.fromDict(dict
        .getDict("userContentForCollectionId", 0), 11);
    }

  }

  @Override
  String toJson() {
    int count;
    // The whole object is assembled in one StringBuilder and turned into a String once, at the
    // return.
    StringBuilder sb = new StringBuilder();

    // The type entry is written first with no leading comma; every later field starts with a
    // comma, so the output stays well-formed whichever fields are present.
    sb.append("{\"type\":\"" + getType() + "\"");


    /** Object Array **/
    count = availableCorrelatedCollections.size();
    if (count > 0) {
      sb.append(",\"availableCorrelatedCollectionForCollectionId\":[");
      // The first flag puts a comma before every element except the first; with two collections
      // the output is [a,b], and with one it is [a].
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Collection2 x = availableCorrelatedCollections.get(i);
        // Each element writes itself through its own toJson, so a correlated collection that holds
        // further collections is serialized recursively to any depth.
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    /** Object Array **/
    count = broadbandOfferGroupsForCollection.size();
    if (count > 0) {
      sb.append(",\"broadbandOfferGroupForCollectionId\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Member x = broadbandOfferGroupsForCollection.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    /** Object Array **/
    count = broadbandOfferGroupsForContent.size();
    if (count > 0) {
      sb.append(",\"broadbandOfferGroupForContentId\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Member x = broadbandOfferGroupsForContent.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    /** Object Array **/
    count = broadcastOfferGroupsForCollection.size();
    if (count > 0) {
      sb.append(",\"broadcastOfferGroupForCollectionId\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Member x = broadcastOfferGroupsForCollection.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    /** Object Array **/
    count = broadcastOfferGroupsForContent.size();
    if (count > 0) {
      sb.append(",\"broadcastOfferGroupForContentId\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Member x = broadcastOfferGroupsForContent.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    /** Object Array **/
    count = categories.size();
    if (count > 0) {
      sb.append(",\"category\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Category x = categories.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    /** Object Array **/
    count = cdsOffers.size();
    if (count > 0) {
      sb.append(",\"cdsOfferForCollectionId\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Offer x = cdsOffers.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    if (checksum != null) {
      sb.append(",");
      // Checksum, description, descriptionLanguage, partnerCollectionId, shortTitle, title and url
      // pass through escapeJson; the other string and enum values are appended as they are.
      sb.append("\"checksum\":\"").append(escapeJson(checksum)).append('"');
    }

    if (collectionId != null) {
      sb.append(",");
      sb.append("\"collectionId\":\"").append(collectionId).append('"');
    }

    if (collectionType != null) {
      sb.append(",");
      // Enum-typed values are appended through String.valueOf, so the text written is whatever
      // their toString returns.
      sb.append("\"collectionType\":\"").append(collectionType).append('"');
    }

    /** Object Array **/
    count = correlatedCollections.size();
    if (count > 0) {
      sb.append(",\"correlatedCollectionForCollectionId\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Collection2 x = correlatedCollections.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    /** Object Array **/
    count = credits.size();
    if (count > 0) {
      sb.append(",\"credit\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Credit x = credits.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    if (description != null) {
      sb.append(",");
      sb.append("\"description\":\"").append(escapeJson(description)).append('"');
    }

    if (descriptionLanguage != null) {
      sb.append(",");
      sb.append("\"descriptionLanguage\":\"").append(escapeJson(descriptionLanguage)).append('"');
    }

    if (episodeGuideType != null) {
      sb.append(",");
      sb.append("\"episodeGuideType\":\"").append(episodeGuideType).append('"');
    }

    if (episodic != null) {
      sb.append(",");
      // Boolean values are written inside quotes, giving for example "episodic":"true" rather than
      // a bare JSON literal.
      sb.append("\"episodic\":\"").append(episodic).append('"');
    }

    if (hasBroadbandOffers != null) {
      sb.append(",");
      sb.append("\"hasBroadbandOffers\":\"").append(hasBroadbandOffers).append('"');
    }

    if (hasBroadcastOffers != null) {
      sb.append(",");
      sb.append("\"hasBroadcastOffers\":\"").append(hasBroadcastOffers).append('"');
    }

    if (hasLiveOffers != null) {
      sb.append(",");
      sb.append("\"hasLiveOffers\":\"").append(hasLiveOffers).append('"');
    }

    if (hasThreeDOffers != null) {
      sb.append(",");
      sb.append("\"hasThreeDOffers\":\"").append(hasThreeDOffers).append('"');
    }

    if (hdtv != null) {
      sb.append(",");
      sb.append("\"hdtv\":\"").append(hdtv).append('"');
    }

    /** Object Array **/
    count = images.size();
    if (count > 0) {
      sb.append(",\"image\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Image x = images.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    if (internalCollectionId != null) {
      sb.append(",");
      sb.append("\"internalCollectionId\":\"").append(internalCollectionId).append('"');
    }

    if (internalCollectionIdOrigin != null) {
      sb.append(",");
      sb.append("\"internalCollectionIdOrigin\":\"").append(internalCollectionIdOrigin).append('"');
    }

    /** Object Array **/
    count = internalRatings.size();
    if (count > 0) {
      sb.append(",\"internalRating\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        InternalRating x = internalRatings.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    if (levelOfDetail != null) {
      sb.append(",");
      sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
    }

    /** Object Array **/
    count = mixApplicationInfos.size();
    if (count > 0) {
      sb.append(",\"mixApplicationInfoForCollectionId\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        MixApplicationInfo x = mixApplicationInfos.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    /** JsonModel Instance **/
    if (parentMix != null) {
      sb.append(",");
      // Nested single objects are written as bare JSON objects after the key, with no surrounding
      // quotes.
      sb.append("\"mixForParentMixId\":").append(parentMix.toJson());
    }

    /** JsonModel Instance **/
    if (rootMix != null) {
      sb.append(",");
      sb.append("\"mixForRootMixId\":").append(rootMix.toJson());
    }

    /** Object Array **/
    count = subscribableMixes.size();
    if (count > 0) {
      sb.append(",\"mixForSubscribableMixId\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Mix x = subscribableMixes.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    if (movieYear != null) {
      sb.append(",");
      sb.append("\"movieYear\":").append(movieYear);
    }

    if (mpaaRating != null) {
      sb.append(",");
      sb.append("\"mpaaRating\":\"").append(mpaaRating).append('"');
    }

    /** JsonModel Instance **/
    if (noteContainer != null) {
      sb.append(",");
      sb.append("\"noteContainer\":").append(noteContainer.toJson());
    }

    if (objectIdAndType != null) {
      sb.append(",");
      // The Long is wrapped in quotes here, unlike the integer fields, so it is output as a JSON
      // string.
      sb.append("\"objectIdAndType\":\"").append(objectIdAndType).append('"');
    }

    if (partnerCollectionId != null) {
      sb.append(",");
      sb.append("\"partnerCollectionId\":\"").append(escapeJson(partnerCollectionId)).append('"');
    }

    if (partnerId != null) {
      sb.append(",");
      sb.append("\"partnerId\":\"").append(partnerId).append('"');
    }

    /** JsonModel Instance **/
    if (partnerInfo != null) {
      sb.append(",");
      sb.append("\"partnerInfo\":").append(partnerInfo.toJson());
    }

    /** JsonModel Instance **/
    if (personForPersonId != null) {
      sb.append(",");
      sb.append("\"personForPersonId\":").append(personForPersonId.toJson());
    }

    if (popularityRank != null) {
      sb.append(",");
      // Integer fields like popularityRank and thumbsRating are appended unquoted as JSON numbers.
      sb.append("\"popularityRank\":").append(popularityRank);
    }

    /** Object Array **/
    count = ratings.size();
    if (count > 0) {
      sb.append(",\"rating\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        JsonModel x = ratings.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    if (searchable != null) {
      sb.append(",");
      sb.append("\"searchable\":\"").append(searchable).append('"');
    }

    if (shortTitle != null) {
      sb.append(",");
      sb.append("\"shortTitle\":\"").append(escapeJson(shortTitle)).append('"');
    }

    /** JsonModel Instance **/
    if (showCard != null) {
      sb.append(",");
      sb.append("\"showCard\":").append(showCard.toJson());
    }

    if (starRating != null) {
      sb.append(",");
      sb.append("\"starRating\":\"").append(starRating).append('"');
    }

    /** Object Array **/
    count = tags.size();
    if (count > 0) {
      sb.append(",\"tag\":[");
      boolean first = true;
      for (int i = 0; i < count; i++) {
        if (!first) {
          sb = sb.append(",");
        }
        Tag x = tags.get(i);
        sb.append(x.toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    if (thumbsRating != null) {
      sb.append(",");
      sb.append("\"thumbsRating\":").append(thumbsRating);
    }

    if (title != null) {
      sb.append(",");
      sb.append("\"title\":\"").append(escapeJson(title)).append('"');
    }

    if (tvRating != null) {
      sb.append(",");
      sb.append("\"tvRating\":\"").append(tvRating).append('"');
    }

    if (url != null) {
      sb.append(",");
      sb.append("\"url\":\"").append(escapeJson(url)).append('"');
    }

    /** JsonModel Instance **/
    if (userContentForCollectionId != null) {
      sb.append(",");
      sb.append("\"userContentForCollectionId\":").append(userContentForCollectionId.toJson());
    }

    // Closes the object opened with the type entry; with no other fields set, the result is just
    // the type entry inside braces.
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    // Returns the fixed type name and not the field contents; use toJson to see the data.
    return "collection";
  }

}
