/*
 * Models a filter holding one optional partner id. populate reads the id from a Dict, and toJson
 * writes it back after the type entry.
 */
package unnamed;

public class PartnerIdPromotionalItemFilter extends JsonModel {
  public PartnerIdPromotionalItemFilter() {
    super("partnerIdPromotionalItemFilter");
  }

  @Override
  void populate(Dict dict) {
    // Only the first partnerId value is kept if the key repeats. An absent key leaves the field
    // null, and toJson then omits it.
    if (dict.countOf("partnerId") > 0) {
      this.partnerId = dict.getString("partnerId", 0);
    }
  }
  private String partnerId;

  @Override
  String toJson() {
    StringBuilder result = new StringBuilder();
    result.append("{\"type\":\"" + this.getType() + "\"");
    if (this.partnerId != null) {
      result.append(",");
      // The id is inserted as read, without passing through escapeJson.
      result.append("\"partnerId\":\"").append(this.partnerId).append('"');
    }
    result.append("}");
    return result.toString();
  }

  @Override
  public String toString() {
    return "partnerIdPromotionalItemFilter";
  }

}
