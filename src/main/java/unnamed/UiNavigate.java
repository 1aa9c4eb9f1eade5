/*
 * Describes a navigation to a uri, with optional parameters and a forgetThisScreen flag. populate
 * fills it from a Dict, and toJson writes back only the fields that are set, after the type entry.
 * The setters let code build an instance directly before serializing it.
 */
package unnamed;

public class UiNavigate extends JsonModel {

  private Boolean forgetThisScreen;
  private Dict parameters;
  private String uri;

  public UiNavigate() {
    super("uiNavigate");
  }

  /**
   * Stores the given Dict reference itself, not a copy. A null argument clears the field, and
   * toJson then omits parameters.
   */
  public void setParameters(Dict parameters) {
    this.parameters = parameters;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  @Override
  void populate(Dict dict) {
    if (dict.countOf("forgetThisScreen") > 0) {
      this.forgetThisScreen = dict.getBoolean("forgetThisScreen", 0);
    }
    if (dict.countOf("parameters") > 0) {
      this.parameters = dict.getDict("parameters", 0);
    }
    if (dict.countOf("uri") > 0) {
      this.uri = dict.getString("uri", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + this.getType() + "\"");
      if (this.forgetThisScreen != null) {
        builder.append(",");
        builder.append("\"").append("forgetThisScreen").append("\":").append("\"").append(this.forgetThisScreen).append('"');
      }
      if (this.parameters != null) {
        builder.append(",");
        // The parameters Dict is turned into text by JsonModel.serialize and inserted without
        // quotes.
        builder.append("\"").append("parameters").append("\":").append(JsonModel.serialize(this.parameters));
      }
      if (this.uri != null) {
        builder.append(",");
        builder.append("\"").append("uri").append("\":").append("\"").append(escapeJson(this.uri)).append('"');
      }
    builder.append("}");
    return builder.toString();
  }

  @Override
  public String toString() {
    return "uiNavigate";
  }
}
