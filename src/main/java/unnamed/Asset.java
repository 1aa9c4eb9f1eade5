/*
 * Holds one media asset's attributes and moves them between a Dict and a JSON string. populate
 * reads each known key from the Dict. It takes the first value for single fields and every value
 * for the audio and caption lists, and turns nested dicts into AssetTag, Audio, Caption,
 * MediaDescription and PartnerInfo objects through fromDict. toJson walks the same fields in the
 * same order, skips any that are still null or empty, and asks each nested model for its own JSON.
 * The FIELD_ constants hold the key names that both directions use, so renaming one changes
 * reading and writing together.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Container representing a particular media asset
 *
 */
public class Asset extends JsonModel
{
  /**
   * Every scalar field starts as null so that toJson can tell a field that was never set from a
   * real value. A key missing from the source Dict leaves its field null, and the field is then
   * left out of the output.
   */
  private String assetId = null;
  private AssetTag assetTagForAssetId = null;
  /**
   * The two lists start empty rather than null, so populate can append to them and toJson can call
   * size() without a null check. An empty list makes toJson omit the key altogether instead of
   * writing an empty array.
   */
  private ArrayList<Audio> audios = new ArrayList<Audio>();
  private Integer bitrate = null;
  private ArrayList<Caption> captions = new ArrayList<Caption>();
  private String checksum = null;
  private String collectionId = null;
  private String contentId = null;
  private String downloadKey = null;
  private PlatformType drmType = null;
  private Integer duration = null;
  private VideoFormat encodingType = null;
  private String encrypterVersion = null;
  private String fileChecksum = null;
  private Boolean hdtv = null;
  private String headerChecksum = null;
  private String httpAuth = null;
  private DetailLevel levelOfDetail = null;
  private String locality = null;
  private MediaDescription mediaDescription = null;
  private Long objectIdAndType = null;
  private String partnerAssetId = null;
  private String partnerAssetName = null;
  private String partnerId = null;
  private PartnerInfo partnerInfo = null;
  private String playbackKey = null;
  private String providerAssetId = null;
  private String providerId = null;
  private Boolean shouldEncrypt = null;
  private Long size = null;
  private StreamFormat transportEncodingType = null;
  private String url = null;
  private String version = null;

  public Asset()
  {
    // toJson opens every object with a "type" member taken from getType(), ahead of all the fields
    // below.
    super("asset");
  }

  /**
   * True only when partnerAssetId holds a value, which only populate can give it because the class
   * has no setter. Callers can test this before getPartnerAssetId, which returns null in the
   * absent case.
   */
  public boolean hasPartnerAssetId()
  {
    return this.partnerAssetId != null;
  }

  public String getPartnerAssetId()
  {
    return this.partnerAssetId;
  }

