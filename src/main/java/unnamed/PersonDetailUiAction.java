/*
 * Carries the partner id and person id of a person-detail action between a Dict and JSON. populate
 * copies each key if it is present, and toJson writes the type entry followed by the non-null ids.
 */
package unnamed;

/**
 * The PersonDetailUiAction object contains the unique identifiers for the user action.
 */
public class PersonDetailUiAction extends JsonModel {

  private String partnerId;

  private String personId;

  public PersonDetailUiAction() {
    super("personDetailUiAction");
  }

  @Override
  void populate(Dict dict) {
    if (dict.countOf("partnerId") > 0) {
      // Only the first value under each key is used. An absent key leaves its field null, and
      // toJson then omits it.
      partnerId = dict.getString("partnerId", 0);
    }
    if (dict.countOf("personId") > 0) {
      personId = dict.getString("personId", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    if (partnerId != null) {
      builder.append("," + "\"partnerId\":\"").append(partnerId).append('"');
    }
    if (personId != null) {
      builder.append("," + "\"personId\":\"").append(personId).append('"');
    }
    builder.append("}");
    return builder.toString();
  }

  @Override
  public String toString() {
    return "personDetailUiAction";
  }
}
