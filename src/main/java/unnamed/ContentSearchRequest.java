/*
 * Holds the filters and options of a content search request, fills them from a parsed Dict and
 * writes them back out as one JSON object. The constructor hands "contentSearch" to the JsonModel
 * base and creates every list empty. Callers then use the set and add methods, or populate copies
 * values out of a Dict, and toJson turns whatever is set into text. A scalar field means unset
 * when it is null, and a list means unset when it is empty, so populate and toJson both skip
 * anything absent. Nested credits, image rulesets, response templates and the id set source are
 * built through JsonModel.fromDict on input and written through their own toJson on output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * A mutable request model with no synchronisation, so one instance should be filled and serialised
 * from a single thread at a time. populate and toJson walk the fields in the same alphabetical
 * order, so the key order of the output is fixed by the code and not by the order of set or add
 * calls.
 */
public class ContentSearchRequest extends JsonModel {

  /**
   * The constructor assigns every list field from here to responseTemplate, and no method
   * reassigns them, so they are never null. Callers and populate only append to them, and toJson
   * leaves a list's key out entirely while it is empty.
   */
  private ArrayList<String> categoryId;
  private ArrayList<String> collectionId;
  private ArrayList<CollectionType> collectionType;
  private ArrayList<String> contentId;
  private ArrayList<Credit> credit;
  private ArrayList<ClientDeviceType> deviceType;
  private ArrayList<String> excludeCollectionId;
  private ArrayList<String> excludeContentId;
  /**
   * Both Long lists are written by toJson with each number inside quotes, so ids 12 and 34 come
   * out as ["12","34"] and not as bare numbers.
   */
  private ArrayList<Long> excludeObjectIdAndType;
  private ArrayList<String> excludePartnerId;
  private ArrayList<String> groupBy;
  private ArrayList<ImageRuleset> imageRuleset;
  private ArrayList<String> notCategoryId;
  private ArrayList<String> note;
  private ArrayList<Long> objectIdAndType;
  private ArrayList<String> orderBy;
  private ArrayList<ResponseTemplate> responseTemplate;
  /**
   * Every scalar field from here down starts null, and null is the only signal toJson uses to
   * leave a key out. populate overwrites one only when its key is present in the Dict, so a key
   * missing from the Dict keeps the value it had before.
   */
  private Boolean advancedKeyword;
  private Boolean bestBetsOnly;
  private Boolean episodic;
  private Boolean filterUnavailableContent;
  private Boolean flattenGroups;
  private Boolean hasCorrelatedCollections;
  private Boolean hasImages;
  private Boolean hdtv;
  private Boolean includeAdult;
  private Boolean includeBroadband;
  private Boolean includeBroadcast;
  private Boolean includeCreditsInKeywordSearch;
  private Boolean includeFree;
  private Boolean includeIpVod;
  private Boolean includeOverridingCollections;
  private Boolean includeOverridingContent;
  private Boolean includePaid;
  private Boolean includeVod;
  private Boolean mergeOverridingContent;
  private Boolean omitPgdImages;
  private Boolean searchable;
  private Boolean unreceivedChannelsOnly;
  private Boolean useAnchorOperation;
  private CreditType creditKeywordRole;
  private DetailLevel levelOfDetail;
  private DetailLevel resolveLevelOfDetail;
  /**
   * The Integer fields are the only values toJson writes without quotes, for example a count of 25
   * becomes "count":25.
   */
  private Integer count;
  private Integer episodeNum;
  private Integer movieYear;
  private Integer offset;
  private Integer originalAirYear;
  private Integer resolveCount;
  private Integer resolveOffset;
  private Integer seasonNumber;
  private ItemAttribute fallbackImageObjectType;
  /**
   * Typed as the base JsonModel, so any model that fromDict yields can sit here, and toJson
   * inlines that model's own toJson output as a nested object.
   */
  private JsonModel idSetSource;
  private ParentalRating maxMpaaRating;
  private ResponseFormat format;
  private ServerType namespace;
  private TvRating maxTvRating;
  private String accountId;
  private String accountPartnerId;
  private String bodyId;
  private String correlatedCollectionId;
  private String creditKeyword;
  private String descriptionBooleanKeyword;
  private String descriptionKeyword;
  private String descriptionLanguage;
  private String descriptionPrefix;
  private String keyword;
  private String mimeSubtype;
  private String mimeTopLevelType;
  private String partnerCollectionId;
  private String partnerContentId;
  private String partnerId;
  private String shortTitle;
  private String snapshotVersion;
  private String strippedDescriptionPrefix;
  private String strippedSubtitlePrefix;
  private String strippedTitlePrefix;
  private String subtitle;
  private String subtitleBooleanKeyword;
  private String subtitleKeyword;
  private String subtitlePrefix;
  private String title;
  private String titleKeyword;
  private String titlePrefix;
  private String url;
  /**
   * toJson formats each Date field with DateUtils.formatDateTime and quotes the result. populate
   * builds these Dates from the value that Dict.getTime2 returns.
   */
  private Date maxCreateDate;
  private Date maxStartTime;
  private Date maxUpdateDate;
  private Date minCreateDate;
  private Date minEndTime;
  private Date minUpdateDate;