  /**
   * Copies values out of source by key. For single-valued fields only index 0 is read, so later
   * values under the same key are ignored. A key with count 0 leaves its field as it was, so
   * calling populate twice merges the two sources rather than resetting the object.
   */
  @Override
  void populate(Dict source)
  {
    if (source.countOf(FIELD_ASSET_ID) > 0)
    {
      this.assetId = source.getString(FIELD_ASSET_ID, 0);
    }
    if (source.countOf(FIELD_ASSET_TAG_FOR_ASSET_ID) > 0)
    {
      // fromDict builds the nested model from its sub-dict, and the cast narrows the result. If
      // fromDict returns some other JsonModel subclass, the cast throws ClassCastException and
      // populate stops partway, with the earlier fields already set.
      this.assetTagForAssetId = (AssetTag)fromDict(source.getDict(FIELD_ASSET_TAG_FOR_ASSET_ID, 0), 11);
    }
    // For repeated keys every occurrence is read, from index 0 to n-1, in the Dict's order; a
    // source with three audio entries yields three Audio objects in that order. Entries are
    // appended to the existing list, so a second populate call adds to the earlier entries instead
    // of replacing them.
    int n = source.countOf(FIELD_AUDIO);
    if (n > 0)
    {
      for (int i = 0; i < n; ++i)
      {
        this.audios.add((Audio)fromDict(source.getDict(FIELD_AUDIO, i), 11));
      }
    }
    if (source.countOf(FIELD_BITRATE) > 0)
    {
      // The value lands in an Integer field, so a present 0 stays distinct from an absent key,
      // which leaves null. toJson writes the first and omits the second.
      this.bitrate = source.getInt(FIELD_BITRATE, 0);
    }
    // n is reused here for the caption count; the audio loop above has finished with it.
    n = source.countOf(FIELD_CAPTION);
    if (n > 0)
    {
      for (int i = 0; i < n; ++i)
      {
        this.captions.add((Caption)fromDict(source.getDict(FIELD_CAPTION, i), 11));
      }
    }
    if (source.countOf(FIELD_CHECKSUM) > 0)
    {
      this.checksum = source.getString(FIELD_CHECKSUM, 0);
    }
    if (source.countOf(FIELD_COLLECTION_ID) > 0)
    {
      this.collectionId = source.getString(FIELD_COLLECTION_ID, 0);
    }
    if (source.countOf(FIELD_CONTENT_ID) > 0)
    {
      this.contentId = source.getString(FIELD_CONTENT_ID, 0);
    }
    if (source.countOf(FIELD_DOWNLOAD_KEY) > 0)
    {
      this.downloadKey = source.getString(FIELD_DOWNLOAD_KEY, 0);
    }
    if (source.countOf(FIELD_DRM_TYPE) > 0)
    {
      // Enumerated fields are stored as each enum's own lookup parses the wire string. What an
      // unrecognised string becomes is decided by that lookup, and whatever it returns is stored
      // as is.
      this.drmType = PlatformType.fromWireName(source.getString(FIELD_DRM_TYPE, 0));
    }
    if (source.countOf(FIELD_DURATION) > 0)
    {
      this.duration = source.getInt(FIELD_DURATION, 0);
    }
    if (source.countOf(FIELD_ENCODING_TYPE) > 0)
    {
      this.encodingType = VideoFormat.fromWireName(source.getString(FIELD_ENCODING_TYPE, 0));
    }
    if (source.countOf(FIELD_ENCRYPTER_VERSION) > 0)
    {
      this.encrypterVersion = source.getString(FIELD_ENCRYPTER_VERSION, 0);
    }
    if (source.countOf(FIELD_FILE_CHECKSUM) > 0)
    {
      this.fileChecksum = source.getString(FIELD_FILE_CHECKSUM, 0);
    }
    if (source.countOf(FIELD_HDTV) > 0)
    {
      this.hdtv = source.getBoolean(FIELD_HDTV, 0);
    }
    if (source.countOf(FIELD_HEADER_CHECKSUM) > 0)
    {
      this.headerChecksum = source.getString(FIELD_HEADER_CHECKSUM, 0);
    }
    if (source.countOf(FIELD_HTTP_AUTH) > 0)
    {
      this.httpAuth = source.getString(FIELD_HTTP_AUTH, 0);
    }
    if (source.countOf(FIELD_LEVEL_OF_DETAIL) > 0)
    {
      // levelOfDetail and transportEncodingType go through fromLabel, while drmType and
      // encodingType go through fromWireName. Each enum type supplies its own parser, so a new
      // enum field must use the method its type provides.
      this.levelOfDetail = DetailLevel.fromLabel(source.getString(FIELD_LEVEL_OF_DETAIL, 0));
    }
    if (source.countOf(FIELD_LOCALITY) > 0)
    {
      this.locality = source.getString(FIELD_LOCALITY, 0);
    }
    if (source.countOf(FIELD_MEDIA_DESCRIPTION) > 0)
    {
      this.mediaDescription = (MediaDescription)fromDict(source.getDict(FIELD_MEDIA_DESCRIPTION, 0), 11);
    }
    if (source.countOf(FIELD_OBJECT_ID_AND_TYPE) > 0)
    {
      // objectIdAndType and size are read as longs, so values beyond the int range are kept whole.
      this.objectIdAndType = source.getLong(FIELD_OBJECT_ID_AND_TYPE, 0);
    }
    if (source.countOf(FIELD_PARTNER_ASSET_ID) > 0)
    {
      this.partnerAssetId = source.getString(FIELD_PARTNER_ASSET_ID, 0);
    }
    if (source.countOf(FIELD_PARTNER_ASSET_NAME) > 0)
    {
      this.partnerAssetName = source.getString(FIELD_PARTNER_ASSET_NAME, 0);
    }
    if (source.countOf(FIELD_PARTNER_ID) > 0)
    {
      this.partnerId = source.getString(FIELD_PARTNER_ID, 0);
    }
    if (source.countOf(FIELD_PARTNER_INFO) > 0)
    {
      this.partnerInfo = (PartnerInfo)fromDict(source.getDict(FIELD_PARTNER_INFO, 0), 11);
    }
    if (source.countOf(FIELD_PLAYBACK_KEY) > 0)
    {
      this.playbackKey = source.getString(FIELD_PLAYBACK_KEY, 0);
    }
    if (source.countOf(FIELD_PROVIDER_ASSET_ID) > 0)
    {
      this.providerAssetId = source.getString(FIELD_PROVIDER_ASSET_ID, 0);
    }
    if (source.countOf(FIELD_PROVIDER_ID) > 0)
    {
      this.providerId = source.getString(FIELD_PROVIDER_ID, 0);
    }
    if (source.countOf(FIELD_SHOULD_ENCRYPT) > 0)
    {
      this.shouldEncrypt = source.getBoolean(FIELD_SHOULD_ENCRYPT, 0);
    }
    if (source.countOf(FIELD_SIZE) > 0)
    {
      this.size = source.getLong(FIELD_SIZE, 0);
    }
    if (source.countOf(FIELD_TRANSPORT_ENCODING_TYPE) > 0)
    {
      this.transportEncodingType = StreamFormat.fromLabel(source.getString(FIELD_TRANSPORT_ENCODING_TYPE, 0));
    }
    if (source.countOf(FIELD_URL) > 0)
    {
      this.url = source.getString(FIELD_URL, 0);
    }
    if (source.countOf(FIELD_VERSION) > 0)
    {
      this.version = source.getString(FIELD_VERSION, 0);
    }
  }

