/*
 * Holds a cookie string and its domain. populate copies them from a Dict, and toJson writes them
 * back, passing both values through escapeJson and leaving them out while null.
 */
package unnamed;

public class CookieCredential extends JsonModel {
  
  private String cookie;
  private String domain;
  
  public CookieCredential() {
    super("cookieCredential");
  }

  @Override
  void populate(Dict dict) {

    // Only the first value under each key is read, and a missing key leaves the field as it was.
    if (dict.countOf("cookie") > 0) {
      this.cookie = dict.getString("cookie", 0);
    }
    if (dict.countOf("domain") > 0) {
      this.domain = dict.getString("domain", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    
    // cookie
    if (this.cookie != null) { builder.append(","); builder.append("\"cookie\":\"").append(escapeJson(this.cookie)).append('"'); }
    // domain
    if (this.domain != null) { builder.append(","); builder.append("\"domain\":\"").append(escapeJson(this.domain)).append('"'); }
    
    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "cookieCredential"; } 
}
