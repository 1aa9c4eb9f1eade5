/*
 * Carries a domain, username and password for a "usernameAndPasswordCredential" message, set
 * through setters or read from a Dict by populate. toJson writes each field only when it is
 * non-null and runs every value through escapeJson first. The password therefore appears in the
 * output alongside the other fields.
 */
package unnamed;

public class UsernameAndPasswordCredential extends JsonModel {

  private String domain;

  private String password;

  private String username;

  public UsernameAndPasswordCredential() {
    super("usernameAndPasswordCredential");
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  /**
   * Each key is read only when present, so a Dict without "domain" leaves any value set earlier by
   * setDomain in place.
   */
  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("domain") > 0) {
      domain = dict.getString("domain", 0);
    }
    
    if (dict.countOf("password") > 0) {
      password = dict.getString("password", 0);
    }
    
    if (dict.countOf("username") > 0) {
      username = dict.getString("username", 0);
    }
    
  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    if (domain != null) {
      sb.append(",");
      sb.append("\"domain\":").append('"').append(escapeJson(domain)).append('"');
    }
    
    if (password != null) {
      sb.append(",");
      sb.append("\"password\":").append('"').append(escapeJson(password)).append('"');
    }
    
    if (username != null) {
      sb.append(",");
      sb.append("\"username\":").append('"').append(escapeJson(username)).append('"');
    }
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "usernameAndPasswordCredential";
  }
}
