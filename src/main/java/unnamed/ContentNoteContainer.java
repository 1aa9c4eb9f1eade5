/*
 * Holds notes gathered for a piece of content: offer groups, channels, recording status entries, a
 * preview show card, subscription and recording ids, flags and a thumbs rating. populate fills
 * each field from the Dict when its key is present, building nested entries through fromDict.
 * toJson writes set fields back in declaration order. The four lists start empty and are never
 * null, while each scalar stays null until its key arrives; null fields and empty lists are left
 * out of the JSON.
 */
package unnamed;

import java.util.ArrayList;

public class ContentNoteContainer extends JsonModel {
  
  /**
   * The two Member lists share one element type and are filled and written the same way. They
   * differ only in their Dict and JSON key.
   */
  private ArrayList<Member> broadbandAccessInfoOfferGroupForPrimaryObjectId;
  private ArrayList<Member> broadcastAccessInfoOfferGroupForPrimaryObjectId;
  private ArrayList<Channel> channelForPrimaryObjectId;
  /**
   * The Boolean fields are boxed, so null means the key never arrived. toJson keeps that apart
   * from false by omitting the key.
   */
  private Boolean hasMyWatchOnlineItemForCollectionId;
  private Boolean hasMyWatchOnlineItemForContentId;
  private Boolean hasNewIpVodOffersForContentId;
  private ShowCard previewPaneShowCardForCollectionId;
  private String scheduledRecordingIdForContentId;
  private String seasonPassSubscriptionIdForContentId;
  private ArrayList<ProgramEntry> statusInfoRecordingForContentId;
  /**
   * Boxed Integer. toJson writes it as an unquoted number, so a rating of 4 becomes
   * "thumbsRatingForCollectionId":4.
   */
  private Integer thumbsRatingForCollectionId;
  private String wishlistSubscriptionIdForTitle;
  
  public ContentNoteContainer() {
    super("contentNoteContainer");
    // Lists are built here and only appended to afterwards, so the getters, populate and toJson
    // never see null.
    this.broadbandAccessInfoOfferGroupForPrimaryObjectId = new ArrayList<Member>();
    this.broadcastAccessInfoOfferGroupForPrimaryObjectId = new ArrayList<Member>();
    this.channelForPrimaryObjectId = new ArrayList<Channel>();
    this.statusInfoRecordingForContentId = new ArrayList<ProgramEntry>();
  }
  /**
   * Returns the live list, not a copy, so changes a caller makes appear in later toJson output.
   */
  public ArrayList<Member> getBroadcastAccessInfoOfferGroups() {
    return broadcastAccessInfoOfferGroupForPrimaryObjectId;
  }
  /**
   * Returns null when populate saw no hasNewIpVodOffersForContentId key, so callers must handle
   * three states rather than two.
   */
  public Boolean getHasNewIpVodOffersForContentId() {
    return hasNewIpVodOffersForContentId;
  }