  public ContentSearchRequest() {
    // Passes "contentSearch" to the JsonModel constructor. This class's own toString also returns
    // "contentSearch", not the JSON text.
    super("contentSearch");
    // The lists are created here so that every add method, populate and toJson can use them
    // without null checks.
    categoryId = new ArrayList<String>();
    collectionId = new ArrayList<String>();
    collectionType = new ArrayList<CollectionType>();
    contentId = new ArrayList<String>();
    credit = new ArrayList<Credit>();
    deviceType = new ArrayList<ClientDeviceType>();
    excludeCollectionId = new ArrayList<String>();
    excludeContentId = new ArrayList<String>();
    excludeObjectIdAndType = new ArrayList<Long>();
    excludePartnerId = new ArrayList<String>();
    groupBy = new ArrayList<String>();
    imageRuleset = new ArrayList<ImageRuleset>();
    notCategoryId = new ArrayList<String>();
    note = new ArrayList<String>();
    objectIdAndType = new ArrayList<Long>();
    orderBy = new ArrayList<String>();
    responseTemplate = new ArrayList<ResponseTemplate>();
  }

  /**
   * Set the body id of the request
   * @param bodyId The body id
   */
  public void setBodyId(String bodyId) {
    // A null id clears the field, and toJson then omits bodyId. A non-null id is written between
    // quotes as given.
    this.bodyId = bodyId;
  }

  /**
   * Add a collection id to search for
   * @param collectionId The collection id being added
   */
  public void addCollectionId(String collectionId) {
    // No duplicate check: adding the same id twice writes it twice in the collectionId array. A
    // null element is written as the quoted text null, because StringBuilder appends null as those
    // four characters.
    this.collectionId.add(collectionId);
  }

  /**
   * Add a content id to search for
   * @param contentId The content id being added
   */
  public void addContentId(String contentId) {
    // Appends in call order, and toJson keeps that order, so the ids appear in the contentId array
    // as added. Duplicates are kept.
    this.contentId.add(contentId);
  }

  /**
   * Set the max number of entries to a query return
   * @param count The max number of entries to be returned
   */
  public void setCount(Integer count) {
    // Written unquoted by toJson, so setCount(10) yields "count":10, and setCount(null) drops the
    // key.
    this.count = count;
  }

  /**
   * Set whether content which is not available is filtered out
   * @param filterUnavailableContent true to filter out content which is not available
   */
  public void setFilterUnavailableContent(Boolean filterUnavailableContent) {
    // Stored as a Boolean so null can mean unset. toJson writes true as the string "true" in
    // quotes.
    this.filterUnavailableContent = filterUnavailableContent;
  }

  /**
   * Remove all group by statements
   */
  public void clearGroupBy() {
    // After clearing, the list is empty, so toJson writes no groupBy key at all rather than an
    // empty array.
    groupBy.clear();
  }

  /**
   * A field to group by
   * @param groupBy The field to group by
   */
  public void addGroupBy(String groupBy) {
    // Each entry goes through escapeJson before it is quoted, so quotes or backslashes in a field
    // name do not break the array.
    this.groupBy.add(groupBy);
  }

  /**
   * Add a ruleset for filtering which images are returned
   * @param imageRuleset
   */
  public void addImageRuleset(ImageRuleset imageRuleset) {
    // toJson calls toJson on every entry, so a null ruleset added here makes serialisation throw a
    // NullPointerException.
    this.imageRuleset.add(imageRuleset);
  }