  /**
   * Builds the JSON object by hand in a StringBuilder. Each non-null field is appended as a comma,
   * the quoted key, a colon and the value, in the same order populate reads the fields. String
   * fields pass through escapeJson. Enum fields are written with their toString inside quotes and
   * without escaping. Nested models contribute their own toJson text unquoted.
   */
  @Override
  String toJson()
  {
    int n;
    boolean nothing;

    StringBuilder sb = new StringBuilder();
    // Writing "type" first means every later member can begin with a comma without tracking
    // whether anything has been written yet.
    sb.append("{\"type\"" + ":" + "\"" + this.getType() + "\"");
    if (this.assetId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_ASSET_ID + "\"" + ":" + "\"").append(escapeJson(this.assetId)).append('"');
    }
    if (this.assetTagForAssetId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_ASSET_TAG_FOR_ASSET_ID + "\"" + ":").append(this.assetTagForAssetId.toJson());
    }
    n = this.audios.size();
    if (n > 0)
    {
      // The nothing flag suppresses the comma before the first element only. With two audios the
      // output is "audio":[A,B], where A and B are each Audio.toJson(). With none, the n > 0 check
      // skips the whole key.
      sb.append(",\"" + FIELD_AUDIO + "\"" + ":[");
      nothing = true;
      for (int i = 0; i < n; ++i)
      {
        if (! nothing)
        {
          sb.append(",");
        }
        sb.append(this.audios.get(i).toJson());
        if (nothing)
        {
          nothing = false;
        }
      }
      sb.append("]");
    }
    if (this.bitrate != null)
    {
      sb.append(",");
      // bitrate and duration are written as bare JSON numbers, for example "bitrate":3000 with no
      // quotes.
      sb.append("\"" + FIELD_BITRATE + "\"" + ":").append(this.bitrate);
    }
    n = this.captions.size();
    if (n > 0)
    {
      sb.append(",\"" + FIELD_CAPTION + "\"" + ":[");
      nothing = true;
      for (int i = 0; i < n; ++i)
      {
        if (! nothing)
        {
          sb.append(",");
        }
        sb.append(this.captions.get(i).toJson());
        if (nothing)
        {
          nothing = false;
        }
      }
      sb.append("]");
    }
    if (this.checksum != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_CHECKSUM + "\"" + ":" + "\"").append(escapeJson(this.checksum)).append('"');
    }
    if (this.collectionId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_COLLECTION_ID + "\"" + ":" + "\"").append(escapeJson(this.collectionId)).append('"');
    }
    if (this.contentId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_CONTENT_ID + "\"" + ":" + "\"").append(escapeJson(this.contentId)).append('"');
    }
    if (this.downloadKey != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_DOWNLOAD_KEY + "\"" + ":" + "\"").append(escapeJson(this.downloadKey)).append('"');
    }
    if (this.drmType != null)
    {
      sb.append(",");
      // The enum's toString text goes between quotes as is, so the JSON stays well formed only
      // while that text has no quote or backslash.
      sb.append("\"" + FIELD_DRM_TYPE + "\"" + ":" + "\"").append(this.drmType).append('"');
    }
    if (this.duration != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_DURATION + "\"" + ":").append(this.duration);
    }
    if (this.encodingType != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_ENCODING_TYPE + "\"" + ":" + "\"").append(this.encodingType).append('"');
    }
    if (this.encrypterVersion != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_ENCRYPTER_VERSION + "\"" + ":" + "\"").append(escapeJson(this.encrypterVersion)).append('"');
    }
    if (this.fileChecksum != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_FILE_CHECKSUM + "\"" + ":" + "\"").append(escapeJson(this.fileChecksum)).append('"');
    }
    if (this.hdtv != null)
    {
      sb.append(",");
      // hdtv is written as a quoted string, so true comes out as "hdtv":"true" rather than a JSON
      // boolean; shouldEncrypt is written the same way.
      sb.append("\"" + FIELD_HDTV + "\"" + ":" + "\"").append(this.hdtv).append('"');
    }
    if (this.headerChecksum != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_HEADER_CHECKSUM + "\"" + ":" + "\"").append(escapeJson(this.headerChecksum)).append('"');
    }
    if (this.httpAuth != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_HTTP_AUTH + "\"" + ":" + "\"").append(escapeJson(this.httpAuth)).append('"');
    }
    if (this.levelOfDetail != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LEVEL_OF_DETAIL + "\"" + ":" + "\"").append(this.levelOfDetail).append('"');
    }
    if (this.locality != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_LOCALITY + "\"" + ":" + "\"").append(escapeJson(this.locality)).append('"');
    }
    if (this.mediaDescription != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_MEDIA_DESCRIPTION + "\"" + ":").append(this.mediaDescription.toJson());
    }
    if (this.objectIdAndType != null)
    {
      sb.append(",");
      // objectIdAndType and size are written inside quotes, so a value of 42 appears as
      // "objectIdAndType":"42". This differs from bitrate and duration, which have no quotes.
      sb.append("\"" + FIELD_OBJECT_ID_AND_TYPE + "\"" + ":" + "\"").append(this.objectIdAndType).append('"');
    }
    if (this.partnerAssetId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_PARTNER_ASSET_ID + "\"" + ":" + "\"").append(escapeJson(this.partnerAssetId)).append('"');
    }
    if (this.partnerAssetName != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_PARTNER_ASSET_NAME + "\"" + ":" + "\"").append(escapeJson(this.partnerAssetName)).append('"');
    }
    if (this.partnerId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_PARTNER_ID + "\"" + ":" + "\"").append(escapeJson(this.partnerId)).append('"');
    }
    if (this.partnerInfo != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_PARTNER_INFO + "\"" + ":").append(this.partnerInfo.toJson());
    }
    if (this.playbackKey != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_PLAYBACK_KEY + "\"" + ":" + "\"").append(escapeJson(this.playbackKey)).append('"');
    }
    if (this.providerAssetId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_PROVIDER_ASSET_ID + "\"" + ":" + "\"").append(escapeJson(this.providerAssetId)).append('"');
    }
    if (this.providerId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_PROVIDER_ID + "\"" + ":" + "\"").append(escapeJson(this.providerId)).append('"');
    }
    if (this.shouldEncrypt != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_SHOULD_ENCRYPT + "\"" + ":" + "\"").append(this.shouldEncrypt).append('"');
    }
    if (this.size != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_SIZE + "\"" + ":" + "\"").append(this.size).append('"');
    }
    if (this.transportEncodingType != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_TRANSPORT_ENCODING_TYPE + "\"" + ":" + "\"").append(this.transportEncodingType).append('"');
    }
    if (this.url != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_URL + "\"" + ":" + "\"").append(escapeJson(this.url)).append('"');
    }
    if (this.version != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_VERSION + "\"" + ":" + "\"").append(escapeJson(this.version)).append('"');
    }
    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    // Returns the fixed label "asset" whatever the field values are, so printing an Asset shows
    // none of its contents; toJson gives the full form.
    return "asset";
  }

  /**
   * These key names are used by both populate and toJson, so a value read under a key is written
   * back under the same key.
   */
  private static final String FIELD_ASSET_ID = "assetId";
  private static final String FIELD_ASSET_TAG_FOR_ASSET_ID = "assetTagForAssetId";
  private static final String FIELD_AUDIO = "audio";
  private static final String FIELD_BITRATE = "bitrate";
  private static final String FIELD_CAPTION = "caption";
  private static final String FIELD_CHECKSUM = "checksum";
  private static final String FIELD_COLLECTION_ID = "collectionId";
  private static final String FIELD_CONTENT_ID = "contentId";
  private static final String FIELD_DOWNLOAD_KEY = "downloadKey";
  private static final String FIELD_DRM_TYPE = "drmType";
  private static final String FIELD_DURATION = "duration";
  private static final String FIELD_ENCODING_TYPE = "encodingType";
  private static final String FIELD_ENCRYPTER_VERSION = "encrypterVersion";
  private static final String FIELD_FILE_CHECKSUM = "fileChecksum";
  private static final String FIELD_HDTV = "hdtv";
  private static final String FIELD_HEADER_CHECKSUM = "headerChecksum";
  private static final String FIELD_HTTP_AUTH = "httpAuth";
  private static final String FIELD_LEVEL_OF_DETAIL = "levelOfDetail";
  private static final String FIELD_LOCALITY = "locality";
  private static final String FIELD_MEDIA_DESCRIPTION = "mediaDescription";
  private static final String FIELD_OBJECT_ID_AND_TYPE = "objectIdAndType";
  private static final String FIELD_PARTNER_ASSET_ID = "partnerAssetId";
  private static final String FIELD_PARTNER_ASSET_NAME = "partnerAssetName";
  private static final String FIELD_PARTNER_ID = "partnerId";
  private static final String FIELD_PARTNER_INFO = "partnerInfo";
  private static final String FIELD_PLAYBACK_KEY = "playbackKey";
  private static final String FIELD_PROVIDER_ASSET_ID = "providerAssetId";
  private static final String FIELD_PROVIDER_ID = "providerId";
  private static final String FIELD_SHOULD_ENCRYPT = "shouldEncrypt";
  private static final String FIELD_SIZE = "size";
  private static final String FIELD_TRANSPORT_ENCODING_TYPE = "transportEncodingType";
  private static final String FIELD_URL = "url";
  private static final String FIELD_VERSION = "version";
}
