package unnamed;

/** This class represents the JSON model "ProviderOfferIdPromotionalItemFilter" */
public class ProviderOfferIdPromotionalItemFilter extends JsonModel {
  private String providerOfferId;

  /** Constructs an instance of ProviderOfferIdPromotionalItemFilter */
  public ProviderOfferIdPromotionalItemFilter() {
    // The type name carries a vod prefix and matches the string toString returns.
    super("vodProviderOfferIdPromotionalItemFilter");
  }

// ======================================== POPULATE

  /** Populates an instance of vodProviderOfferIdPromotionalItemFilter from the given Dict */
  @Override
  void populate(Dict d) {
    // Only the first providerOfferId value is read. A missing key leaves the field null, and
    // toJson then leaves it out.
    if (d.countOf("providerOfferId") > 0) providerOfferId = d.getString("providerOfferId", 0);
  }

// ======================================== TO JSON

  /** Returns a JSON representation of vodProviderOfferIdPromotionalItemFilter as a String */
  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    if (providerOfferId != null) sb.append(",").append("\"providerOfferId\":\"").append(escapeJson(providerOfferId)).append('\"');
    return sb.append("}").toString();
  }

// ======================================== TO STRING

  @Override
  public String toString() { return "vodProviderOfferIdPromotionalItemFilter"; }
}
