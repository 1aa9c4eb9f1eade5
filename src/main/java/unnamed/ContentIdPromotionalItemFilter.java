/*
 * Holds one optional contentId string for a filter model. populate copies it from the Dict when
 * the key is present, and toJson writes it after the type key, leaving it out while it is null.
 */
package unnamed;

public class ContentIdPromotionalItemFilter extends JsonModel {
  
  private String contentId;
  
  public ContentIdPromotionalItemFilter() {
    super("contentIdPromotionalItemFilter");
  }

  @Override
  void populate(Dict dict) {
    
    // countOf guards the read, so a missing key leaves contentId null.
    if (dict.countOf("contentId") > 0) {
      this.contentId = dict.getString("contentId", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    
    // contentId
    if (this.contentId != null) { builder.append(","); builder.append("\"contentId\":\"").append(this.contentId).append('"'); }
    
    
    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "contentIdPromotionalItemFilter"; }
}
