/*
 * Holds one page of PartnerInfo entries together with anchor and boundary values (anchorIndex,
 * isTop, isBottom, overshoot). populate fills it from a Dict, and toJson writes it back in the
 * same key order. Scalars stay null when absent and are then left out of the JSON. The partnerInfo
 * list starts empty and is omitted while empty.
 */
package unnamed;

import java.util.ArrayList;

public class PartnerInfoList extends JsonModel implements AnchoredList {
  public PartnerInfoList() {
    super("partnerInfoList");
  }
  /**
   * Returns the live list that populate appends to and toJson reads. Changes made through it show
   * up in later toJson output.
   */
  public ArrayList<PartnerInfo> getPartnerInfos() {
    return this.partnerInfos;
  }

  /**
   * Scalar keys keep only their first value. Every partnerInfo dict is converted by
   * JsonModel.fromDict and cast to PartnerInfo in Dict order, so a second populate call appends
   * more entries.
   */
  @Override
  void populate(Dict dict) {
    if (dict.countOf("anchorIndex") > 0) {
      this.anchorIndex = dict.getInt("anchorIndex", 0);
    }
    if (dict.countOf("anchorSubstituted") > 0) {
      this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
    }
    if (dict.countOf("isBottom") > 0) {
      this.isBottom = dict.getBoolean("isBottom", 0);
    }
    if (dict.countOf("isTop") > 0) {
      this.isTop = dict.getBoolean("isTop", 0);
    }
    if (dict.countOf("overshoot") > 0) {
      this.overshoot = dict.getInt("overshoot", 0);
    }
    int partnerInfoCount = dict.countOf("partnerInfo");
    if (partnerInfoCount > 0) {
      for (int i = 0; i < partnerInfoCount; i++) {
        this.partnerInfos.add((PartnerInfo)JsonModel.fromDict(dict.getDict("partnerInfo", i),11));
      }
    }
    if (dict.countOf("snapshotVersion") > 0) {
      this.snapshotVersion = dict.getString("snapshotVersion", 0);
    }
  }
  private Integer anchorIndex;
  private Boolean anchorSubstituted;
  private Boolean isBottom;
  private Boolean isTop;
  private Integer overshoot;
  private ArrayList<PartnerInfo> partnerInfos = new ArrayList<PartnerInfo>();
  private String snapshotVersion;

  @Override
  String toJson() {
    StringBuilder result = new StringBuilder();
    result.append("{\"type\":\"" + this.getType() + "\"");
    if (this.anchorIndex != null) {
      result.append(",");
      result.append("\"anchorIndex\":").append(this.anchorIndex);
    }
    // Boolean fields are written as quoted strings, so isTop true becomes "isTop":"true", while
    // anchorIndex and overshoot are bare numbers.
    if (this.anchorSubstituted != null) {
      result.append(",");
      result.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
    }
    if (this.isBottom != null) {
      result.append(",");
      result.append("\"isBottom\":\"").append(this.isBottom).append('"');
    }
    if (this.isTop != null) {
      result.append(",");
      result.append("\"isTop\":\"").append(this.isTop).append('"');
    }
    if (this.overshoot != null) {
      result.append(",");
      result.append("\"overshoot\":").append(this.overshoot);
    }
    // Each element adds its full object text, its own type entry included. With 2 partners, a
    // comma is added only before the second.
    int partnerInfoCount = this.partnerInfos.size();
    if (partnerInfoCount > 0) {
      result.append(",\"partnerInfo\":[");
      boolean isFirst = true;
      for (int i = 0; i < partnerInfoCount; i++) {
        if (!isFirst) { result = result.append(","); }
        result.append(this.partnerInfos.get(i).toJson());
        isFirst = false;
      }
      result = result.append("]");
    }
    // snapshotVersion is passed through JsonModel.escapeJson before quoting.
    if (this.snapshotVersion != null) {
      result.append(",");
      result.append("\"snapshotVersion\":\"").append(JsonModel.escapeJson(this.snapshotVersion)).append('"');
    }
    result.append("}");
    return result.toString();
  }

  @Override
  public String toString() {
    return "partnerInfoList";
  }

}
