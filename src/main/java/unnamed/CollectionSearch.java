/*
 * Holds the criteria of a collection search request and converts them between a Dict and a JSON
 * string built by hand. Callers can fill it through the few public setters and add methods, or
 * through populate, which reads each known key from a Dict. Both routes write the same fields, and
 * list fields keep entries from both. toJson walks the fields in a fixed order and writes a JSON
 * object: the type member first, then each non-null scalar and each non-empty list. Nested values
 * are built from sub-dictionaries by JsonModel.fromDict and written back through their own toJson;
 * these are credits, lineups, image rulesets, response templates, the tag and idSetSource.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * populate and toJson have no access modifier, so only code in the unnamed package can call them
 * directly. The public setters and add methods are the way other packages build a search.
 */
public class CollectionSearch extends JsonModel {
   /**
    * Every scalar field has a reference type, so null means unset. toJson skips each null scalar,
    * and populate only overwrites a scalar when the dict has its key.
    */
   private String accountId;
   private String accountPartnerId;
   private Boolean advancedKeyword;
   private String bodyId;
   /**
    * Each list field starts as an empty ArrayList and is never reassigned in this class, so toJson
    * can call size on it without a null check. populate and the add methods only ever append to
    * it.
    */
   private ArrayList<String> categoryIds = new ArrayList<String>();
   private ArrayList<String> collectionIds = new ArrayList<String>();
   private ArrayList<CollectionType> collectionTypes = new ArrayList<CollectionType>();
   private ArrayList<String> contentIds = new ArrayList<String>();
   private String correlatedCollectionId;
   /**
    * Read with getInt and written as a bare JSON number. The Boolean fields, by contrast, are
    * written inside quotes.
    */
   private Integer count;
   private ArrayList<Credit> credits = new ArrayList<Credit>();
   private String creditKeyword;
   private CreditType creditKeywordRole;
   private String descriptionKeyword;
   private String descriptionLanguage;
   private String descriptionPrefix;
   private ArrayList<ClientDeviceType> deviceTypes = new ArrayList<ClientDeviceType>();
   private Integer episodeNum;
   private Boolean episodic;
   private ArrayList<String> excludeCollectionIds = new ArrayList<String>();
   private ArrayList<String> excludeContentIds = new ArrayList<String>();
   /**
    * Holds Long values read with getLong. toJson writes each one between quote characters, so they
    * appear in the output as JSON strings rather than numbers.
    */
   private ArrayList<Long> excludeObjectIdsAndTypes = new ArrayList<Long>();
   private ArrayList<String> excludePartnerIds = new ArrayList<String>();
   private ItemAttribute fallbackImageObjectType;
   private Boolean filterUnavailable;
   private Boolean flattenGroups;
   private ResponseFormat format;
   private ArrayList<String> groupBys = new ArrayList<String>();
   private Boolean hasCorrelatedCollections;
   private Boolean hasImages;
   private Boolean hasLiveOffers;
   private Boolean hdtv;
   /**
    * Declared as the base JsonModel type, so any model that JsonModel.fromDict builds is accepted
    * here. It is serialized through its own toJson.
    */
   private JsonModel idSetSource;
   private ArrayList<ImageRuleset> imageRulesets = new ArrayList<ImageRuleset>();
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
   private Boolean isAdult;
   private String keyword;
   private DetailLevel levelOfDetail;
   private ArrayList<Lineup> lineups = new ArrayList<Lineup>();
   private Boolean mergeOverridingCollections;
   private String mimeSubtype;
   private String mimeTopLevelType;
   /**
    * Each Date field is read by wrapping the value from getTime2 in a new Date. It is written back
    * inside quotes after DateUtils.formatDateTime.
    */
   private Date maxCreateDate;
   private ParentalRating maxMpaaRating;
   private Date maxStartTime;
   private Integer maxStartTimeOffset;
   private String maxStrippedTitle;
   private Integer maxThumbs;
   private TvRating maxTvRating;
   private Date maxUpdateDate;
   private Date minCreateDate;
   private Date minEndTime;
   private Integer minEndTimeOffset;
   private String minStrippedTitle;
   private SpeedMultiplier minStarRating;
   private Integer minThumbs;
   private Date minUpdateDate;
   private Integer movieYear;
   private ServerType namespace;
   private ArrayList<String> notCategoryIds = new ArrayList<String>();
   private ArrayList<String> notes = new ArrayList<String>();
   private ArrayList<Long> objectIdsAndTypes = new ArrayList<Long>();
   private ArrayList<String> orCategoryIds = new ArrayList<String>();
   private ArrayList<String> orderBys = new ArrayList<String>();
   private Integer offset;
   private Boolean omitPgdImages;
   private String partnerCollectionId;
   private String partnerContentId;
   private String partnerId;
   private String primaryCategoryId;
   private Integer resolveCount;
   private DetailLevel resolveLevelOfDetail;
   private Integer resolveOffset;
   private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();
   private Boolean searchable;
   private Integer seasonNumber;
   private String shortTitle;
   private String snapshotVersion;
   private String strippedTitlePrefix;
   private String subtitle;
   private String subtitleKeyword;
   private String subtitlePrefix;
   private Boolean suggestionsOnly;
   private Tag tag;
   private String title;
   private String titleBooleanKeyword;
   private String titleKeyword;
   private String titlePrefix;
   private Boolean unreceivedChannelsOnly;
   private String url;
   private Boolean useAnchorOperation;
   private Boolean useLineup;

   /**
    * Passes the literal type name to the JsonModel constructor. toString returns the same literal.
    */
   public CollectionSearch() {
      super("collectionSearch");
   }

   /**
    * Replaces any stored value, including one set earlier by populate. Passing null makes toJson
    * leave bodyId out again.
    */
   public void setBodyId(String id) {
      bodyId = id;
   }

