/*
 * Holds instructions for content management: several URL strings, an opaque resultToken Dict and
 * an expiry time. populate copies each key present in the Dict. toJson writes the set fields back
 * in declaration order, passing the strings through escapeJson. Three getters and
 * hasDeviceRegistrationUrl expose the URLs.
 */
package unnamed;

import java.util.Date;

public class ContentManagementSystemInstructions extends JsonModel {
  
  private String deviceIdDiscoveryParameter;
  private String deviceIdDiscoveryUrl;
  private String deviceRegistrationUrl;
  /**
   * Kept as a raw Dict rather than a model. toJson hands it to JsonModel.serialize and writes the
   * result unquoted, as a nested value.
   */
  private Dict resultToken;
  private String url;
  /**
   * Filled from the validUntilDateTime key, so the field name and the JSON key differ. toJson
   * writes it back under validUntilDateTime using DateUtils.formatDateTime.
   */
  private Date validUntilDate;
  
  public ContentManagementSystemInstructions() {
    super("contentManagementSystemInstructions");
  }
  /**
   * True only after populate found a deviceRegistrationUrl key. Callers can test this before
   * calling getDeviceRegistrationUrl, which otherwise returns null.
   */
  public boolean hasDeviceRegistrationUrl() {
 	  return deviceRegistrationUrl != null;
  }
  public String getDeviceRegistrationUrl() {
  	  return deviceRegistrationUrl;
  }
  public String getDeviceIdDiscoveryUrl() {
    return deviceIdDiscoveryUrl;
  }
  public String getUrl() {
    return url;
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("deviceIdDiscoveryParameter") > 0) {
      this.deviceIdDiscoveryParameter = dict.getString("deviceIdDiscoveryParameter", 0);
    }
    if (dict.countOf("deviceIdDiscoveryUrl") > 0) {
      this.deviceIdDiscoveryUrl = dict.getString("deviceIdDiscoveryUrl", 0);
    }
    if (dict.countOf("deviceRegistrationUrl") > 0) {
      this.deviceRegistrationUrl = dict.getString("deviceRegistrationUrl", 0);
    }
    if (dict.countOf("resultToken") > 0) {
      this.resultToken = dict.getDict("resultToken", 0);
    }
    if (dict.countOf("url") > 0) {
      this.url = dict.getString("url", 0);
    }
    // getTime2 reads the time value, which is then wrapped in a new Date. A missing key leaves
    // validUntilDate null, so toJson omits it.
    if (dict.countOf("validUntilDateTime") > 0) {
      this.validUntilDate = new Date(dict.getTime2("validUntilDateTime", 0));
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    
    // deviceIdDiscoveryParameter
    if (this.deviceIdDiscoveryParameter != null) { builder.append(","); builder.append("\"deviceIdDiscoveryParameter\":\"").append(escapeJson(this.deviceIdDiscoveryParameter)).append('"'); }
    // deviceIdDiscoveryUrl
    if (this.deviceIdDiscoveryUrl != null) { builder.append(","); builder.append("\"deviceIdDiscoveryUrl\":\"").append(escapeJson(this.deviceIdDiscoveryUrl)).append('"'); }
    // deviceRegistrationUrl
    if (this.deviceRegistrationUrl != null) { builder.append(","); builder.append("\"deviceRegistrationUrl\":\"").append(escapeJson(this.deviceRegistrationUrl)).append('"'); }
    // resultToken
    if (this.resultToken != null) { builder.append(","); builder.append("\"resultToken\":").append(JsonModel.serialize((Object) this.resultToken)); }
    // url
    if (this.url != null) { builder.append(","); builder.append("\"url\":\"").append(escapeJson(this.url)).append('"'); }
    // validUntilDate
    if (this.validUntilDate != null) { builder.append(","); builder.append("\"validUntilDateTime\":\"").append(DateUtils.formatDateTime(this.validUntilDate)).append('"'); }
    
    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "contentManagementSystemInstructions"; } 
}
