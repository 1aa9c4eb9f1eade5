/*
 * Holds a VOD transport record. populate reads it from a Dict, toJson writes it back, and callers
 * read it through a few getters. populate takes the first value of each scalar key, collects every
 * displayFlag value, builds the nested Asset with fromDict, and turns the two time values into
 * Dates. toJson emits only the set members after the leading type member, embedding the nested
 * asset as raw JSON and formatting dates with DateUtils.formatDateTime. hasRentalDuration and
 * getRentalDuration together let a caller tell an absent duration from a present one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/** This class represents the JSON model "VodTransport" */
public class VodTransport extends JsonModel {
  /**
   * The nested asset is serialized by its own toJson and embedded unquoted.
   */
  private Asset assetForAssetId;
  private String assetId;
  /**
   * catchUpAirDate and rentalStartTime are read as time values and written back as formatted date
   * strings.
   */
  private Date catchUpAirDate;
  private String contentAdvisory;
  private Boolean entitled;
  private String parentAssetId;
  private String parentProviderId;
  private String provider;
  private String providerDisplayName;
  private String providerId;
  private Integer rentalDuration;
  private Date rentalStartTime;
  private String savedPosition;
  private Integer trackStartOffset;
  private String trioAssetId;
  private String vodLocality;
  private VodType vodType;
  /**
   * Starts empty and only grows through populate, so repeated populate calls duplicate flags.
   */
  private ArrayList<ContentTag> displayFlags = new ArrayList<ContentTag>();

  /** Constructs an instance of VodTransport */
  public VodTransport() {
    super("vodTransport");
  }

// ======================================== PUBLIC GETTERS

  /** Returns the assetId */
  public String getAssetId() {
    return assetId;
  }

  /** Returns the providerId */
  public String getProviderId() {
    return providerId;
  }

  /** Returns true if rentalDuration is set */
  public boolean hasRentalDuration() {
    // Call this before unboxing getRentalDuration into an int. When the field is absent,
    // getRentalDuration returns null and unboxing throws NullPointerException.
    return rentalDuration != null;
  }

  /** Returns the rentalDuration */
  public Integer getRentalDuration() {
    return rentalDuration;
  }

// ======================================== POPULATE

  /** Populates an instance of vodTransport from the given Dict */
  @Override
  void populate(Dict d) {
    // The cast throws ClassCastException if fromDict returns a model that is not an Asset.
    if (d.countOf("assetForAssetId") > 0) assetForAssetId = (Asset)fromDict(d.getDict("assetForAssetId", 0), 11);
    if (d.countOf("assetId") > 0) assetId = d.getString("assetId", 0);
    // The value from getTime2 becomes the Date's milliseconds-since-epoch timestamp.
    if (d.countOf("catchUpAirDate") > 0) catchUpAirDate = new Date(d.getTime2("catchUpAirDate", 0));
    if (d.countOf("contentAdvisory") > 0) contentAdvisory = d.getString("contentAdvisory", 0);
    int cnt = d.countOf("displayFlag");
    // Each name is mapped by ContentTag.fromName; the Dict key is the singular displayFlag.
    if (cnt > 0) for (int i = 0; i < cnt; i++) displayFlags.add(ContentTag.fromName(d.getString("displayFlag", i)));
    if (d.countOf("entitled") > 0) entitled = d.getBoolean("entitled", 0);
    if (d.countOf("parentAssetId") > 0) parentAssetId = d.getString("parentAssetId", 0);
    if (d.countOf("parentProviderId") > 0) parentProviderId = d.getString("parentProviderId", 0);
    if (d.countOf("provider") > 0) provider = d.getString("provider", 0);
    if (d.countOf("providerDisplayName") > 0) providerDisplayName = d.getString("providerDisplayName", 0);
    if (d.countOf("providerId") > 0) providerId = d.getString("providerId", 0);
    // rentalDuration and trackStartOffset are kept as Integers, so an absent key stays null.
    if (d.countOf("rentalDuration") > 0) rentalDuration = d.getInt("rentalDuration", 0);
    if (d.countOf("rentalStartTime") > 0) rentalStartTime = new Date(d.getTime2("rentalStartTime", 0));
    if (d.countOf("savedPosition") > 0) savedPosition = d.getString("savedPosition", 0);
    if (d.countOf("trackStartOffset") > 0) trackStartOffset = d.getInt("trackStartOffset", 0);
    if (d.countOf("trioAssetId") > 0) trioAssetId = d.getString("trioAssetId", 0);
    if (d.countOf("vodLocality") > 0) vodLocality = d.getString("vodLocality", 0);
    // An unrecognised name becomes _TRIO_UNKNOWN_, and toJson then writes "_TRIO_UNKNOWN_". "ppv"
    // maps to PPV, but "PPV" does not match.
    if (d.countOf("vodType") > 0) vodType = VodType.fromName(d.getString("vodType", 0));
  }

// ======================================== TO JSON

