/*
 * Wraps a single uiTransitionId. It is read from the first uiTransitionId value of a Dict and
 * written back only when set, after the type entry.
 */
package unnamed;

public class UiTransitionUiAction extends JsonModel {

  private String uiTransitionId;

  public UiTransitionUiAction() {
    super("uiTransitionUiAction");
  }

  @Override
  void populate(Dict dict) {
    if (dict.countOf("uiTransitionId") > 0) {
      this.uiTransitionId = dict.getString("uiTransitionId", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + this.getType() + "\"");
      if (this.uiTransitionId != null) {
        builder.append(",");
        // When uiTransitionId is null the key is left out, and the output is just the type entry.
        builder.append("\"").append("uiTransitionId").append("\":").append("\"").append(this.uiTransitionId).append('"');
      }
    builder.append("}");
    return builder.toString();
  }

  @Override
  public String toString() {
    return "uiTransitionUiAction";
  }
}