  @Override
  void populate(Dict dict) {
    
    // For each list, countOf gives how many values the key holds, and entry i is read with
    // getDict(key, i). Entries are appended to what the list already holds, so populating twice
    // doubles them.
    int broadbandAccessInfoOfferGroupForPrimaryObjectIdCount = dict.countOf("broadbandAccessInfoOfferGroupForPrimaryObjectId");
    if (broadbandAccessInfoOfferGroupForPrimaryObjectIdCount > 0) {
      for (int i = 0; i < broadbandAccessInfoOfferGroupForPrimaryObjectIdCount; i++) {
        // The cast throws ClassCastException if an entry builds to something other than
        // Member.
        this.broadbandAccessInfoOfferGroupForPrimaryObjectId.add((Member)fromDict(dict.getDict("broadbandAccessInfoOfferGroupForPrimaryObjectId", i), 11));
      }
    }
    
    int broadcastAccessInfoOfferGroupForPrimaryObjectIdCount = dict.countOf("broadcastAccessInfoOfferGroupForPrimaryObjectId");
    if (broadcastAccessInfoOfferGroupForPrimaryObjectIdCount > 0) {
      for (int i = 0; i < broadcastAccessInfoOfferGroupForPrimaryObjectIdCount; i++) {
        this.broadcastAccessInfoOfferGroupForPrimaryObjectId.add((Member)fromDict(dict.getDict("broadcastAccessInfoOfferGroupForPrimaryObjectId", i), 11));
      }
    }
    
    int channelForPrimaryObjectIdCount = dict.countOf("channelForPrimaryObjectId");
    if (channelForPrimaryObjectIdCount > 0) {
      for (int i = 0; i < channelForPrimaryObjectIdCount; i++) {
        this.channelForPrimaryObjectId.add((Channel)fromDict(dict.getDict("channelForPrimaryObjectId", i), 11));
      }
    }
    // Scalar keys are read at index 0 only. A missing key leaves the field at its previous value
    // rather than clearing it.
    if (dict.countOf("hasMyWatchOnlineItemForCollectionId") > 0) {
      this.hasMyWatchOnlineItemForCollectionId = dict.getBoolean("hasMyWatchOnlineItemForCollectionId", 0);
    }
    if (dict.countOf("hasMyWatchOnlineItemForContentId") > 0) {
      this.hasMyWatchOnlineItemForContentId = dict.getBoolean("hasMyWatchOnlineItemForContentId", 0);
    }
    if (dict.countOf("hasNewIpVodOffersForContentId") > 0) {
      this.hasNewIpVodOffersForContentId = dict.getBoolean("hasNewIpVodOffersForContentId", 0);
    }
    // A single nested object: only index 0 is read, and the result of fromDict is cast to
    // ShowCard.
    if (dict.countOf("previewPaneShowCardForCollectionId") > 0) {
      this.previewPaneShowCardForCollectionId = (ShowCard)fromDict(dict.getDict("previewPaneShowCardForCollectionId", 0), 11);
    }
    if (dict.countOf("scheduledRecordingIdForContentId") > 0) {
      this.scheduledRecordingIdForContentId = dict.getString("scheduledRecordingIdForContentId", 0);
    }
    if (dict.countOf("seasonPassSubscriptionIdForContentId") > 0) {
      this.seasonPassSubscriptionIdForContentId = dict.getString("seasonPassSubscriptionIdForContentId", 0);
    }
    int statusInfoRecordingForContentIdCount = dict.countOf("statusInfoRecordingForContentId");
    if (statusInfoRecordingForContentIdCount > 0) {
      for (int i = 0; i < statusInfoRecordingForContentIdCount; i++) {
        this.statusInfoRecordingForContentId.add((ProgramEntry)fromDict(dict.getDict("statusInfoRecordingForContentId", i), 11));
      }
    }
    // The getInt result is stored boxed. The Integer stays null when the key is absent, so toJson
    // skips it.
    if (dict.countOf("thumbsRatingForCollectionId") > 0) {
      this.thumbsRatingForCollectionId = dict.getInt("thumbsRatingForCollectionId", 0);
    }
    if (dict.countOf("wishlistSubscriptionIdForTitle") > 0) {
      this.wishlistSubscriptionIdForTitle = dict.getString("wishlistSubscriptionIdForTitle", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    // Because the type key comes first, every later field can start with a comma without checking
    // whether it is the first one written.
    builder.append("{\"type\":\"" + getType() + "\"");
    
    // broadbandAccessInfoOfferGroupForPrimaryObjectId
    int broadbandAccessInfoOfferGroupForPrimaryObjectIdCount = this.broadbandAccessInfoOfferGroupForPrimaryObjectId.size();
    // Lists write nothing when empty. Otherwise the first flag puts a comma before every element
    // but the first, so members A, B and C become [A,B,C], using each member's own toJson.
    if (broadbandAccessInfoOfferGroupForPrimaryObjectIdCount > 0) {
      builder.append(",\"broadbandAccessInfoOfferGroupForPrimaryObjectId\":[");
      boolean first = true;
      for (int i = 0; i < broadbandAccessInfoOfferGroupForPrimaryObjectIdCount; i++) {
        if (!first) {
          builder = builder.append(",");
        }
        builder.append(this.broadbandAccessInfoOfferGroupForPrimaryObjectId.get(i).toJson());
        first = false;
      }
      builder = builder.append("]");
    }
    // broadcastAccessInfoOfferGroupForPrimaryObjectId
    int broadcastAccessInfoOfferGroupForPrimaryObjectIdCount = this.broadcastAccessInfoOfferGroupForPrimaryObjectId.size();
    if (broadcastAccessInfoOfferGroupForPrimaryObjectIdCount > 0) {
      builder.append(",\"broadcastAccessInfoOfferGroupForPrimaryObjectId\":[");
      boolean first = true;
      for (int i = 0; i < broadcastAccessInfoOfferGroupForPrimaryObjectIdCount; i++) {
        if (!first) {
          builder = builder.append(",");
        }
        builder.append(this.broadcastAccessInfoOfferGroupForPrimaryObjectId.get(i).toJson());
        first = false;
      }
      builder = builder.append("]");
    }
    // channelForPrimaryObjectId
    int channelForPrimaryObjectIdCount = this.channelForPrimaryObjectId.size();
    if (channelForPrimaryObjectIdCount > 0) {
      builder.append(",\"channelForPrimaryObjectId\":[");
      boolean first = true;
      for (int i = 0; i < channelForPrimaryObjectIdCount; i++) {
        if (!first) {
          builder = builder.append(",");
        }
        builder.append(this.channelForPrimaryObjectId.get(i).toJson());
        first = false;
      }
      builder = builder.append("]");
    }
    // hasMyWatchOnlineItemForCollectionId
    if (this.hasMyWatchOnlineItemForCollectionId != null) { builder.append(","); builder.append("\"hasMyWatchOnlineItemForCollectionId\":\"").append(this.hasMyWatchOnlineItemForCollectionId).append('"'); }
    // hasMyWatchOnlineItemForContentId
    if (this.hasMyWatchOnlineItemForContentId != null) { builder.append(","); builder.append("\"hasMyWatchOnlineItemForContentId\":\"").append(this.hasMyWatchOnlineItemForContentId).append('"'); }
    // hasNewIpVodOffersForContentId
    if (this.hasNewIpVodOffersForContentId != null) { builder.append(","); builder.append("\"hasNewIpVodOffersForContentId\":\"").append(this.hasNewIpVodOffersForContentId).append('"'); }
    // previewPaneShowCardForCollectionId
    if (this.previewPaneShowCardForCollectionId != null) { builder.append(","); builder.append("\"previewPaneShowCardForCollectionId\":").append(this.previewPaneShowCardForCollectionId.toJson()); }
    // scheduledRecordingIdForContentId
    if (this.scheduledRecordingIdForContentId != null) { builder.append(","); builder.append("\"scheduledRecordingIdForContentId\":\"").append(this.scheduledRecordingIdForContentId).append('"'); }
    // seasonPassSubscriptionIdForContentId
    if (this.seasonPassSubscriptionIdForContentId != null) { builder.append(","); builder.append("\"seasonPassSubscriptionIdForContentId\":\"").append(this.seasonPassSubscriptionIdForContentId).append('"'); }
    // statusInfoRecordingForContentId
    int statusInfoRecordingForContentIdCount = this.statusInfoRecordingForContentId.size();
    // Uses the same array pattern as the other lists, so a single recording entry R yields
    // ,"statusInfoRecordingForContentId":[R].
    if (statusInfoRecordingForContentIdCount > 0) {
      builder.append(",\"statusInfoRecordingForContentId\":[");
      boolean first = true;
      for (int i = 0; i < statusInfoRecordingForContentIdCount; i++) {
        if (!first) {
          builder = builder.append(",");
        }
        builder.append(this.statusInfoRecordingForContentId.get(i).toJson());
        first = false;
      }
      builder = builder.append("]");
    }
    // thumbsRatingForCollectionId
    if (this.thumbsRatingForCollectionId != null) { builder.append(","); builder.append("\"thumbsRatingForCollectionId\":").append(this.thumbsRatingForCollectionId); }
    // wishlistSubscriptionIdForTitle
    if (this.wishlistSubscriptionIdForTitle != null) { builder.append(","); builder.append("\"wishlistSubscriptionIdForTitle\":\"").append(this.wishlistSubscriptionIdForTitle).append('"'); }
    
    // The closing brace is added last. With no fields set, the result is just the type entry in
    // braces.
    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "contentNoteContainer"; } 
}
