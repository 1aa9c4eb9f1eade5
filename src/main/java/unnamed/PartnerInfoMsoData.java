/*
 * Holds a partner's sort order, priority and service group, plus a list of showInList strings.
 * populate fills these from a Dict, and toJson writes them back in the same key order. Null
 * scalars and an empty list are omitted from the output.
 */
package unnamed;

import java.util.ArrayList;

public class PartnerInfoMsoData extends JsonModel {
  public PartnerInfoMsoData() {
    super("partnerInfoMsoData");
  }

  /**
   * Scalar keys keep only their first value. Every showInList value is appended in order, so
   * calling populate again adds to the list rather than replacing it.
   */
  @Override
  void populate(Dict dict) {
    if (dict.countOf("partnerSortOrder") > 0) {
      this.partnerSortOrder = dict.getInt("partnerSortOrder", 0);
    }
    if (dict.countOf("priority") > 0) {
      this.priority = dict.getInt("priority", 0);
    }
    if (dict.countOf("serviceGroup") > 0) {
      this.serviceGroup = dict.getString("serviceGroup", 0);
    }
    int showInListCount = dict.countOf("showInList");
    if (showInListCount > 0) {
      for (int i = 0; i < showInListCount; i++) {
        this.showInList.add(dict.getString("showInList", i));
      }
    }
  }
  private Integer partnerSortOrder;
  private Integer priority;
  private String serviceGroup;
  private ArrayList<String> showInList = new ArrayList<String>();

  @Override
  String toJson() {
    StringBuilder result = new StringBuilder();
    result.append("{\"type\":\"" + this.getType() + "\"");
    // Both integers are written bare, so a priority of 2 becomes "priority":2.
    if (this.partnerSortOrder != null) {
      result.append(",");
      result.append("\"partnerSortOrder\":").append(this.partnerSortOrder);
    }
    if (this.priority != null) {
      result.append(",");
      result.append("\"priority\":").append(this.priority);
    }
    if (this.serviceGroup != null) {
      result.append(",");
      result.append("\"serviceGroup\":\"").append(JsonModel.escapeJson(this.serviceGroup)).append('"');
    }
    // Each string is escaped and quoted. Two entries a and b give ["a","b"], with the comma
    // skipped before index 0.
    int showInListCount = this.showInList.size();
    if (showInListCount > 0) {
      result.append(",\"showInList\":[");
      boolean isFirst = true;
      for (int i = 0; i < showInListCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append('"').append(JsonModel.escapeJson(this.showInList.get(i))).append('"');
        isFirst = false;
      }
      result = result.append("]");
    }
    result.append("}");
    return result.toString();
  }

  @Override
  public String toString() {
    return "partnerInfoMsoData";
  }

}
