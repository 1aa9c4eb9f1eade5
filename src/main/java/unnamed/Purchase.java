package unnamed;

/** This class represents the JSON model "Purchase" */
public class Purchase extends JsonModel {
  private String assetId;
  private String mixId;

  /** Constructs an instance of Purchase */
  public Purchase() {
    // The type name is vodPurchase, which toString also returns.
    super("vodPurchase");
  }

// ======================================== POPULATE

  /** Populates an instance of vodPurchase from the given Dict */
  @Override
  void populate(Dict d) {
    // Each id is taken from its first occurrence only. Absent keys leave the field null, and
    // toJson then skips it.
    if (d.countOf("assetId") > 0) assetId = d.getString("assetId", 0);
    if (d.countOf("mixId") > 0) mixId = d.getString("mixId", 0);
  }

// ======================================== TO JSON

  /** Returns a JSON representation of vodPurchase as a String */
  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    if (assetId != null) sb.append(",").append("\"assetId\":\"").append(assetId).append('\"');
    if (mixId != null) sb.append(",").append("\"mixId\":\"").append(mixId).append('\"');
    return sb.append("}").toString();
  }

// ======================================== TO STRING

  @Override
  public String toString() { return "vodPurchase"; }
}
