/*
 * Decodes a count, an example collection and a detail level from a Dict, and writes them back as
 * JSON. The example is decoded through JsonModel.fromDict and serialized by its own toJson, while
 * the count is always written.
 */
package unnamed;

public class CollectionGroup extends JsonModel {

  /**
   * A primitive int, so it defaults to 0 when the key is absent, and toJson writes "count":0 in
   * that case.
   */
  private int count;
  private Collection2 example;
  private DetailLevel levelOfDetail;

  public CollectionGroup() {
    super("collectionGroup");
  }

  @Override
  void populate(Dict dict) {
    // This local count shadows the field, which is why the decoded value is stored through
    // this.count.
    int count;

    // CollectionGroup - 3 keys

    /** Integer **/
    count = dict.countOf("count");
    if (count > 0) {
      this.count = dict.getInt("count", 0);
    }

    /** Object - Dict **/
    count = dict.countOf("example");
    if (count > 0) {
      example = (Collection2) JsonModel.fromDict(dict.getDict("example", 0), 11);
    }

    /** String **/
    count = dict.countOf("levelOfDetail");
    if (count > 0) {
      levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
    }

  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");


    sb.append(",");
    sb.append("\"count\":").append(this.count);

    /** JsonModel Instance **/
    if (example != null) {
      sb.append(",");
      sb.append("\"example\":").append(example.toJson());
    }

    if (levelOfDetail != null) {
      sb.append(",");
      sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
    }

    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "collectionGroup";
  }

}
