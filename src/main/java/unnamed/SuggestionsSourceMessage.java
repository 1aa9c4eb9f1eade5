/*
 * Models the "suggestionsSource" message. populate reads nothing from the Dict, and toJson always
 * emits only the type field, as {"type":"suggestionsSource"}.
 */
package unnamed;

/**
 Message of type "suggestionsSource"; carries no fields.
 */
public class SuggestionsSourceMessage extends JsonModel {

  public SuggestionsSourceMessage() {
    super("suggestionsSource");
  }

  @Override
  void populate(Dict dict) {
    
  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "suggestionsSource";
  }
}
