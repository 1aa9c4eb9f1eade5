/*
 * Holds the URLs and parameters read from a Dict for authentication, device management and a DRM
 * service. populate copies whichever keys are present, and the has methods report which fields
 * hold a value. The getters return those values, and toJson writes the present ones back as JSON.
 * An absent key leaves its getter returning null, so callers should check the matching has method
 * first where one exists.
 */
package unnamed;

public class AuthenticationConfiguration extends JsonModel
{
  private String authenticationUrl;
  private String deviceManagementUrl;
  private String drmServiceParameters;
  private String drmServiceUrl;

  public AuthenticationConfiguration()
  {
    super("authenticationConfiguration");
  }

  /**
   * No has method exists for this field. It returns null when populate found no authenticationUrl
   * key.
   */
  public String getAuthenticationUrl()
  {
    return this.authenticationUrl;
  }

  /**
   * True only when the field holds a value. Since there is no setter, only populate can give it
   * one.
   */
  public boolean hasDeviceManagementUrl()
  {
    return this.deviceManagementUrl != null;
  }

  public String getDeviceManagementUrl()
  {
    return this.deviceManagementUrl;
  }

  public boolean hasDrmServiceParameters()
  {
    return this.drmServiceParameters != null;
  }

  public String getDrmServiceParameters()
  {
    return this.drmServiceParameters;
  }

  public boolean hasDrmServiceUrl()
  {
    return this.drmServiceUrl != null;
  }

  public String getDrmServiceUrl()
  {
    return this.drmServiceUrl;
  }

  /**
   * Only index 0 of each key is read. Missing keys leave fields untouched, so values from an
   * earlier call persist across repeated calls.
   */
  @Override
  void populate(Dict source)
  {
    if (source.countOf(FIELD_AUTHENTICATION_URL) > 0)
    {
      this.authenticationUrl = source.getString(FIELD_AUTHENTICATION_URL, 0);
    }
    if (source.countOf(FIELD_DEVICE_MANAGEMENT_URL) > 0)
    {
      this.deviceManagementUrl = source.getString(FIELD_DEVICE_MANAGEMENT_URL, 0);
    }
    if (source.countOf(FIELD_DRM_SERVICE_PARAMETERS) > 0)
    {
      this.drmServiceParameters = source.getString(FIELD_DRM_SERVICE_PARAMETERS, 0);
    }
    if (source.countOf(FIELD_DRM_SERVICE_URL) > 0)
    {
      this.drmServiceUrl = source.getString(FIELD_DRM_SERVICE_URL, 0);
    }
  }

  @Override
  String toJson()
  {
    StringBuilder sb = new StringBuilder();
    // Members follow "type" in the same order populate reads them, and each one appears only if
    // its field is non-null.
    sb.append("{\"type\"" + ":" + "\"" + this.getType() + "\"");
    if (this.authenticationUrl != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_AUTHENTICATION_URL + "\"" + ":" + "\"").append(escapeJson(this.authenticationUrl)).append('"');
    }
    if (this.deviceManagementUrl != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_DEVICE_MANAGEMENT_URL + "\"" + ":" + "\"").append(escapeJson(this.deviceManagementUrl)).append('"');
    }
    if (this.drmServiceParameters != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_DRM_SERVICE_PARAMETERS + "\"" + ":" + "\"").append(escapeJson(this.drmServiceParameters)).append('"');
    }
    if (this.drmServiceUrl != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_DRM_SERVICE_URL + "\"" + ":" + "\"").append(escapeJson(this.drmServiceUrl)).append('"');
    }
    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return "authenticationConfiguration";
  }

  private static final String FIELD_AUTHENTICATION_URL = "authenticationUrl";
  private static final String FIELD_DEVICE_MANAGEMENT_URL = "deviceManagementUrl";
  private static final String FIELD_DRM_SERVICE_PARAMETERS = "drmServiceParameters";
  private static final String FIELD_DRM_SERVICE_URL = "drmServiceUrl";
}
