/*
 * Carries a single domain string, set directly or read from a Dict. toJson writes it after the
 * "type" member and leaves it out when it is null.
 */
package unnamed;

public class AuthenticationConfigurationGet extends JsonModel
{
  private String domain;

  public AuthenticationConfigurationGet()
  {
    super("authenticationConfigurationGet");
  }

  public void setDomain(String domain)
  {
    // Whichever of setDomain or populate runs last decides the value, but populate only overwrites
    // it when the key is present.
    this.domain = domain;
  }

  @Override
  void populate(Dict source)
  {
    if (source.countOf(FIELD_DOMAIN) > 0)
    {
      this.domain = source.getString(FIELD_DOMAIN, 0);
    }
  }

  @Override
  String toJson()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\"" + ":" + "\"" + this.getType() + "\"");
    if (this.domain != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_DOMAIN + "\"" + ":" + "\"").append(escapeJson(this.domain)).append('"');
    }
    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return "authenticationConfigurationGet";
  }

  private static final String FIELD_DOMAIN = "domain";
}