   /**
    * Appends without checking for duplicates, so adding the same id twice writes it twice in the
    * collectionId array. Entries keep insertion order, ahead of any that a later populate call
    * appends.
    */
   public void addCollectionId(String id) {
      collectionIds.add(id);
   }

   /**
    * A null count removes the key from the JSON. Any other value, including zero or a negative
    * number, is written unchanged as a bare number.
    */
   public void setCount(Integer c) {
      count = c;
   }

   /**
    * The credit is kept by reference and serialized only when toJson runs, by calling its own
    * toJson. A null credit therefore makes toJson throw a NullPointerException.
    */
   public void addCredit(Credit credit) {
      credits.add(credit);
   }

   /**
    * Boolean.FALSE is written as the quoted text false, while null leaves the key out entirely, so
    * the two produce different JSON.
    */
   public void setFilterUnavailable(Boolean f) {
      filterUnavailable = f;
   }

   /**
    * Like addCredit, the ruleset is serialized through its own toJson when toJson runs, so it has
    * to be non-null by then.
    */
   public void addImageRuleset(ImageRuleset ruleset) {
      imageRulesets.add(ruleset);
   }

   /**
    * Written as the enum's toString form inside quotes. populate sets the same field from the
    * levelOfDetail key through DetailLevel.fromLabel.
    */
   public void setLevelOfDetail(DetailLevel level) {
      levelOfDetail = level;
   }

   /**
    * Appends to the same list that populate fills from lineup keys. Lineups added before populate
    * runs therefore come first in the output array.
    */
   public void addLineup(Lineup lineup) {
      lineups.add(lineup);
   }

   /**
    * The date is formatted later by DateUtils.formatDateTime. populate overwrites it only when the
    * dict has a minEndTime key.
    */
   public void setMinEndTime(Date e) {
      minEndTime = e;
   }

   /**
    * Each note goes through escapeJson before it is quoted in toJson, unlike id lists such as
    * collectionId, which are quoted as they are.
    */
   public void addNote(String note) {
      notes.add(note);
   }

   /**
    * Order is kept: entries are written in insertion order, and populate appends dict entries
    * after any that were added here.
    */
   public void addOrderBy(String orderBy) {
      orderBys.add(orderBy);
   }

   /**
    * The template is stored by reference and serialized through its own toJson, so later changes
    * to it still show up in this object's output.
    */
   public void addResponseTemplate(ResponseTemplate template) {
      responseTemplates.add(template);
   }


