/*
 * Carries an asset id, a body id, a partner offer id and a saved position. These can be set one by
 * one through the setters or filled from a Dict by populate. toJson then emits the non-null ones
 * as a JSON object led by its "type" member. Setters and populate write the same fields, so for
 * any one key whichever runs last wins.
 */
package unnamed;

public class AssetViewModify extends JsonModel
{
  private String assetId;
  private String bodyId;
  private String partnerOfferId;
  private String savedPosition;

  public AssetViewModify()
  {
    super("assetViewModify");
  }

  /**
   * The value is not checked; passing null removes the field from toJson's output, and the same
   * holds for the other setters.
   */
  public void setAssetId(String assetId)
  {
    this.assetId = assetId;
  }

  public void setBodyId(String bodyId)
  {
    this.bodyId = bodyId;
  }

  public void setPartnerOfferId(String partnerOfferId)
  {
    this.partnerOfferId = partnerOfferId;
  }

  /**
   * savedPosition is kept as text; setSavedPosition("120") is written as "savedPosition":"120", a
   * JSON string and not a number.
   */
  public void setSavedPosition(String savedPosition)
  {
    this.savedPosition = savedPosition;
  }

  /**
   * Overwrites only the fields whose keys are present. Values set earlier through the setters
   * survive when the Dict lacks those keys.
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
    if (source.countOf(FIELD_PARTNER_OFFER_ID) > 0)
    {
      this.partnerOfferId = source.getString(FIELD_PARTNER_OFFER_ID, 0);
    }
    if (source.countOf(FIELD_SAVED_POSITION) > 0)
    {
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
    if (this.partnerOfferId != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_PARTNER_OFFER_ID + "\"" + ":" + "\"").append(escapeJson(this.partnerOfferId)).append('"');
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
    return "assetViewModify";
  }

  private static final String FIELD_ASSET_ID = "assetId";
  private static final String FIELD_BODY_ID = "bodyId";
  private static final String FIELD_PARTNER_OFFER_ID = "partnerOfferId";
  private static final String FIELD_SAVED_POSITION = "savedPosition";
}
