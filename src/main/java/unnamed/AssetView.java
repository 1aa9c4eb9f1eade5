/*
 * Holds an asset id, a body id and a saved position read from a Dict. toJson writes back only the
 * ones that were found, after the "type" member.
 */
package unnamed;

public class AssetView extends JsonModel
{
  /**
   * These fields start as null, which toJson treats as absent.
   */
  private String assetId;
  private String bodyId;
  private String savedPosition;

  public AssetView()
  {
    super("assetView");
  }

  /**
   * Only the first value of each key is read. A key missing from source leaves its field null and
   * so keeps it out of the JSON.
   */
  @Override
  void populate(Dict source)
  {
    if (source.countOf(FIELD_ASSET_ID) > 0)
    {
      this.assetId = source.getString(FIELD_ASSET_ID, 0);
    }
    if (source.countOf(FIELD_BODY_ID) > 0)
    {
      this.bodyId = source.getString(FIELD_BODY_ID, 0);
    }
    if (source.countOf(FIELD_SAVED_POSITION) > 0)
    {
      // savedPosition is kept as text with no numeric conversion, and toJson writes it back as a
      // quoted JSON string.
      this.savedPosition = source.getString(FIELD_SAVED_POSITION, 0);
    }
  }

  @Override
  String toJson()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\"" + ":" + "\"" + this.getType() + "\"");
    if (this.assetId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_ASSET_ID + "\"" + ":" + "\"").append(escapeJson(this.assetId)).append('"');
    }
    if (this.bodyId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_BODY_ID + "\"" + ":" + "\"").append(this.bodyId).append('"');
    }
    if (this.savedPosition != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_SAVED_POSITION + "\"" + ":" + "\"").append(escapeJson(this.savedPosition)).append('"');
    }
    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return "assetView";
  }

  private static final String FIELD_ASSET_ID = "assetId";
  private static final String FIELD_BODY_ID = "bodyId";
  private static final String FIELD_SAVED_POSITION = "savedPosition";
}
