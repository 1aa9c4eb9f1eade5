/*
 * Holds a schedule UI action that names a content item, its partner and its collection type.
 * populate reads it from a Dict, and toJson writes it back, leaving out unset fields.
 */
package unnamed;

public class ContentScheduleUiAction extends JsonModel {
  
  private CollectionType collectionType;
  private String contentId;
  private String partnerId;
  
  public ContentScheduleUiAction() {
    super("contentScheduleUiAction");
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("collectionType") > 0) {
      // CollectionType.fromName maps the string to a constant. toJson writes that constant back
      // through its string form, inside quotes.
      this.collectionType = CollectionType.fromName(dict.getString("collectionType", 0));
    }
    if (dict.countOf("contentId") > 0) {
      this.contentId = dict.getString("contentId", 0);
    }
    if (dict.countOf("partnerId") > 0) {
      this.partnerId = dict.getString("partnerId", 0);
    }
  }

  @Override
  String toJson() {
    // Starts with the type key so that each following field can begin with a comma.
    StringBuilder builder= new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    
    // collectionType
    if (this.collectionType != null) { builder.append(","); builder.append("\"collectionType\":\"").append(this.collectionType).append('"'); }
    // contentId
    if (this.contentId != null) { builder.append(","); builder.append("\"contentId\":\"").append(this.contentId).append('"'); }
    // partnerId
    if (this.partnerId != null) { builder.append(","); builder.append("\"partnerId\":\"").append(this.partnerId).append('"'); }
    
    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "contentScheduleUiAction"; }
}
