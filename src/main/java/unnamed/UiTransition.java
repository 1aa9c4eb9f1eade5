/*
 * Describes a UI transition by id, with optional parameters, a destination and destination
 * instances. Each is held either as a plain id string or as a nested model built through
 * JsonModel.fromDict. populate reads the keys a Dict carries, and toJson writes the set ones back
 * under the same keys. Nested models are written by their own toJson.
 */
package unnamed;

import java.util.ArrayList;

public class UiTransition extends JsonModel {

  private String authoredId;
  private Dict parameters;
  /**
   * Nested model read from the first uiDestinationForUiDestinationId entry, kept alongside the
   * plain uiDestinationId string.
   */
  private UiDestination uiDestinationForUiDestinationId;
  private String uiDestinationId;
  /**
   * This list is read from and written to the key uiDestinationInstanceForUiDestinationId, not a
   * key matching the field name. It starts empty, so toJson can take its size without a null
   * check.
   */
  private ArrayList<UiDestinationInstance> uiDestinationInstances = new ArrayList<UiDestinationInstance>();
  /**
   * A single instance read from the first uiDestinationInstanceForUiDestinationInstanceId entry,
   * separate from the list above.
   */
  private UiDestinationInstance uiDestinationInstanceForUiDestinationInstanceId;
  private String uiDestinationInstanceId;
  private String uiTransitionId;

  public UiTransition() {
    super("uiTransition");
  }

  /**
   * Reads a key only when countOf reports a value. Single fields take index 0, and the instance
   * list appends every entry, so calling populate twice duplicates the list.
   */
  @Override
  void populate(Dict dict) {
    if (dict.countOf("authoredId") > 0) {
      this.authoredId = dict.getString("authoredId", 0);
    }
    if (dict.countOf("parameters") > 0) {
      this.parameters = dict.getDict("parameters", 0);
    }
    if (dict.countOf("uiDestinationForUiDestinationId") > 0) {
      // The cast throws ClassCastException if fromDict builds an object that is not a
      // UiDestination.
      this.uiDestinationForUiDestinationId = (UiDestination)JsonModel.fromDict(dict.getDict("uiDestinationForUiDestinationId", 0), 11);
    }
    if (dict.countOf("uiDestinationId") > 0) {
      this.uiDestinationId = dict.getString("uiDestinationId", 0);
    }
    int uiDestinationInstanceForUiDestinationIdLength = dict.countOf("uiDestinationInstanceForUiDestinationId");
    if (uiDestinationInstanceForUiDestinationIdLength > 0) {
      for (int index = 0; index < uiDestinationInstanceForUiDestinationIdLength; index ++) {
        // With three entries, indexes 0 to 2 are each turned into a model and appended in order.
        this.uiDestinationInstances.add((UiDestinationInstance)JsonModel.fromDict(dict.getDict("uiDestinationInstanceForUiDestinationId", index), 11));
      }
    }
    if (dict.countOf("uiDestinationInstanceForUiDestinationInstanceId") > 0) {
      this.uiDestinationInstanceForUiDestinationInstanceId = (UiDestinationInstance)JsonModel.fromDict(dict.getDict("uiDestinationInstanceForUiDestinationInstanceId", 0), 11);
    }
    if (dict.countOf("uiDestinationInstanceId") > 0) {
      this.uiDestinationInstanceId = dict.getString("uiDestinationInstanceId", 0);
    }
    if (dict.countOf("uiTransitionId") > 0) {
      this.uiTransitionId = dict.getString("uiTransitionId", 0);
    }
  }

  /**
   * The type entry opens the object, so each later field is prefixed with a comma. Null fields and
   * an empty list are left out.
   */
  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + this.getType() + "\"");
      if (this.authoredId != null) {
        builder.append(",");
        builder.append("\"").append("authoredId").append("\":").append("\"").append(escapeJson(this.authoredId)).append('"');
      }
      if (this.parameters != null) {
        builder.append(",");
        builder.append("\"").append("parameters").append("\":").append(JsonModel.serialize(this.parameters));
      }
      if (this.uiDestinationForUiDestinationId != null) {
        builder.append(",");
        // The nested destination's own toJson output is inserted unquoted, as an object.
        builder.append("\"").append("uiDestinationForUiDestinationId").append("\":").append(this.uiDestinationForUiDestinationId.toJson());
      }
      if (this.uiDestinationId != null) {
        builder.append(",");
        builder.append("\"").append("uiDestinationId").append("\":").append("\"").append(this.uiDestinationId).append('"');
      }
      int uiDestinationInstanceForUiDestinationIdLength = this.uiDestinationInstances.size();
      if (uiDestinationInstanceForUiDestinationIdLength > 0) {
        // Elements are joined with commas using firstModel. For example, two instances give
        // ,"uiDestinationInstanceForUiDestinationId":[{...},{...}].
        builder.append(",\"").append("uiDestinationInstanceForUiDestinationId").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < uiDestinationInstanceForUiDestinationIdLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          builder.append(this.uiDestinationInstances.get(index).toJson());
          firstModel = false;
        }
        builder.append("]");
      }
      if (this.uiDestinationInstanceForUiDestinationInstanceId != null) {
        builder.append(",");
        builder.append("\"").append("uiDestinationInstanceForUiDestinationInstanceId").append("\":").append(this.uiDestinationInstanceForUiDestinationInstanceId.toJson());
      }
      if (this.uiDestinationInstanceId != null) {
        builder.append(",");
        builder.append("\"").append("uiDestinationInstanceId").append("\":").append("\"").append(this.uiDestinationInstanceId).append('"');
      }
      if (this.uiTransitionId != null) {
        builder.append(",");
        builder.append("\"").append("uiTransitionId").append("\":").append("\"").append(this.uiTransitionId).append('"');
      }
    builder.append("}");
    return builder.toString();
  }

  @Override
  public String toString() {
    return "uiTransition";
  }
}
