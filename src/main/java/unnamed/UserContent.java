/*
 * Holds one "userContent" record of optional fields, read from a Dict and written back as JSON.
 * populate sets a field only when its key is present, taking the first entry, and leaves absent
 * fields null. toJson then writes only the non-null fields, in a fixed order. Enum-typed fields
 * are parsed from their text on input and written through their string form on output. The thumbs
 * rating is the only field exposed to callers.
 */
package unnamed;

public class UserContent extends JsonModel {

  private String bodyId;

  private String collectionId;

  private DetailLevel levelOfDetail;
	
  private Integer thumbsRating;

  private Explicitness thumbsType;

  private String userContentId;

  public UserContent() {
    super("userContent");
  }

  /**
   * Returns false when populate found no "thumbsRating" key, which keeps a missing rating apart
   * from a rating of 0.
   */
  public boolean hasThumbsRating() {
	  return thumbsRating != null;
  }
  
  public Integer getThumbsRating() {
	  return thumbsRating;
  }
  
  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("bodyId") > 0) {
      bodyId = dict.getString("bodyId", 0);
    }
    
    if (dict.countOf("collectionId") > 0) {
      collectionId = dict.getString("collectionId", 0);
    }
    
    if (dict.countOf("levelOfDetail") > 0) {
      levelOfDetail =
        DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
    }
    
    if (dict.countOf("thumbsRating") > 0) {
      thumbsRating = dict.getInt("thumbsRating", 0);
    }
    
    if (dict.countOf("thumbsType") > 0) {
      thumbsType =
        Explicitness.fromLabel(dict.getString("thumbsType", 0));
    }
    
    if (dict.countOf("userContentId") > 0) {
      userContentId = dict.getString("userContentId", 0);
    }
    
  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    if (bodyId != null) {
      sb.append(",");
      sb.append("\"bodyId\":").append('"').append(bodyId).append('"');
    }
    
    if (collectionId != null) {
      sb.append(",");
      sb.append("\"collectionId\":").append('"').append(collectionId).append('"');
    }
    
    if (levelOfDetail != null) {
      sb.append(",");
      sb.append("\"levelOfDetail\":").append('"').append(levelOfDetail).append('"');
    }
    
    if (thumbsRating != null) {
      sb.append(",");
      // Written as a bare JSON number, unlike the other fields, which are quoted.
      sb.append("\"thumbsRating\":").append(thumbsRating);
    }
    
    if (thumbsType != null) {
      sb.append(",");
      sb.append("\"thumbsType\":").append('"').append(thumbsType).append('"');
    }
    
    if (userContentId != null) {
      sb.append(",");
      sb.append("\"userContentId\":").append('"').append(userContentId).append('"');
    }
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "userContent";
  }
}
