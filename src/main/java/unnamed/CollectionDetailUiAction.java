/*
 * Holds the collection and partner ids decoded from a Dict and writes them back as a JSON object
 * after the type entry. Each key is read only at index 0, and each is skipped in the output when
 * it is null.
 */
package unnamed;

public class CollectionDetailUiAction extends JsonModel {

  private String collectionId;
  private String partnerId;

  public CollectionDetailUiAction() {
    super("collectionDetailUiAction");
  }

  @Override
  void populate(Dict dict) {
    int count;

    // CollectionDetailUiAction - 2 keys

    /** String **/
    count = dict.countOf("collectionId");
    if (count > 0) {
      collectionId = dict.getString("collectionId", 0);
    }

    /** String **/
    count = dict.countOf("partnerId");
    if (count > 0) {
      partnerId = dict.getString("partnerId", 0);
    }

  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");


    // Both ids are appended without escapeJson, so the text goes into the JSON exactly as it was
    // decoded.
    if (collectionId != null) {
      sb.append(",");
      sb.append("\"collectionId\":\"").append(collectionId).append('"');
    }

    if (partnerId != null) {
      sb.append(",");
      sb.append("\"partnerId\":\"").append(partnerId).append('"');
    }

    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "collectionDetailUiAction";
  }

}
