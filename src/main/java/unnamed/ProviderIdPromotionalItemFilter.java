package unnamed;

/** This class represents the JSON model "ProviderIdPromotionalItemFilter" */
public class ProviderIdPromotionalItemFilter extends JsonModel {
  private String providerId;

  /** Constructs an instance of ProviderIdPromotionalItemFilter */
  public ProviderIdPromotionalItemFilter() {
    // The type name carries a vod prefix and matches what toString returns.
    super("vodProviderIdPromotionalItemFilter");
  }

// ======================================== POPULATE

  /** Populates an instance of vodProviderIdPromotionalItemFilter from the given Dict */
  @Override
  void populate(Dict d) {
    // A missing providerId key leaves the field null, and toJson then writes only the type entry.
    if (d.countOf("providerId") > 0) providerId = d.getString("providerId", 0);
  }

// ======================================== TO JSON

  /** Returns a JSON representation of vodProviderIdPromotionalItemFilter as a String */
  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    if (providerId != null) sb.append(",").append("\"providerId\":\"").append(escapeJson(providerId)).append('\"');
    return sb.append("}").toString();
  }

// ======================================== TO STRING

  @Override
  public String toString() { return "vodProviderIdPromotionalItemFilter"; }
}