  /** Returns a JSON representation of vodTransport as a String */
  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    // The type member comes first so every optional member can start with a comma.
    sb.append("{\"type\":\"" + getType() + "\"");
    if (assetForAssetId != null) sb.append(",").append("\"assetForAssetId\":").append(assetForAssetId.toJson());
    if (assetId != null) sb.append(",").append("\"assetId\":\"").append(escapeJson(assetId)).append('\"');
    if (catchUpAirDate != null) sb.append(",").append("\"catchUpAirDate\":\"").append(DateUtils.formatDateTime(catchUpAirDate)).append('\"');
    if (contentAdvisory != null) sb.append(",").append("\"contentAdvisory\":\"").append(escapeJson(contentAdvisory)).append('\"');
    int cnt = displayFlags.size();
    if (cnt > 0) {
      sb.append(",\"displayFlag\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        // Flags are appended through their string form without escapeJson.
        sb.append('\"').append(displayFlags.get(i)).append('\"');
        first = false;
      }
      sb = sb.append("]");
    }
    // The Boolean is written inside quotes, as "true" or "false".
    if (entitled != null) sb.append(",").append("\"entitled\":\"").append(entitled).append('\"');
    if (parentAssetId != null) sb.append(",").append("\"parentAssetId\":\"").append(escapeJson(parentAssetId)).append('\"');
    if (parentProviderId != null) sb.append(",").append("\"parentProviderId\":\"").append(escapeJson(parentProviderId)).append('\"');
    if (provider != null) sb.append(",").append("\"provider\":\"").append(escapeJson(provider)).append('\"');
    if (providerDisplayName != null) sb.append(",").append("\"providerDisplayName\":\"").append(escapeJson(providerDisplayName)).append('\"');
    if (providerId != null) sb.append(",").append("\"providerId\":\"").append(escapeJson(providerId)).append('\"');
    // The numeric fields are written bare, without quotes.
    if (rentalDuration != null) sb.append(",").append("\"rentalDuration\":").append(rentalDuration);
    if (rentalStartTime != null) sb.append(",").append("\"rentalStartTime\":\"").append(DateUtils.formatDateTime(rentalStartTime)).append('\"');
    if (savedPosition != null) sb.append(",").append("\"savedPosition\":\"").append(escapeJson(savedPosition)).append('\"');
    if (trackStartOffset != null) sb.append(",").append("\"trackStartOffset\":").append(trackStartOffset);
    if (trioAssetId != null) sb.append(",").append("\"trioAssetId\":\"").append(trioAssetId).append('\"');
    if (vodLocality != null) sb.append(",").append("\"vodLocality\":\"").append(escapeJson(vodLocality)).append('\"');
    // vodType is written through VodType.toString, which gives the lowercase wire value such as
    // "svod".
    if (vodType != null) sb.append(",").append("\"vodType\":\"").append(vodType).append('\"');
    return sb.append("}").toString();
  }

// ======================================== TO STRING

  @Override
  public String toString() { return "vodTransport"; }
}