   // Fills in every field whose key is present in the dictionary.
   @Override
   void populate(Dict dict) {
      {
         // Each block scopes its own n, so the same name is reused for every key. countOf gives
         // the number of values under the key, and zero leaves the field as it was rather than
         // clearing it.
         int n = dict.countOf("accountId");
         if (n > 0) {
            // Single-valued fields read only index 0. If the key appears three times, the second
            // and third values are ignored.
            accountId = dict.getString("accountId", 0);
         }
      }
      {
         int n = dict.countOf("accountPartnerId");
         if (n > 0) {
            accountPartnerId = dict.getString("accountPartnerId", 0);
         }
      }
      {
         int n = dict.countOf("advancedKeyword");
         if (n > 0) {
            // getBoolean's result is boxed into the Boolean field. Once set, the key is written by
            // toJson even when the value is false.
            advancedKeyword = dict.getBoolean("advancedKeyword", 0);
         }
      }
      {
         int n = dict.countOf("bodyId");
         if (n > 0) {
            bodyId = dict.getString("bodyId", 0);
         }
      }
      {
         // List keys are singular while the fields are plural. Every categoryId value is appended
         // in index order: with categoryIds already holding a and the dict giving b then c, the
         // list becomes a, b, c.
         int n = dict.countOf("categoryId");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               categoryIds.add(dict.getString("categoryId", i));
            }
         }
      }
      {
         int n = dict.countOf("collectionId");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Appends after any ids added through addCollectionId, so calling populate twice
               // with the same dict doubles every entry.
               collectionIds.add(dict.getString("collectionId", i));
            }
         }
      }
      {
         int n = dict.countOf("collectionType");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Each name is converted through CollectionType.fromName before it is stored, so
               // the list holds enum values rather than the raw strings.
               collectionTypes.add(CollectionType.fromName(dict.getString("collectionType", i)));
            }
         }
      }
      {
         int n = dict.countOf("contentId");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               contentIds.add(dict.getString("contentId", i));
            }
         }
      }
      {
         int n = dict.countOf("correlatedCollectionId");
         if (n > 0) {
            correlatedCollectionId = dict.getString("correlatedCollectionId", 0);
         }
      }
      {
         int n = dict.countOf("count");
         if (n > 0) {
            // Overwrites any count set through setCount, because populate runs its blocks whenever
            // the key is present, regardless of earlier calls.
            count = dict.getInt("count", 0);
         }
      }
      {
         int n = dict.countOf("credit");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Each credit sub-dictionary becomes a model through JsonModel.fromDict with the
               // argument 11 and is then cast to Credit. If the built model has another type, the
               // cast throws ClassCastException and populate stops partway, with the earlier
               // fields already set.
               credits.add((Credit) JsonModel.fromDict(dict.getDict("credit", i), 11));
            }
         }
      }
      {
         int n = dict.countOf("creditKeyword");
         if (n > 0) {
            creditKeyword = dict.getString("creditKeyword", 0);
         }
      }
      {
         int n = dict.countOf("creditKeywordRole");
         if (n > 0) {
            // Converted through CreditType.fromName, the same kind of name lookup that
            // collectionType and deviceType use.
            creditKeywordRole = CreditType.fromName(dict.getString("creditKeywordRole", 0));
         }
      }
      {
         int n = dict.countOf("descriptionKeyword");
         if (n > 0) {
            descriptionKeyword = dict.getString("descriptionKeyword", 0);
         }
      }
      {
         int n = dict.countOf("descriptionLanguage");
         if (n > 0) {
            descriptionLanguage = dict.getString("descriptionLanguage", 0);
         }
      }
      {
         int n = dict.countOf("descriptionPrefix");
         if (n > 0) {
            descriptionPrefix = dict.getString("descriptionPrefix", 0);
         }
      }
      {
         int n = dict.countOf("deviceType");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Each device type name is converted through ClientDeviceType.fromName and appended
               // in index order.
               deviceTypes.add(ClientDeviceType.fromName(dict.getString("deviceType", i)));
            }
         }
      }
      {
         int n = dict.countOf("episodeNum");
         if (n > 0) {
            // Read with getInt. In toJson it is one of the fields written as a bare number.
            episodeNum = dict.getInt("episodeNum", 0);
         }
      }
      {
         int n = dict.countOf("episodic");
         if (n > 0) {
            episodic = dict.getBoolean("episodic", 0);
         }
      }
      {
         int n = dict.countOf("excludeCollectionId");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               excludeCollectionIds.add(dict.getString("excludeCollectionId", i));
            }
         }
      }
      {
         int n = dict.countOf("excludeContentId");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               excludeContentIds.add(dict.getString("excludeContentId", i));
            }
         }
      }
      {
         int n = dict.countOf("excludeObjectIdAndType");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Read with getLong, so each element is a Long; toJson later writes each of them
               // between quotes.
               excludeObjectIdsAndTypes.add(dict.getLong("excludeObjectIdAndType", i));
            }
         }
      }
      {
         int n = dict.countOf("excludePartnerId");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               excludePartnerIds.add(dict.getString("excludePartnerId", i));
            }
         }
      }
      {
         int n = dict.countOf("fallbackImageObjectType");
         if (n > 0) {
            // Uses ItemAttribute.fromWireName, a different lookup from the fromName and fromString
            // that the other enum-like fields use.
            fallbackImageObjectType = ItemAttribute.fromWireName(dict.getString("fallbackImageObjectType", 0));
         }
      }
      {
         int n = dict.countOf("filterUnavailable");
         if (n > 0) {
            filterUnavailable = dict.getBoolean("filterUnavailable", 0);
         }
      }
      {
         int n = dict.countOf("flattenGroups");
         if (n > 0) {
            flattenGroups = dict.getBoolean("flattenGroups", 0);
         }
      }
      {
         int n = dict.countOf("format");
         if (n > 0) {
            // ResponseFormat.fromString converts the text. toJson writes the value back through
            // its toString form.
            format = ResponseFormat.fromString(dict.getString("format", 0));
         }
      }
      {
         int n = dict.countOf("groupBy");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // groupBy entries are one of the list fields that toJson passes through escapeJson.
               groupBys.add(dict.getString("groupBy", i));
            }
         }
      }
      {
         int n = dict.countOf("hasCorrelatedCollections");
         if (n > 0) {
            hasCorrelatedCollections = dict.getBoolean("hasCorrelatedCollections", 0);
         }
      }
      {
         int n = dict.countOf("hasImages");
         if (n > 0) {
            hasImages = dict.getBoolean("hasImages", 0);
         }
      }
      {
         int n = dict.countOf("hasLiveOffers");
         if (n > 0) {
            hasLiveOffers = dict.getBoolean("hasLiveOffers", 0);
         }
      }
      {
         int n = dict.countOf("hdtv");
         if (n > 0) {
            hdtv = dict.getBoolean("hdtv", 0);
         }
      }
      {
         int n = dict.countOf("idSetSource");
         if (n > 0) {
            // Cast only to JsonModel, so whatever model type the sub-dictionary produces is kept
            // without a narrower check.
            idSetSource = (JsonModel) JsonModel.fromDict(dict.getDict("idSetSource", 0), 11);
         }
      }
      {
         int n = dict.countOf("imageRuleset");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Same conversion as credit: JsonModel.fromDict with 11, then a cast, this time to
               // ImageRuleset.
               imageRulesets.add((ImageRuleset) JsonModel.fromDict(dict.getDict("imageRuleset", i), 11));
            }
         }
      }
      {
         int n = dict.countOf("includeAdult");
         if (n > 0) {
            includeAdult = dict.getBoolean("includeAdult", 0);
         }
      }
      {
         int n = dict.countOf("includeBroadband");
         if (n > 0) {
            includeBroadband = dict.getBoolean("includeBroadband", 0);
         }
      }
      {
         int n = dict.countOf("includeBroadcast");
         if (n > 0) {
            includeBroadcast = dict.getBoolean("includeBroadcast", 0);
         }
      }
      {
         int n = dict.countOf("includeCreditsInKeywordSearch");
         if (n > 0) {
            includeCreditsInKeywordSearch = dict.getBoolean("includeCreditsInKeywordSearch", 0);
         }
      }
      {
         int n = dict.countOf("includeFree");
         if (n > 0) {
            includeFree = dict.getBoolean("includeFree", 0);
         }
      }
      {
         int n = dict.countOf("includeIpVod");
         if (n > 0) {
            includeIpVod = dict.getBoolean("includeIpVod", 0);
         }
      }
      {
         int n = dict.countOf("includeOverridingCollections");
         if (n > 0) {
            includeOverridingCollections = dict.getBoolean("includeOverridingCollections", 0);
         }
      }
      {
         int n = dict.countOf("includeOverridingContent");
         if (n > 0) {
            includeOverridingContent = dict.getBoolean("includeOverridingContent", 0);
         }
      }
      {
         int n = dict.countOf("includePaid");
         if (n > 0) {
            includePaid = dict.getBoolean("includePaid", 0);
         }
      }
      {
         int n = dict.countOf("includeVod");
         if (n > 0) {
            includeVod = dict.getBoolean("includeVod", 0);
         }
      }
      {
         int n = dict.countOf("isAdult");
         if (n > 0) {
            isAdult = dict.getBoolean("isAdult", 0);
         }
      }
      {
         int n = dict.countOf("keyword");
         if (n > 0) {
            keyword = dict.getString("keyword", 0);
         }
      }
      {
         int n = dict.countOf("levelOfDetail");
         if (n > 0) {
            // DetailLevel.fromLabel is also used for resolveLevelOfDetail below, so both fields
            // accept the same labels.
            levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
         }
      }
      {
         int n = dict.countOf("lineup");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Lineup sub-dictionaries are built into models and appended after any lineups
               // added through addLineup.
               lineups.add((Lineup) JsonModel.fromDict(dict.getDict("lineup", i), 11));
            }
         }
      }
      {
         int n = dict.countOf("maxCreateDate");
         if (n > 0) {
            // The value that getTime2 returns is wrapped in a new Date. Every Date field in this
            // method uses the same conversion.
            maxCreateDate = new Date(dict.getTime2("maxCreateDate", 0));
         }
      }
      {
         int n = dict.countOf("maxMpaaRating");
         if (n > 0) {
            // ParentalRating.fromString converts the text. The field is written back in toJson
            // through its toString form inside quotes.
            maxMpaaRating = ParentalRating.fromString(dict.getString("maxMpaaRating", 0));
         }
      }
      {
         int n = dict.countOf("maxStartTime");
         if (n > 0) {
            maxStartTime = new Date(dict.getTime2("maxStartTime", 0));
         }
      }
      {
         int n = dict.countOf("maxStartTimeOffset");
         if (n > 0) {
            // An int offset stored as an Integer. toJson writes it as a bare number next to the
            // Date field maxStartTime.
            maxStartTimeOffset = dict.getInt("maxStartTimeOffset", 0);
         }
      }
      {
         int n = dict.countOf("maxStrippedTitle");
         if (n > 0) {
            maxStrippedTitle = dict.getString("maxStrippedTitle", 0);
         }
      }
      {
         int n = dict.countOf("maxThumbs");
         if (n > 0) {
            maxThumbs = dict.getInt("maxThumbs", 0);
         }
      }
      {
         int n = dict.countOf("maxTvRating");
         if (n > 0) {
            // TvRating.fromString converts the text, in the same way maxMpaaRating uses
            // ParentalRating.
            maxTvRating = TvRating.fromString(dict.getString("maxTvRating", 0));
         }
      }
      {
         int n = dict.countOf("maxUpdateDate");
         if (n > 0) {
            maxUpdateDate = new Date(dict.getTime2("maxUpdateDate", 0));
         }
      }
      {
         int n = dict.countOf("mergeOverridingCollections");
         if (n > 0) {
            mergeOverridingCollections = dict.getBoolean("mergeOverridingCollections", 0);
         }
      }
      {
         int n = dict.countOf("mimeSubtype");
         if (n > 0) {
            mimeSubtype = dict.getString("mimeSubtype", 0);
         }
      }
      {
         int n = dict.countOf("mimeTopLevelType");
         if (n > 0) {
            mimeTopLevelType = dict.getString("mimeTopLevelType", 0);
         }
      }
      {
         int n = dict.countOf("minCreateDate");
         if (n > 0) {
            minCreateDate = new Date(dict.getTime2("minCreateDate", 0));
         }
      }
      {
         int n = dict.countOf("minEndTime");
         if (n > 0) {
            minEndTime = new Date(dict.getTime2("minEndTime", 0));
         }
      }
      {
         int n = dict.countOf("minEndTimeOffset");
         if (n > 0) {
            minEndTimeOffset = dict.getInt("minEndTimeOffset", 0);
         }
      }
      {
         int n = dict.countOf("minStarRating");
         if (n > 0) {
            // Converted with SpeedMultiplier.fromName, which matches the field's declared type.
            minStarRating = SpeedMultiplier.fromName(dict.getString("minStarRating", 0));
         }
      }
      {
         int n = dict.countOf("minStrippedTitle");
         if (n > 0) {
            minStrippedTitle = dict.getString("minStrippedTitle", 0);
         }
      }
      {
         int n = dict.countOf("minThumbs");
         if (n > 0) {
            minThumbs = dict.getInt("minThumbs", 0);
         }
      }
      {
         int n = dict.countOf("minUpdateDate");
         if (n > 0) {
            minUpdateDate = new Date(dict.getTime2("minUpdateDate", 0));
         }
      }
      {
         int n = dict.countOf("movieYear");
         if (n > 0) {
            movieYear = dict.getInt("movieYear", 0);
         }
      }
      {
         int n = dict.countOf("namespace");
         // ServerType.fromString converts the first namespace value. Later occurrences are
         // ignored, as with every other scalar key.
         if (n > 0) {
            namespace = ServerType.fromString(dict.getString("namespace", 0));
         }
      }
      {
         int n = dict.countOf("notCategoryId");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               notCategoryIds.add(dict.getString("notCategoryId", i));
            }
         }
      }
      {
         int n = dict.countOf("note");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Notes read here are appended after any that were added through addNote.
               notes.add(dict.getString("note", i));
            }
         }
      }
      {
         int n = dict.countOf("objectIdAndType");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Read with getLong, as with excludeObjectIdAndType, and appended in index order.
               objectIdsAndTypes.add(dict.getLong("objectIdAndType", i));
            }
         }
      }
      {
         int n = dict.countOf("offset");
         if (n > 0) {
            offset = dict.getInt("offset", 0);
         }
      }
      {
         int n = dict.countOf("omitPgdImages");
         if (n > 0) {
            omitPgdImages = dict.getBoolean("omitPgdImages", 0);
         }
      }
      {
         int n = dict.countOf("orCategoryId");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               orCategoryIds.add(dict.getString("orCategoryId", i));
            }
         }
      }
      {
         int n = dict.countOf("orderBy");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Dict orderBy entries land after any that were added through addOrderBy, so both
               // sources keep their relative order.
               orderBys.add(dict.getString("orderBy", i));
            }
         }
      }
      {
         int n = dict.countOf("partnerCollectionId");
         if (n > 0) {
            partnerCollectionId = dict.getString("partnerCollectionId", 0);
         }
      }
      {
         int n = dict.countOf("partnerContentId");
         if (n > 0) {
            partnerContentId = dict.getString("partnerContentId", 0);
         }
      }
      {
         int n = dict.countOf("partnerId");
         if (n > 0) {
            partnerId = dict.getString("partnerId", 0);
         }
      }
      {
         int n = dict.countOf("primaryCategoryId");
         if (n > 0) {
            primaryCategoryId = dict.getString("primaryCategoryId", 0);
         }
      }
      {
         int n = dict.countOf("resolveCount");
         if (n > 0) {
            resolveCount = dict.getInt("resolveCount", 0);
         }
      }
      {
         int n = dict.countOf("resolveLevelOfDetail");
         if (n > 0) {
            // Uses the same DetailLevel.fromLabel lookup as levelOfDetail, but stores the result
            // in a separate field.
            resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0));
         }
      }
      {
         int n = dict.countOf("resolveOffset");
         if (n > 0) {
            resolveOffset = dict.getInt("resolveOffset", 0);
         }
      }
      {
         int n = dict.countOf("responseTemplate");
         if (n > 0) {
            for (int i = 0; i < n; ++i) {
               // Each template sub-dictionary is built by JsonModel.fromDict and cast to
               // ResponseTemplate. A different model type throws ClassCastException and stops
               // populate at this point.
               responseTemplates.add((ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate", i), 11));
            }
         }
      }
      {
         int n = dict.countOf("searchable");
         if (n > 0) {
            searchable = dict.getBoolean("searchable", 0);
         }
      }
      {
         int n = dict.countOf("seasonNumber");
         if (n > 0) {
            seasonNumber = dict.getInt("seasonNumber", 0);
         }
      }
      {
         int n = dict.countOf("shortTitle");
         if (n > 0) {
            shortTitle = dict.getString("shortTitle", 0);
         }
      }
      {
         int n = dict.countOf("snapshotVersion");
         if (n > 0) {
            snapshotVersion = dict.getString("snapshotVersion", 0);
         }
      }
      {
         int n = dict.countOf("strippedTitlePrefix");
         if (n > 0) {
            strippedTitlePrefix = dict.getString("strippedTitlePrefix", 0);
         }
      }
      {
         int n = dict.countOf("subtitle");
         if (n > 0) {
            subtitle = dict.getString("subtitle", 0);
         }
      }
      {
         int n = dict.countOf("subtitleKeyword");
         if (n > 0) {
            subtitleKeyword = dict.getString("subtitleKeyword", 0);
         }
      }
      {
         int n = dict.countOf("subtitlePrefix");
         if (n > 0) {
            subtitlePrefix = dict.getString("subtitlePrefix", 0);
         }
      }
      {
         int n = dict.countOf("suggestionsOnly");
         if (n > 0) {
            suggestionsOnly = dict.getBoolean("suggestionsOnly", 0);
         }
      }
      {
         int n = dict.countOf("tag");
         if (n > 0) {
            // Only the first tag sub-dictionary is read, as with the other single-valued fields.
            // It is cast to Tag.
            tag = (Tag) JsonModel.fromDict(dict.getDict("tag", 0), 11);
         }
      }
      {
         int n = dict.countOf("title");
         if (n > 0) {
            title = dict.getString("title", 0);
         }
      }
      {
         int n = dict.countOf("titleBooleanKeyword");
         if (n > 0) {
            titleBooleanKeyword = dict.getString("titleBooleanKeyword", 0);
         }
      }
      {
         int n = dict.countOf("titleKeyword");
         if (n > 0) {
            titleKeyword = dict.getString("titleKeyword", 0);
         }
      }
      {
         int n = dict.countOf("titlePrefix");
         if (n > 0) {
            titlePrefix = dict.getString("titlePrefix", 0);
         }
      }
      {
         int n = dict.countOf("unreceivedChannelsOnly");
         if (n > 0) {
            unreceivedChannelsOnly = dict.getBoolean("unreceivedChannelsOnly", 0);
         }
      }
      {
         int n = dict.countOf("url");
         if (n > 0) {
            url = dict.getString("url", 0);
         }
      }
      {
         int n = dict.countOf("useAnchorOperation");
         if (n > 0) {
            useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
         }
      }
      {
         int n = dict.countOf("useLineup");
         if (n > 0) {
            // This is the last key read. If an earlier conversion or cast throws, this field and
            // the other later ones keep their previous values.
            useLineup = dict.getBoolean("useLineup", 0);
         }
      }
   }

   // Writes only the fields that are set; free-text fields are escaped.
   @Override
   String toJson() {
      // Builds the whole text in one StringBuilder without a JSON library, so the order of the
      // blocks below is the order of the keys in the output.
      StringBuilder sb = new StringBuilder();
      sb.append("{");
      // The type member comes first and is always written, which lets every later member start
      // with a comma and never leaves a trailing one. With only count set to 5, the output is the
      // type member, then ,"count":5, then the closing brace.
      sb.append("\"type\":\"" + getType() + "\"");
      if (accountId != null) {
         sb.append(",");
         sb.append("\"accountId\":");
         sb.append('"').append(accountId).append('"');
      }
      if (accountPartnerId != null) {
         sb.append(",");
         sb.append("\"accountPartnerId\":");
         sb.append('"').append(accountPartnerId).append('"');
      }
      if (advancedKeyword != null) {
         sb.append(",");
         sb.append("\"advancedKeyword\":");
         // A Boolean is appended between quote characters, so true comes out as the JSON string
         // "true" rather than the literal true. Every Boolean field below follows this pattern.
         sb.append('"').append(advancedKeyword).append('"');
      }
      if (bodyId != null) {
         sb.append(",");
         sb.append("\"bodyId\":");
         sb.append('"').append(bodyId).append('"');
      }
      {
         // A list is written only when it has elements. An empty list and a list never filled
         // produce the same output, with no key at all.
         int size = categoryIds.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"categoryId\":");
            sb.append("[");
            // isFirst puts a comma before every element except the first. Three ids a, b and c
            // give the array ["a","b","c"].
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append('"').append(categoryIds.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = collectionIds.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"collectionId\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append('"').append(collectionIds.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = collectionTypes.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"collectionType\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // StringBuilder.append(Object) writes each enum value's toString result between
               // quotes.
               sb.append('"').append(collectionTypes.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = contentIds.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"contentId\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append('"').append(contentIds.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (correlatedCollectionId != null) {
         sb.append(",");
         sb.append("\"correlatedCollectionId\":");
         sb.append('"').append(correlatedCollectionId).append('"');
      }
      if (count != null) {
         sb.append(",");
         sb.append("\"count\":");
         // Integers are appended with no quotes, so they appear as JSON numbers; for example, 25
         // becomes "count":25.
         sb.append(count);
      }
      {
         int size = credits.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"credit\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // Each credit's own toJson output is inserted without surrounding quotes, so it
               // appears as a nested JSON value inside the array.
               sb.append(credits.get(i).toJson());
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (creditKeyword != null) {
         sb.append(",");
         sb.append("\"creditKeyword\":");
         // Unlike the id fields above, keyword text goes through escapeJson before it is placed
         // between the quotes.
         sb.append('"').append(escapeJson(creditKeyword)).append('"');
      }
      if (creditKeywordRole != null) {
         sb.append(",");
         sb.append("\"creditKeywordRole\":");
         sb.append('"').append(creditKeywordRole).append('"');
      }
      if (descriptionKeyword != null) {
         sb.append(",");
         sb.append("\"descriptionKeyword\":");
         sb.append('"').append(escapeJson(descriptionKeyword)).append('"');
      }
      if (descriptionLanguage != null) {
         sb.append(",");
         sb.append("\"descriptionLanguage\":");
         sb.append('"').append(escapeJson(descriptionLanguage)).append('"');
      }
      if (descriptionPrefix != null) {
         sb.append(",");
         sb.append("\"descriptionPrefix\":");
         sb.append('"').append(escapeJson(descriptionPrefix)).append('"');
      }
      {
         int size = deviceTypes.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"deviceType\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // Device types are written like collectionType, as quoted toString forms of the
               // enum values.
               sb.append('"').append(deviceTypes.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (episodeNum != null) {
         sb.append(",");
         sb.append("\"episodeNum\":");
         sb.append(episodeNum);
      }
      if (episodic != null) {
         sb.append(",");
         sb.append("\"episodic\":");
         sb.append('"').append(episodic).append('"');
      }
      {
         int size = excludeCollectionIds.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"excludeCollectionId\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append('"').append(excludeCollectionIds.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = excludeContentIds.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"excludeContentId\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append('"').append(excludeContentIds.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = excludeObjectIdsAndTypes.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"excludeObjectIdAndType\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // Each Long element is placed between quotes, so the array holds strings such as
               // "42" rather than numbers.
               sb.append('"').append(excludeObjectIdsAndTypes.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = excludePartnerIds.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"excludePartnerId\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append('"').append(excludePartnerIds.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (fallbackImageObjectType != null) {
         sb.append(",");
         sb.append("\"fallbackImageObjectType\":");
         sb.append('"').append(fallbackImageObjectType).append('"');
      }
      if (filterUnavailable != null) {
         sb.append(",");
         sb.append("\"filterUnavailable\":");
         sb.append('"').append(filterUnavailable).append('"');
      }
      if (flattenGroups != null) {
         sb.append(",");
         sb.append("\"flattenGroups\":");
         sb.append('"').append(flattenGroups).append('"');
      }
      if (format != null) {
         sb.append(",");
         sb.append("\"format\":");
         sb.append('"').append(format).append('"');
      }
      {
         int size = groupBys.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"groupBy\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // Each groupBy element is passed through escapeJson before quoting, like the note
               // and orderBy lists.
               sb.append('"').append(escapeJson(groupBys.get(i))).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (hasCorrelatedCollections != null) {
         sb.append(",");
         sb.append("\"hasCorrelatedCollections\":");
         sb.append('"').append(hasCorrelatedCollections).append('"');
      }
      if (hasImages != null) {
         sb.append(",");
         sb.append("\"hasImages\":");
         sb.append('"').append(hasImages).append('"');
      }
      if (hasLiveOffers != null) {
         sb.append(",");
         sb.append("\"hasLiveOffers\":");
         sb.append('"').append(hasLiveOffers).append('"');
      }
      if (hdtv != null) {
         sb.append(",");
         sb.append("\"hdtv\":");
         sb.append('"').append(hdtv).append('"');
      }
      if (idSetSource != null) {
         sb.append(",");
         sb.append("\"idSetSource\":");
         // idSetSource is written through its own toJson with no quotes around it, whatever
         // JsonModel subtype it holds.
         sb.append(idSetSource.toJson());
      }
      {
         int size = imageRulesets.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"imageRuleset\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // Image rulesets follow the same nested pattern as credits: a comma-separated
               // sequence of each element's toJson output.
               sb.append(imageRulesets.get(i).toJson());
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (includeAdult != null) {
         sb.append(",");
         sb.append("\"includeAdult\":");
         sb.append('"').append(includeAdult).append('"');
      }
      if (includeBroadband != null) {
         sb.append(",");
         sb.append("\"includeBroadband\":");
         sb.append('"').append(includeBroadband).append('"');
      }
      if (includeBroadcast != null) {
         sb.append(",");
         sb.append("\"includeBroadcast\":");
         sb.append('"').append(includeBroadcast).append('"');
      }
      if (includeCreditsInKeywordSearch != null) {
         sb.append(",");
         sb.append("\"includeCreditsInKeywordSearch\":");
         sb.append('"').append(includeCreditsInKeywordSearch).append('"');
      }
      if (includeFree != null) {
         sb.append(",");
         sb.append("\"includeFree\":");
         sb.append('"').append(includeFree).append('"');
      }
      if (includeIpVod != null) {
         sb.append(",");
         sb.append("\"includeIpVod\":");
         sb.append('"').append(includeIpVod).append('"');
      }
      if (includeOverridingCollections != null) {
         sb.append(",");
         sb.append("\"includeOverridingCollections\":");
         sb.append('"').append(includeOverridingCollections).append('"');
      }
      if (includeOverridingContent != null) {
         sb.append(",");
         sb.append("\"includeOverridingContent\":");
         sb.append('"').append(includeOverridingContent).append('"');
      }
      if (includePaid != null) {
         sb.append(",");
         sb.append("\"includePaid\":");
         sb.append('"').append(includePaid).append('"');
      }
      if (includeVod != null) {
         sb.append(",");
         sb.append("\"includeVod\":");
         sb.append('"').append(includeVod).append('"');
      }
      if (isAdult != null) {
         sb.append(",");
         sb.append("\"isAdult\":");
         sb.append('"').append(isAdult).append('"');
      }
      if (keyword != null) {
         sb.append(",");
         sb.append("\"keyword\":");
         // The general keyword is escaped, like the other keyword, prefix and title text fields.
         sb.append('"').append(escapeJson(keyword)).append('"');
      }
      if (levelOfDetail != null) {
         sb.append(",");
         sb.append("\"levelOfDetail\":");
         sb.append('"').append(levelOfDetail).append('"');
      }
      {
         int size = lineups.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"lineup\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append(lineups.get(i).toJson());
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (maxCreateDate != null) {
         sb.append(",");
         sb.append("\"maxCreateDate\":");
         // Dates go through DateUtils.formatDateTime and are then quoted. The same pattern repeats
         // for every Date field below.
         sb.append('"').append(DateUtils.formatDateTime(maxCreateDate)).append('"');
      }
      if (maxMpaaRating != null) {
         sb.append(",");
         sb.append("\"maxMpaaRating\":");
         sb.append('"').append(maxMpaaRating).append('"');
      }
      if (maxStartTime != null) {
         sb.append(",");
         sb.append("\"maxStartTime\":");
         sb.append('"').append(DateUtils.formatDateTime(maxStartTime)).append('"');
      }
      if (maxStartTimeOffset != null) {
         sb.append(",");
         sb.append("\"maxStartTimeOffset\":");
         // The offset is written as a bare number, while its companion maxStartTime is a quoted
         // formatted date.
         sb.append(maxStartTimeOffset);
      }
      if (maxStrippedTitle != null) {
         sb.append(",");
         sb.append("\"maxStrippedTitle\":");
         sb.append('"').append(escapeJson(maxStrippedTitle)).append('"');
      }
      if (maxThumbs != null) {
         sb.append(",");
         sb.append("\"maxThumbs\":");
         sb.append(maxThumbs);
      }
      if (maxTvRating != null) {
         sb.append(",");
         sb.append("\"maxTvRating\":");
         sb.append('"').append(maxTvRating).append('"');
      }
      if (maxUpdateDate != null) {
         sb.append(",");
         sb.append("\"maxUpdateDate\":");
         sb.append('"').append(DateUtils.formatDateTime(maxUpdateDate)).append('"');
      }
      if (mergeOverridingCollections != null) {
         sb.append(",");
         sb.append("\"mergeOverridingCollections\":");
         sb.append('"').append(mergeOverridingCollections).append('"');
      }
      if (mimeSubtype != null) {
         sb.append(",");
         sb.append("\"mimeSubtype\":");
         sb.append('"').append(escapeJson(mimeSubtype)).append('"');
      }
      if (mimeTopLevelType != null) {
         sb.append(",");
         sb.append("\"mimeTopLevelType\":");
         sb.append('"').append(escapeJson(mimeTopLevelType)).append('"');
      }
      if (minCreateDate != null) {
         sb.append(",");
         sb.append("\"minCreateDate\":");
         sb.append('"').append(DateUtils.formatDateTime(minCreateDate)).append('"');
      }
      if (minEndTime != null) {
         sb.append(",");
         sb.append("\"minEndTime\":");
         sb.append('"').append(DateUtils.formatDateTime(minEndTime)).append('"');
      }
      if (minEndTimeOffset != null) {
         sb.append(",");
         sb.append("\"minEndTimeOffset\":");
         sb.append(minEndTimeOffset);
      }
      if (minStarRating != null) {
         sb.append(",");
         sb.append("\"minStarRating\":");
         sb.append('"').append(minStarRating).append('"');
      }
      if (minStrippedTitle != null) {
         sb.append(",");
         sb.append("\"minStrippedTitle\":");
         sb.append('"').append(escapeJson(minStrippedTitle)).append('"');
      }
      if (minThumbs != null) {
         sb.append(",");
         sb.append("\"minThumbs\":");
         sb.append(minThumbs);
      }
      if (minUpdateDate != null) {
         sb.append(",");
         sb.append("\"minUpdateDate\":");
         sb.append('"').append(DateUtils.formatDateTime(minUpdateDate)).append('"');
      }
      if (movieYear != null) {
         sb.append(",");
         sb.append("\"movieYear\":");
         sb.append(movieYear);
      }
      if (namespace != null) {
         sb.append(",");
         sb.append("\"namespace\":");
         // namespace is written from its toString form inside quotes.
         sb.append('"').append(namespace).append('"');
      }
      {
         int size = notCategoryIds.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"notCategoryId\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append('"').append(notCategoryIds.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = notes.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"note\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // Note text is passed through escapeJson element by element before quoting.
               sb.append('"').append(escapeJson(notes.get(i))).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = objectIdsAndTypes.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"objectIdAndType\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // The same quoted-Long output as excludeObjectIdAndType.
               sb.append('"').append(objectIdsAndTypes.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (offset != null) {
         sb.append(",");
         sb.append("\"offset\":");
         sb.append(offset);
      }
      if (omitPgdImages != null) {
         sb.append(",");
         sb.append("\"omitPgdImages\":");
         sb.append('"').append(omitPgdImages).append('"');
      }
      {
         int size = orCategoryIds.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"orCategoryId\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               sb.append('"').append(orCategoryIds.get(i)).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      {
         int size = orderBys.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"orderBy\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // orderBy entries are escaped one by one, keeping the order built up by addOrderBy
               // and populate.
               sb.append('"').append(escapeJson(orderBys.get(i))).append('"');
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (partnerCollectionId != null) {
         sb.append(",");
         sb.append("\"partnerCollectionId\":");
         sb.append('"').append(escapeJson(partnerCollectionId)).append('"');
      }
      if (partnerContentId != null) {
         sb.append(",");
         sb.append("\"partnerContentId\":");
         sb.append('"').append(escapeJson(partnerContentId)).append('"');
      }
      if (partnerId != null) {
         sb.append(",");
         sb.append("\"partnerId\":");
         sb.append('"').append(partnerId).append('"');
      }
      if (primaryCategoryId != null) {
         sb.append(",");
         sb.append("\"primaryCategoryId\":");
         sb.append('"').append(primaryCategoryId).append('"');
      }
      if (resolveCount != null) {
         sb.append(",");
         sb.append("\"resolveCount\":");
         sb.append(resolveCount);
      }
      if (resolveLevelOfDetail != null) {
         sb.append(",");
         sb.append("\"resolveLevelOfDetail\":");
         sb.append('"').append(resolveLevelOfDetail).append('"');
      }
      if (resolveOffset != null) {
         sb.append(",");
         sb.append("\"resolveOffset\":");
         sb.append(resolveOffset);
      }
      {
         int size = responseTemplates.size();
         if (size > 0) {
            sb.append(",");
            sb.append("\"responseTemplate\":");
            sb.append("[");
            boolean isFirst = true;
            for (int i = 0; i < size; ++i) {
               if (!isFirst)
                  sb.append(",");
               // Each response template contributes its own toJson output as a nested value.
               sb.append(responseTemplates.get(i).toJson());
               isFirst = false;
            }
            sb.append("]");
         }
      }
      if (searchable != null) {
         sb.append(",");
         sb.append("\"searchable\":");
         sb.append('"').append(searchable).append('"');
      }
      if (seasonNumber != null) {
         sb.append(",");
         sb.append("\"seasonNumber\":");
         sb.append(seasonNumber);
      }
      if (shortTitle != null) {
         sb.append(",");
         sb.append("\"shortTitle\":");
         sb.append('"').append(escapeJson(shortTitle)).append('"');
      }
      if (snapshotVersion != null) {
         sb.append(",");
         sb.append("\"snapshotVersion\":");
         sb.append('"').append(escapeJson(snapshotVersion)).append('"');
      }
      if (strippedTitlePrefix != null) {
         sb.append(",");
         sb.append("\"strippedTitlePrefix\":");
         sb.append('"').append(escapeJson(strippedTitlePrefix)).append('"');
      }
      if (subtitle != null) {
         sb.append(",");
         sb.append("\"subtitle\":");
         sb.append('"').append(escapeJson(subtitle)).append('"');
      }
      if (subtitleKeyword != null) {
         sb.append(",");
         sb.append("\"subtitleKeyword\":");
         sb.append('"').append(escapeJson(subtitleKeyword)).append('"');
      }
      if (subtitlePrefix != null) {
         sb.append(",");
         sb.append("\"subtitlePrefix\":");
         sb.append('"').append(escapeJson(subtitlePrefix)).append('"');
      }
      if (suggestionsOnly != null) {
         sb.append(",");
         sb.append("\"suggestionsOnly\":");
         sb.append('"').append(suggestionsOnly).append('"');
      }
      if (tag != null) {
         sb.append(",");
         sb.append("\"tag\":");
         // tag is written through its own toJson with no surrounding quotes.
         sb.append(tag.toJson());
      }
      if (title != null) {
         sb.append(",");
         sb.append("\"title\":");
         sb.append('"').append(escapeJson(title)).append('"');
      }
      if (titleBooleanKeyword != null) {
         sb.append(",");
         sb.append("\"titleBooleanKeyword\":");
         sb.append('"').append(escapeJson(titleBooleanKeyword)).append('"');
      }
      if (titleKeyword != null) {
         sb.append(",");
         sb.append("\"titleKeyword\":");
         sb.append('"').append(escapeJson(titleKeyword)).append('"');
      }
      if (titlePrefix != null) {
         sb.append(",");
         sb.append("\"titlePrefix\":");
         sb.append('"').append(escapeJson(titlePrefix)).append('"');
      }
      if (unreceivedChannelsOnly != null) {
         sb.append(",");
         sb.append("\"unreceivedChannelsOnly\":");
         sb.append('"').append(unreceivedChannelsOnly).append('"');
      }
      if (url != null) {
         sb.append(",");
         sb.append("\"url\":");
         sb.append('"').append(escapeJson(url)).append('"');
      }
      if (useAnchorOperation != null) {
         sb.append(",");
         sb.append("\"useAnchorOperation\":");
         sb.append('"').append(useAnchorOperation).append('"');
      }
      if (useLineup != null) {
         sb.append(",");
         sb.append("\"useLineup\":");
         sb.append('"').append(useLineup).append('"');
      }
      // The closing brace is appended unconditionally, so an object with every field unset still
      // comes out as a well-formed object holding only the type member.
      sb.append("}");
      return sb.toString();
   }

   @Override
   public String toString() {
      // Returns only the fixed type name, not the field values. toJson is the method that produces
      // the criteria.
      return "collectionSearch";
   }
}
