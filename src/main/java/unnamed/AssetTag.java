/*
 * Reads and writes a tag record made of an asset id, a list of AssetTagPair entries and a version
 * number. populate fills the fields from a Dict, building each pair through fromDict. toJson
 * writes them back, asking every pair for its own JSON inside an array.
 */
package unnamed;

import java.util.ArrayList;

public class AssetTag extends JsonModel
{
  private String assetId = null;
  private ArrayList<AssetTagPair> assetTagPairs = new ArrayList<AssetTagPair>();
  /**
   * A primitive int, so it is 0 until populate finds a version key, and toJson always emits it.
   */
  private int version;

  public AssetTag()
  {
    super("assetTag");
  }

  @Override
  void populate(Dict source)
  {
    if (source.countOf(FIELD_ASSET_ID) > 0)
    {
      this.assetId = source.getString(FIELD_ASSET_ID, 0);
    }
    // Every assetTagPair occurrence is appended in Dict order. Repeated populate calls add to the
    // list rather than replacing it.
    int n = source.countOf(FIELD_ASSET_TAG_PAIR);
    if (n > 0)
    {
      for (int i = 0; i < n; ++i)
      {
        this.assetTagPairs.add((AssetTagPair)fromDict(source.getDict(FIELD_ASSET_TAG_PAIR, i), 11));
      }
    }
    if (source.countOf(FIELD_VERSION) > 0)
    {
      this.version = source.getInt(FIELD_VERSION, 0);
    }
  }

  @Override
  String toJson()
  {
    int n;
    boolean nothing;

    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\"" + ":" + "\"" + this.getType() + "\"");
    if (this.assetId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_ASSET_ID + "\"" + ":" + "\"").append(escapeJson(this.assetId)).append('"');
    }
    n = this.assetTagPairs.size();
    if (n > 0)
    {
      sb.append(",\"" + FIELD_ASSET_TAG_PAIR + "\"" + ":[");
      nothing = true;
      for (int i = 0; i < n; ++i)
      {
        if (! nothing)
        {
          sb.append(",");
        }
        sb.append(this.assetTagPairs.get(i).toJson());
        if (nothing)
        {
          nothing = false;
        }
      }
      sb.append("]");
    }
    // Written unconditionally, so an AssetTag built from a source without a version key still
    // serialises with "version":0.
    sb.append(",");
    sb.append("\"" + FIELD_VERSION + "\"" + ":").append(this.version);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return "assetTag";
  }

  private static final String FIELD_ASSET_ID = "assetId";
  private static final String FIELD_ASSET_TAG_PAIR = "assetTagPair";
  private static final String FIELD_VERSION = "version";
}