  /**
   * Set what level of detail is returned from a query
   * @param ld
   */
  public void setLevelOfDetail(DetailLevel ld) {
    // The value is written with the enum's toString between quotes. populate reads it back through
    // DetailLevel.fromLabel.
    this.levelOfDetail = ld;
  }

  /**
   * Set the namespace of the request
   * @param namespace
   */
  public void setNamespace(ServerType namespace) {
    // Written with the enum's toString between quotes. populate reads it back through
    // ServerType.fromString.
    this.namespace = namespace;
  }

  /**
   * Add a note to the request
   * @param note
   */
  public void addNote(String note) {
    // Notes are passed through escapeJson when written, so free text with quotes survives
    // serialisation.
    this.note.add(note);
  }

  /**
   * Add a field to order the results by
   * @param orderBy The field the results will be sorted by
   */
  public void addOrderBy(String orderBy) {
    // Order matters here: entries are written to the orderBy array in the order they were added,
    // with each one passed through escapeJson.
    this.orderBy.add(orderBy);
  }

  /**
   * Add a response template
   * @param template
   */
  public void addResponseTemplate(ResponseTemplate template) {
    // Like image rulesets, each template is written through its own toJson, so a null template
    // makes toJson throw.
    this.responseTemplate.add(template);
  }

  /**
   * Set to filter by whether or not content is searchable
   * @param searchable The searchable value to filter by
   */
  public void setSearchable(Boolean searchable) {
    // null removes the filter from the output. true and false are both written, as quoted strings.
    this.searchable = searchable;
  }

  /**
   * Set the season number to search for
   * @param seasonNumber
   */
  public void setSeasonNumber(Integer seasonNumber) {
    // Written unquoted as a number, so setSeasonNumber(3) yields "seasonNumber":3.
    this.seasonNumber = seasonNumber;
  }

