/*
 * Carries one optional URL for a "urlSource" message. populate takes the first "url" entry from
 * the Dict, and toJson writes it, after escapeJson, only when it is set.
 */
package unnamed;

public class UrlSource extends JsonModel {

  private String url;

  public UrlSource() {
    super("urlSource");
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("url") > 0) {
      url = dict.getString("url", 0);
    }
    
  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    if (url != null) {
      sb.append(",");
      sb.append("\"url\":").append('"').append(escapeJson(url)).append('"');
    }
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "urlSource";
  }
}
