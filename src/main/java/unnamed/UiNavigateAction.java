/*
 * Carries a uri and optional parameters, like UiNavigate but without the flag or setters. populate
 * fills the two fields from a Dict, and toJson writes only those that are set, after the type
 * entry.
 */
package unnamed;

public class UiNavigateAction extends JsonModel {

  private Dict parameters;
  private String uri;

  public UiNavigateAction() {
    super("uiNavigateAction");
  }

  @Override
  void populate(Dict dict) {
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
      if (this.parameters != null) {
        builder.append(",");
        // JsonModel.serialize produces the text for parameters, which is inserted without
        // surrounding quotes.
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
    return "uiNavigateAction";
  }
}
