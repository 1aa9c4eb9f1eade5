package unnamed;

/** This class represents the JSON model "PidPaidPromotionalItemFilter" */
public class PidPaidPromotionalItemFilter extends JsonModel {
  private String providerAssetId;
  private String providerId;

  /** Constructs an instance of PidPaidPromotionalItemFilter */
  public PidPaidPromotionalItemFilter() {
    // The type name starts with vod although the class name does not; toString returns the same
    // string.
    super("vodPidPaidPromotionalItemFilter");
  }

// ======================================== POPULATE

  /** Populates an instance of vodPidPaidPromotionalItemFilter from the given Dict */
  @Override
  void populate(Dict d) {
    if (d.countOf("providerAssetId") > 0) providerAssetId = d.getString("providerAssetId", 0);
    if (d.countOf("providerId") > 0) providerId = d.getString("providerId", 0);
  }

// ======================================== TO JSON

  /** Returns a JSON representation of vodPidPaidPromotionalItemFilter as a String */
  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    // Only non-null fields are written, so an instance with neither id set serializes to just its
    // type entry.
    if (providerAssetId != null) sb.append(",").append("\"providerAssetId\":\"").append(escapeJson(providerAssetId)).append('\"');
    if (providerId != null) sb.append(",").append("\"providerId\":\"").append(escapeJson(providerId)).append('\"');
    return sb.append("}").toString();
  }

// ======================================== TO STRING

  @Override
  public String toString() { return "vodPidPaidPromotionalItemFilter"; }
}
