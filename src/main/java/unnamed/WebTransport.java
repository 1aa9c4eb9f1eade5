package unnamed;

/** This class represents the JSON model "WebTransport" */
public class WebTransport extends JsonModel {
  private Asset assetForAssetId;
  private String assetId;
  private String localLocatorUrl;
  private String webLocatorUrl;

  /** Constructs an instance of WebTransport */
  public WebTransport() {
    // The type name matches what toString returns.
    super("webTransport");
  }

// ======================================== POPULATE

  /** Populates an instance of webTransport from the given Dict */
  @Override
  void populate(Dict d) {
    // fromDict builds the nested asset; the cast throws ClassCastException if the result is not an
    // Asset.
    if (d.countOf("assetForAssetId") > 0) assetForAssetId = (Asset)fromDict(d.getDict("assetForAssetId", 0), 11);
    if (d.countOf("assetId") > 0) assetId = d.getString("assetId", 0);
    if (d.countOf("localLocatorUrl") > 0) localLocatorUrl = d.getString("localLocatorUrl", 0);
    if (d.countOf("webLocatorUrl") > 0) webLocatorUrl = d.getString("webLocatorUrl", 0);
  }

// ======================================== TO JSON

  /** Returns a JSON representation of webTransport as a String */
  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    // The asset is written as a nested JSON object. Null fields, including this one, are left out.
    if (assetForAssetId != null) sb.append(",").append("\"assetForAssetId\":").append(assetForAssetId.toJson());
    if (assetId != null) sb.append(",").append("\"assetId\":\"").append(assetId).append('\"');
    if (localLocatorUrl != null) sb.append(",").append("\"localLocatorUrl\":\"").append(escapeJson(localLocatorUrl)).append('\"');
    if (webLocatorUrl != null) sb.append(",").append("\"webLocatorUrl\":\"").append(escapeJson(webLocatorUrl)).append('\"');
    return sb.append("}").toString();
  }

// ======================================== TO STRING

  @Override
  public String toString() { return "webTransport"; }
}
