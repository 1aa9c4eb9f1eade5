/*
 * Converts a partner stream transport between a Dict and JSON. populate fills an optional nested
 * Asset and an asset id, and toJson writes the type entry followed by whichever of the two is
 * non-null.
 */
package unnamed;

public class PartnerStreamTransport extends JsonModel {

  private Asset asset;

  private String assetId;

  public PartnerStreamTransport() {
    super("partnerStreamTransport");
  }

  @Override
  void populate(Dict dict) {
    if (dict.countOf("assetForAssetId") > 0) {
      asset = (Asset) fromDict(dict.getDict("assetForAssetId", 0), 11);
    }
    if (dict.countOf("assetId") > 0) {
      assetId = dict.getString("assetId", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    if (asset != null) {
      // The nested asset is embedded as its own JSON object from Asset.toJson, not as a quoted
      // string.
      builder.append("," + "\"assetForAssetId\":").append(asset.toJson());
    }
    if (assetId != null) {
      builder.append("," + "\"assetId\":\"").append(assetId).append('"');
    }
    builder.append("}");
    return builder.toString();
  }

  @Override
  public String toString() {
    return "partnerStreamTransport";
  }
}
