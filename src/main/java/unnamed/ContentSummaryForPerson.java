/*
 * Holds a summary of one content item as shown for a person: titles, description, identifiers,
 * ratings, images, categories, episode numbers and the person's credit. populate reads each key
 * present in the Dict: fromDict builds the nested objects, fromName maps the enum strings to
 * constants, and the airdate becomes a Date. toJson writes set fields back in declaration order.
 * The three lists start empty and are only appended to, and null fields and empty lists are
 * omitted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class ContentSummaryForPerson extends JsonModel {
  
  private ArrayList<Category> category;
  private String collectionId;
  private CollectionType collectionType;
  private String contentId;
  /**
   * Filled through ContentType.fromName, so an unknown name becomes _TRIO_UNKNOWN_ rather than
   * null. toJson then writes that constant's name.
   */
  private ContentType contentType;
  private CreditSummaryForPerson credit;
  private String description;
  /**
   * Plain Integer values, read with getInt per index and written unquoted, so episodes 3 and 4
   * become "episodeNum":[3,4].
   */
  private ArrayList<Integer> episodeNum;
  private ArrayList<Image> image;
  private Integer movieYear;
  /**
   * A date-only value. populate builds it from getDate, and toJson formats it with
   * DateUtils.formatDate rather than formatDateTime.
   */
  private Date originalAirdate;
  private Integer seasonNumber;
  private String subtitle;
  private String title;
  private TvRating tvRating;
  
  public ContentSummaryForPerson() {
    super("contentSummaryForPerson");
    this.category = new ArrayList<Category>();
    this.episodeNum = new ArrayList<Integer>();
    this.image = new ArrayList<Image>();
  }

  @Override
  void populate(Dict dict) {
    
    // Every list key is read by index from 0 to countOf minus 1 and each entry is appended, so a
    // second populate call adds to the entries already held.
    int categoryCount = dict.countOf("category");
    if (categoryCount > 0) {
      for (int i = 0; i < categoryCount; i++) {
        this.category.add((Category)fromDict(dict.getDict("category", i), 11));
      }
    }
    if (dict.countOf("collectionId") > 0) {
      this.collectionId = dict.getString("collectionId", 0);
    }
    if (dict.countOf("collectionType") > 0) {
      this.collectionType = CollectionType.fromName(dict.getString("collectionType", 0));
    }
    if (dict.countOf("contentId") > 0) {
      this.contentId = dict.getString("contentId", 0);
    }
    if (dict.countOf("contentType") > 0) {
      this.contentType = ContentType.fromName(dict.getString("contentType", 0));
    }
    if (dict.countOf("credit") > 0) {
      // Credit is a single nested object, so only index 0 is read and the fromDict result is cast
      // to CreditSummaryForPerson.
      this.credit = (CreditSummaryForPerson)fromDict(dict.getDict("credit", 0), 11);
    }
    if (dict.countOf("description") > 0) {
      this.description = dict.getString("description", 0);
    }
    int episodeNumCount = dict.countOf("episodeNum");
    if (episodeNumCount > 0) {
      for (int i = 0; i < episodeNumCount; i++) {
        this.episodeNum.add(dict.getInt("episodeNum", i));
      }
    }
    int imageCount = dict.countOf("image");
    if (imageCount > 0) {
      for (int i = 0; i < imageCount; i++) {
        this.image.add((Image)fromDict(dict.getDict("image", i), 11));
      }
    }
    if (dict.countOf("movieYear") > 0) {
      this.movieYear = dict.getInt("movieYear", 0);
    }
    if (dict.countOf("originalAirdate") > 0) {
      this.originalAirdate = new Date(dict.getDate("originalAirdate", 0));
    }
    if (dict.countOf("seasonNumber") > 0) {
      this.seasonNumber = dict.getInt("seasonNumber", 0);
    }
    if (dict.countOf("subtitle") > 0) {
      this.subtitle = dict.getString("subtitle", 0);
    }
    if (dict.countOf("title") > 0) {
      this.title = dict.getString("title", 0);
    }
    // TvRating.fromName decides what an unrecognized rating string becomes. Whatever it returns is
    // stored, and toJson later writes it through its string form if it is not null.
    if (dict.countOf("tvRating") > 0) {
      this.tvRating = TvRating.fromName(dict.getString("tvRating", 0));
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    // The type key goes first, so every optional field after it opens with a comma.
    builder.append("{\"type\":\"" + getType() + "\"");
    
    // category
    int categoryCount = this.category.size();
    // An empty category list writes no key at all. With two categories the output gains
    // ,"category":[C1,C2], built from each entry's toJson.
    if (categoryCount > 0) {
      builder.append(",\"category\":[");
      boolean first = true;
      for (int i = 0; i < categoryCount; i++) {
        if (!first) {
          builder = builder.append(",");
        }
        builder.append(this.category.get(i).toJson());
        first = false;
      }
      builder = builder.append("]");
    }
    // collectionId
    if (this.collectionId != null) { builder.append(","); builder.append("\"collectionId\":\"").append(this.collectionId).append('"'); }
    // collectionType
    if (this.collectionType != null) { builder.append(","); builder.append("\"collectionType\":\"").append(this.collectionType).append('"'); }
    // contentId
    if (this.contentId != null) { builder.append(","); builder.append("\"contentId\":\"").append(this.contentId).append('"'); }
    // contentType
    if (this.contentType != null) { builder.append(","); builder.append("\"contentType\":\"").append(this.contentType).append('"'); }
    // credit
    if (this.credit != null) { builder.append(","); builder.append("\"credit\":").append(this.credit.toJson()); }
    // description
    if (this.description != null) { builder.append(","); builder.append("\"description\":\"").append(escapeJson(this.description)).append('"'); }
    // episodeNum
    int episodeNumCount = this.episodeNum.size();
    if (episodeNumCount > 0) {
      builder.append(",\"episodeNum\":[");
      boolean first = true;
      for (int i = 0; i < episodeNumCount; i++) {
        if (!first) {
          builder = builder.append(",");
        }
        builder.append(this.episodeNum.get(i));
        first = false;
      }
      builder = builder.append("]");
    }
    // image
    int imageCount = this.image.size();
    // Images follow the same pattern as the other arrays: a comma before every element except the
    // first.
    if (imageCount > 0) {
      builder.append(",\"image\":[");
      boolean first = true;
      for (int i = 0; i < imageCount; i++) {
        if (!first) {
          builder = builder.append(",");
        }
        builder.append(this.image.get(i).toJson());
        first = false;
      }
      builder = builder.append("]");
    }
    // movieYear
    if (this.movieYear != null) { builder.append(","); builder.append("\"movieYear\":").append(this.movieYear); }
    // originalAirdate
    if (this.originalAirdate != null) { builder.append(","); builder.append("\"originalAirdate\":\"").append(DateUtils.formatDate(this.originalAirdate)).append('"'); }
    // seasonNumber
    if (this.seasonNumber != null) { builder.append(","); builder.append("\"seasonNumber\":").append(this.seasonNumber); }
    // subtitle
    if (this.subtitle != null) { builder.append(","); builder.append("\"subtitle\":\"").append(escapeJson(this.subtitle)).append('"'); }
    // title
    if (this.title != null) { builder.append(","); builder.append("\"title\":\"").append(escapeJson(this.title)).append('"'); }
    // tvRating
    if (this.tvRating != null) { builder.append(","); builder.append("\"tvRating\":\"").append(this.tvRating).append('"'); }
    
    // With no fields set, the output is only the type entry inside braces.
    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "contentSummaryForPerson"; } 
}