  // Reads every field present in the dictionary
  @Override
  void populate(Dict dict) {
    // Holds the count of values for the current list key. Each list block reassigns it before use.
    int i = 0;
    // Scalar pattern: countOf guards the read so getString is only asked for index 0 when a value
    // exists. Any second or later value under the same key is ignored.
    if (dict.countOf("accountId") > 0)
      accountId = dict.getString("accountId", 0);
    if (dict.countOf("accountPartnerId") > 0)
      accountPartnerId = dict.getString("accountPartnerId", 0);
    if (dict.countOf("advancedKeyword") > 0)
      advancedKeyword = dict.getBoolean("advancedKeyword", 0);
    if (dict.countOf("bestBetsOnly") > 0)
      bestBetsOnly = dict.getBoolean("bestBetsOnly", 0);
    if (dict.countOf("bodyId") > 0)
      bodyId = dict.getString("bodyId", 0);
    // List pattern: every value under the key is appended to the list already held. The list is
    // not cleared, so populating a request whose categoryId already holds one id, from a Dict with
    // two ids, leaves three.
    i = dict.countOf("categoryId");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        categoryId.add(dict.getString("categoryId", j));
    i = dict.countOf("collectionId");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        collectionId.add(dict.getString("collectionId", j));
    i = dict.countOf("collectionType");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        collectionType.add(CollectionType.fromName(dict.getString("collectionType", j)));
    i = dict.countOf("contentId");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        contentId.add(dict.getString("contentId", j));
    if (dict.countOf("correlatedCollectionId") > 0)
      correlatedCollectionId = dict.getString("correlatedCollectionId", 0);
    if (dict.countOf("count") > 0)
      count = dict.getInt("count", 0);
    i = dict.countOf("credit");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        credit.add((Credit)JsonModel.fromDict(dict.getDict("credit", j), 11));
    if (dict.countOf("creditKeyword") > 0)
      creditKeyword = dict.getString("creditKeyword", 0);
    if (dict.countOf("creditKeywordRole") > 0)
      creditKeywordRole = CreditType.fromName(dict.getString("creditKeywordRole", 0));
    if (dict.countOf("descriptionBooleanKeyword") > 0)
      descriptionBooleanKeyword = dict.getString("descriptionBooleanKeyword", 0);
    if (dict.countOf("descriptionKeyword") > 0)
      descriptionKeyword = dict.getString("descriptionKeyword", 0);
    if (dict.countOf("descriptionLanguage") > 0)
      descriptionLanguage = dict.getString("descriptionLanguage", 0);
    if (dict.countOf("descriptionPrefix") > 0)
      descriptionPrefix = dict.getString("descriptionPrefix", 0);
    i = dict.countOf("deviceType");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        deviceType.add(ClientDeviceType.fromName(dict.getString("deviceType", j)));
    if (dict.countOf("episodeNum") > 0)
      episodeNum = dict.getInt("episodeNum", 0);
    if (dict.countOf("episodic") > 0)
      episodic = dict.getBoolean("episodic", 0);
    i = dict.countOf("excludeCollectionId");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        excludeCollectionId.add(dict.getString("excludeCollectionId", j));
    i = dict.countOf("excludeContentId");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        excludeContentId.add(dict.getString("excludeContentId", j));
    i = dict.countOf("excludeObjectIdAndType");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        excludeObjectIdAndType.add(dict.getLong("excludeObjectIdAndType", j));
    i = dict.countOf("excludePartnerId");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        excludePartnerId.add(dict.getString("excludePartnerId", j));
    if (dict.countOf("fallbackImageObjectType") > 0)
      fallbackImageObjectType = ItemAttribute.fromWireName(dict.getString("fallbackImageObjectType", 0));
    if (dict.countOf("filterUnavailableContent") > 0)
      filterUnavailableContent = dict.getBoolean("filterUnavailableContent", 0);
    if (dict.countOf("flattenGroups") > 0)
      flattenGroups = dict.getBoolean("flattenGroups", 0);
    if (dict.countOf("format") > 0)
      format = ResponseFormat.fromString(dict.getString("format", 0));
    i = dict.countOf("groupBy");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        groupBy.add(dict.getString("groupBy", j));
    if (dict.countOf("hasCorrelatedCollections") > 0)
      hasCorrelatedCollections = dict.getBoolean("hasCorrelatedCollections", 0);
    if (dict.countOf("hasImages") > 0)
      hasImages = dict.getBoolean("hasImages", 0);
    if (dict.countOf("hdtv") > 0)
      hdtv = dict.getBoolean("hdtv", 0);
    if (dict.countOf("idSetSource") > 0)
      idSetSource = (JsonModel)JsonModel.fromDict(dict.getDict("idSetSource", 0), 11);
    i = dict.countOf("imageRuleset");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        imageRuleset.add((ImageRuleset)JsonModel.fromDict(dict.getDict("imageRuleset", j), 11));
    if (dict.countOf("includeAdult") > 0)
      includeAdult = dict.getBoolean("includeAdult", 0);
    if (dict.countOf("includeBroadband") > 0)
      includeBroadband = dict.getBoolean("includeBroadband", 0);
    if (dict.countOf("includeBroadcast") > 0)
      includeBroadcast = dict.getBoolean("includeBroadcast", 0);
    if (dict.countOf("includeCreditsInKeywordSearch") > 0)
      includeCreditsInKeywordSearch = dict.getBoolean("includeCreditsInKeywordSearch", 0);
    if (dict.countOf("includeFree") > 0)
      includeFree = dict.getBoolean("includeFree", 0);
    if (dict.countOf("includeIpVod") > 0)
      includeIpVod = dict.getBoolean("includeIpVod", 0);
    if (dict.countOf("includeOverridingCollections") > 0)
      includeOverridingCollections = dict.getBoolean("includeOverridingCollections", 0);
    if (dict.countOf("includeOverridingContent") > 0)
      includeOverridingContent = dict.getBoolean("includeOverridingContent", 0);
    if (dict.countOf("includePaid") > 0)
      includePaid = dict.getBoolean("includePaid", 0);
    if (dict.countOf("includeVod") > 0)
      includeVod = dict.getBoolean("includeVod", 0);
    if (dict.countOf("keyword") > 0)
      keyword = dict.getString("keyword", 0);
    if (dict.countOf("levelOfDetail") > 0)
      levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
    if (dict.countOf("maxCreateDate") > 0)
      maxCreateDate = new Date(dict.getTime2("maxCreateDate", 0));
    if (dict.countOf("maxMpaaRating") > 0)
      maxMpaaRating = ParentalRating.fromString(dict.getString("maxMpaaRating", 0));
    if (dict.countOf("maxStartTime") > 0)
      maxStartTime = new Date(dict.getTime2("maxStartTime", 0));
    if (dict.countOf("maxTvRating") > 0)
      maxTvRating = TvRating.fromString(dict.getString("maxTvRating", 0));
    if (dict.countOf("maxUpdateDate") > 0)
      maxUpdateDate = new Date(dict.getTime2("maxUpdateDate", 0));
    if (dict.countOf("mergeOverridingContent") > 0)
      mergeOverridingContent = dict.getBoolean("mergeOverridingContent", 0);
    if (dict.countOf("mimeSubtype") > 0)
      mimeSubtype = dict.getString("mimeSubtype", 0);
    if (dict.countOf("mimeTopLevelType") > 0)
      mimeTopLevelType = dict.getString("mimeTopLevelType", 0);
    if (dict.countOf("minCreateDate") > 0)
      minCreateDate = new Date(dict.getTime2("minCreateDate", 0));
    if (dict.countOf("minEndTime") > 0)
      minEndTime = new Date(dict.getTime2("minEndTime", 0));
    if (dict.countOf("minUpdateDate") > 0)
      minUpdateDate = new Date(dict.getTime2("minUpdateDate", 0));
    if (dict.countOf("movieYear") > 0)
      movieYear = dict.getInt("movieYear", 0);
    if (dict.countOf("namespace") > 0)
      namespace = ServerType.fromString(dict.getString("namespace", 0));
    i = dict.countOf("notCategoryId");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        notCategoryId.add(dict.getString("notCategoryId", j));
    i = dict.countOf("note");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        note.add(dict.getString("note", j));
    i = dict.countOf("objectIdAndType");
    // Read with getLong, yet toJson writes these numbers inside quotes.
    if (i > 0)
      for (int j = 0; (i > j); j++)
        objectIdAndType.add(dict.getLong("objectIdAndType", j));
    if (dict.countOf("offset") > 0)
      offset = dict.getInt("offset", 0);
    if (dict.countOf("omitPgdImages") > 0)
      omitPgdImages = dict.getBoolean("omitPgdImages", 0);
    i = dict.countOf("orderBy");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        orderBy.add(dict.getString("orderBy", j));
    if (dict.countOf("originalAirYear") > 0)
      originalAirYear = dict.getInt("originalAirYear", 0);
    if (dict.countOf("partnerCollectionId") > 0)
      partnerCollectionId = dict.getString("partnerCollectionId", 0);
    if (dict.countOf("partnerContentId") > 0)
      partnerContentId = dict.getString("partnerContentId", 0);
    if (dict.countOf("partnerId") > 0)
      partnerId = dict.getString("partnerId", 0);
    if (dict.countOf("resolveCount") > 0)
      resolveCount = dict.getInt("resolveCount", 0);
    if (dict.countOf("resolveLevelOfDetail") > 0)
      resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0));
    if (dict.countOf("resolveOffset") > 0)
      resolveOffset = dict.getInt("resolveOffset", 0);
    i = dict.countOf("responseTemplate");
    if (i > 0)
      for (int j = 0; (i > j); j++)
        responseTemplate.add((ResponseTemplate)JsonModel.fromDict(dict.getDict("responseTemplate", j), 11));
    if (dict.countOf("searchable") > 0)
      searchable = dict.getBoolean("searchable", 0);
    if (dict.countOf("seasonNumber") > 0)
      seasonNumber = dict.getInt("seasonNumber", 0);
    if (dict.countOf("shortTitle") > 0)
      shortTitle = dict.getString("shortTitle", 0);
    if (dict.countOf("snapshotVersion") > 0)
      snapshotVersion = dict.getString("snapshotVersion", 0);
    if (dict.countOf("strippedDescriptionPrefix") > 0)
      strippedDescriptionPrefix = dict.getString("strippedDescriptionPrefix", 0);
    if (dict.countOf("strippedSubtitlePrefix") > 0)
      strippedSubtitlePrefix = dict.getString("strippedSubtitlePrefix", 0);
    if (dict.countOf("strippedTitlePrefix") > 0)
      strippedTitlePrefix = dict.getString("strippedTitlePrefix", 0);
    if (dict.countOf("subtitle") > 0)
      subtitle = dict.getString("subtitle", 0);
    if (dict.countOf("subtitleBooleanKeyword") > 0)
      subtitleBooleanKeyword = dict.getString("subtitleBooleanKeyword", 0);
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
    if (dict.countOf("unreceivedChannelsOnly") > 0)
      unreceivedChannelsOnly = dict.getBoolean("unreceivedChannelsOnly", 0);
    if (dict.countOf("url") > 0)
      url = dict.getString("url", 0);
    // The last key read matches the last key toJson writes, so the two methods cover the same set
    // of keys in the same order.
    if (dict.countOf("useAnchorOperation") > 0)
      useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
  }

  // Serialises every set field; booleans are written as quoted strings
  @Override
  String toJson() {
    // The buffer opens with the type key, so the object is never empty, and every later field can
    // add its leading comma without tracking whether it comes first.
    StringBuilder jsonBuffer = new StringBuilder();
    jsonBuffer.append("{\"type\":\"" + getType() + "\"");
    // Reused as the size of each list before its block. The starting 0 is always overwritten
    // before it is read.
    int i = 0;
    // Scalar pattern: a non-null value adds a comma, the quoted key and the value. For example,
    // accountId "a1" appends ,"accountId":"a1".
    if (accountId != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"accountId\":\"").append(accountId).append('"');
    }
    if (accountPartnerId != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"accountPartnerId\":\"").append(accountPartnerId).append('"');
    }
    if (advancedKeyword != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"advancedKeyword\":\"").append(advancedKeyword).append('"');
    }
    if (bestBetsOnly != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"bestBetsOnly\":\"").append(bestBetsOnly).append('"');
    }
    if (bodyId != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"bodyId\":\"").append(bodyId).append('"');
    }
    // List pattern: an empty list writes nothing. Otherwise the key and an opening bracket are
    // written, and each element follows in list order.
    i = categoryId.size();
    if (i > 0) {
      jsonBuffer.append(",\"categoryId\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        // The first flag puts a comma before every element except the first, so categoryId
        // ["x","y"] becomes ,"categoryId":["x","y"].
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(categoryId.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    i = collectionId.size();
    if (i > 0) {
      jsonBuffer.append(",\"collectionId\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(collectionId.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    i = collectionType.size();
    if (i > 0) {
      jsonBuffer.append(",\"collectionType\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        // Enum elements are appended through their toString between quotes, the same form populate
        // parses with fromName.
        jsonBuffer.append('"').append(collectionType.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    i = contentId.size();
    if (i > 0) {
      jsonBuffer.append(",\"contentId\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(contentId.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (correlatedCollectionId != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"correlatedCollectionId\":\"").append(correlatedCollectionId).append('"');
    }
    if (count != null) {
      jsonBuffer.append(",");
      // No quotes around Integer values, so the JSON carries a number here, unlike the Boolean
      // fields.
      jsonBuffer.append("\"count\":").append(count);
    }
    i = credit.size();
    if (i > 0) {
      jsonBuffer.append(",\"credit\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        // A nested model is written with its own toJson with no surrounding quotes, so the array
        // holds objects, not strings.
        jsonBuffer.append(credit.get(j).toJson());
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (creditKeyword != null) {
      jsonBuffer.append(",");
      // The free-text search fields go through escapeJson before they are wrapped in quotes.
      jsonBuffer.append("\"creditKeyword\":\"").append(escapeJson(creditKeyword)).append('"');
    }
    if (creditKeywordRole != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"creditKeywordRole\":\"").append(creditKeywordRole).append('"');
    }
    if (descriptionBooleanKeyword != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"descriptionBooleanKeyword\":\"").append(escapeJson(descriptionBooleanKeyword)).append('"');
    }
    if (descriptionKeyword != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"descriptionKeyword\":\"").append(escapeJson(descriptionKeyword)).append('"');
    }
    if (descriptionLanguage != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"descriptionLanguage\":\"").append(escapeJson(descriptionLanguage)).append('"');
    }
    if (descriptionPrefix != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"descriptionPrefix\":\"").append(escapeJson(descriptionPrefix)).append('"');
    }
    i = deviceType.size();
    if (i > 0) {
      jsonBuffer.append(",\"deviceType\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(deviceType.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (episodeNum != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"episodeNum\":").append(episodeNum);
    }
    if (episodic != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"episodic\":\"").append(episodic).append('"');
    }
    i = excludeCollectionId.size();
    if (i > 0) {
      jsonBuffer.append(",\"excludeCollectionId\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(excludeCollectionId.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    i = excludeContentId.size();
    if (i > 0) {
      jsonBuffer.append(",\"excludeContentId\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(excludeContentId.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    i = excludeObjectIdAndType.size();
    if (i > 0) {
      jsonBuffer.append(",\"excludeObjectIdAndType\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        // The Long is appended inside quotes, producing a JSON string for each id.
        jsonBuffer.append('"').append(excludeObjectIdAndType.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    i = excludePartnerId.size();
    if (i > 0) {
      jsonBuffer.append(",\"excludePartnerId\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(excludePartnerId.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (fallbackImageObjectType != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"fallbackImageObjectType\":\"").append(fallbackImageObjectType).append('"');
    }
    if (filterUnavailableContent != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"filterUnavailableContent\":\"").append(filterUnavailableContent).append('"');
    }
    if (flattenGroups != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
    }
    if (format != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"format\":\"").append(format).append('"');
    }
    i = groupBy.size();
    if (i > 0) {
      jsonBuffer.append(",\"groupBy\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        // groupBy, note and orderBy are the lists whose elements pass through escapeJson.
        jsonBuffer.append('"').append(escapeJson(groupBy.get(j))).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (hasCorrelatedCollections != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"hasCorrelatedCollections\":\"").append(hasCorrelatedCollections).append('"');
    }
    if (hasImages != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"hasImages\":\"").append(hasImages).append('"');
    }
    if (hdtv != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"hdtv\":\"").append(hdtv).append('"');
    }
    if (idSetSource != null) {
      jsonBuffer.append(",");
      // Inlined as a nested object, with no quotes around it.
      jsonBuffer.append("\"idSetSource\":").append(idSetSource.toJson());
    }
    i = imageRuleset.size();
    if (i > 0) {
      jsonBuffer.append(",\"imageRuleset\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append(imageRuleset.get(j).toJson());
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (includeAdult != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeAdult\":\"").append(includeAdult).append('"');
    }
    if (includeBroadband != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeBroadband\":\"").append(includeBroadband).append('"');
    }
    if (includeBroadcast != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeBroadcast\":\"").append(includeBroadcast).append('"');
    }
    if (includeCreditsInKeywordSearch != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeCreditsInKeywordSearch\":\"").append(includeCreditsInKeywordSearch).append('"');
    }
    if (includeFree != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeFree\":\"").append(includeFree).append('"');
    }
    if (includeIpVod != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeIpVod\":\"").append(includeIpVod).append('"');
    }
    if (includeOverridingCollections != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeOverridingCollections\":\"").append(includeOverridingCollections).append('"');
    }
    if (includeOverridingContent != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeOverridingContent\":\"").append(includeOverridingContent).append('"');
    }
    if (includePaid != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includePaid\":\"").append(includePaid).append('"');
    }
    if (includeVod != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"includeVod\":\"").append(includeVod).append('"');
    }
    if (keyword != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"keyword\":\"").append(escapeJson(keyword)).append('"');
    }
    if (levelOfDetail != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
    }
    if (maxCreateDate != null) {
      jsonBuffer.append(",");
      // Every Date field is formatted with DateUtils.formatDateTime and placed in quotes.
      jsonBuffer.append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(maxCreateDate)).append('"');
    }
    if (maxMpaaRating != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"maxMpaaRating\":\"").append(maxMpaaRating).append('"');
    }
    if (maxStartTime != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"maxStartTime\":\"").append(DateUtils.formatDateTime(maxStartTime)).append('"');
    }
    if (maxTvRating != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"maxTvRating\":\"").append(maxTvRating).append('"');
    }
    if (maxUpdateDate != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('"');
    }
    if (mergeOverridingContent != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"mergeOverridingContent\":\"").append(mergeOverridingContent).append('"');
    }
    if (mimeSubtype != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"mimeSubtype\":\"").append(escapeJson(mimeSubtype)).append('"');
    }
    if (mimeTopLevelType != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"mimeTopLevelType\":\"").append(escapeJson(mimeTopLevelType)).append('"');
    }
    if (minCreateDate != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(minCreateDate)).append('"');
    }
    if (minEndTime != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"minEndTime\":\"").append(DateUtils.formatDateTime(minEndTime)).append('"');
    }
    if (minUpdateDate != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(minUpdateDate)).append('"');
    }
    if (movieYear != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"movieYear\":").append(movieYear);
    }
    if (namespace != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"namespace\":\"").append(namespace).append('"');
    }
    i = notCategoryId.size();
    if (i > 0) {
      jsonBuffer.append(",\"notCategoryId\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(notCategoryId.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    i = note.size();
    if (i > 0) {
      jsonBuffer.append(",\"note\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(escapeJson(note.get(j))).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    i = objectIdAndType.size();
    if (i > 0) {
      jsonBuffer.append(",\"objectIdAndType\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(objectIdAndType.get(j)).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (offset != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"offset\":").append(offset);
    }
    if (omitPgdImages != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"omitPgdImages\":\"").append(omitPgdImages).append('"');
    }
    i = orderBy.size();
    if (i > 0) {
      jsonBuffer.append(",\"orderBy\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append('"').append(escapeJson(orderBy.get(j))).append('"');
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (originalAirYear != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"originalAirYear\":").append(originalAirYear);
    }
    if (partnerCollectionId != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"partnerCollectionId\":\"").append(escapeJson(partnerCollectionId)).append('"');
    }
    if (partnerContentId != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"partnerContentId\":\"").append(escapeJson(partnerContentId)).append('"');
    }
    if (partnerId != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"partnerId\":\"").append(partnerId).append('"');
    }
    if (resolveCount != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"resolveCount\":").append(resolveCount);
    }
    if (resolveLevelOfDetail != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('"');
    }
    if (resolveOffset != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"resolveOffset\":").append(resolveOffset);
    }
    i = responseTemplate.size();
    if (i > 0) {
      jsonBuffer.append(",\"responseTemplate\":[");
      boolean first = true;
      for (int j = 0; (i > j); j++) {
        if (!first) {
          jsonBuffer.append(",");
        }
        jsonBuffer.append(responseTemplate.get(j).toJson());
        first = false;
      }
      jsonBuffer.append("]");
    }
    if (searchable != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"searchable\":\"").append(searchable).append('"');
    }
    if (seasonNumber != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"seasonNumber\":").append(seasonNumber);
    }
    if (shortTitle != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"shortTitle\":\"").append(escapeJson(shortTitle)).append('"');
    }
    if (snapshotVersion != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
    }
    if (strippedDescriptionPrefix != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"strippedDescriptionPrefix\":\"").append(escapeJson(strippedDescriptionPrefix)).append('"');
    }
    if (strippedSubtitlePrefix != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"strippedSubtitlePrefix\":\"").append(escapeJson(strippedSubtitlePrefix)).append('"');
    }
    if (strippedTitlePrefix != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"strippedTitlePrefix\":\"").append(escapeJson(strippedTitlePrefix)).append('"');
    }
    if (subtitle != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"subtitle\":\"").append(escapeJson(subtitle)).append('"');
    }
    if (subtitleBooleanKeyword != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"subtitleBooleanKeyword\":\"").append(escapeJson(subtitleBooleanKeyword)).append('"');
    }
    if (subtitleKeyword != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"subtitleKeyword\":\"").append(escapeJson(subtitleKeyword)).append('"');
    }
    if (subtitlePrefix != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"subtitlePrefix\":\"").append(escapeJson(subtitlePrefix)).append('"');
    }
    if (title != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"title\":\"").append(escapeJson(title)).append('"');
    }
    if (titleKeyword != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"titleKeyword\":\"").append(escapeJson(titleKeyword)).append('"');
    }
    if (titlePrefix != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"titlePrefix\":\"").append(escapeJson(titlePrefix)).append('"');
    }
    if (unreceivedChannelsOnly != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"unreceivedChannelsOnly\":\"").append(unreceivedChannelsOnly).append('"');
    }
    if (url != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"url\":\"").append(escapeJson(url)).append('"');
    }
    if (useAnchorOperation != null) {
      jsonBuffer.append(",");
      jsonBuffer.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
    }
    // Closes the object that was opened together with the type key. Every block above appends only
    // inside it.
    jsonBuffer.append("}");
    return jsonBuffer.toString();
  }

  /**
   * Returns the fixed name "contentSearch" and no field values, so logging a request shows only
   * its kind. Use toJson for the contents.
   */
  @Override
  public String toString() {
    return "contentSearch";
  }
}
