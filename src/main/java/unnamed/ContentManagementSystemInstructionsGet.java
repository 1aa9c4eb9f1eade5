/*
 * Builds a request model for content management instructions. Callers set the body, call and
 * software identifiers and the device type through setters, and toJson writes the request object.
 * populate can also fill every field, including requestToken, which has no setter. Unlike the
 * other fields, userInitiated is a primitive and is always written.
 */
package unnamed;

public class ContentManagementSystemInstructionsGet extends JsonModel {
  
  private String bodyId;
  private String callId;
  /**
   * Set only by populate. toJson writes it through JsonModel.serialize as an unquoted nested
   * value.
   */
  private Dict requestToken;
  private String softwareVersion;
  private ClientDeviceType streamingDeviceType;
  /**
   * Primitive, so it defaults to false and toJson writes it even when it was never set, for
   * example as "userInitiated":"false".
   */
  private boolean userInitiated;
  
  public ContentManagementSystemInstructionsGet() {
    super("contentManagementSystemInstructionsGet");
  }
  

    /**
     * Setters only store the value. Passing null makes toJson leave that key out.
     */
    public void setBodyId(String value) {
        this.bodyId = value;
    }
  

    public void setCallId(String value) {
        this.callId = value;
    }
  

    public void setSoftwareVersion(String value) {
        this.softwareVersion = value;
    }
  

    /**
     * Written out through its toString form. populate maps names back through
     * ClientDeviceType.fromName.
     */
    public void setStreamingDeviceType(ClientDeviceType value) {
        this.streamingDeviceType = value;
    }
  /**
   * Each key is read at index 0 only, and later values under the same key are ignored. Keys
   * missing from the Dict leave fields untouched, so values set through setters survive a populate
   * that lacks them.
   */
  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("bodyId") > 0) {
      this.bodyId = dict.getString("bodyId", 0);
    }
    if (dict.countOf("callId") > 0) {
      this.callId = dict.getString("callId", 0);
    }
    if (dict.countOf("requestToken") > 0) {
      this.requestToken = dict.getDict("requestToken", 0);
    }
    if (dict.countOf("softwareVersion") > 0) {
      this.softwareVersion = dict.getString("softwareVersion", 0);
    }
    if (dict.countOf("streamingDeviceType") > 0) {
      // Whatever ClientDeviceType.fromName returns for an unrecognized name is stored as is.
      this.streamingDeviceType = ClientDeviceType.fromName(dict.getString("streamingDeviceType", 0));
    }
    // An absent key leaves userInitiated at its prior value, which is false on a fresh object.
    if (dict.countOf("userInitiated") > 0) {
      this.userInitiated = dict.getBoolean("userInitiated", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    
    // bodyId
    if (this.bodyId != null) { builder.append(","); builder.append("\"bodyId\":\"").append(this.bodyId).append('"'); }
    // callId
    if (this.callId != null) { builder.append(","); builder.append("\"callId\":\"").append(escapeJson(this.callId)).append('"'); }
    // requestToken
    if (this.requestToken != null) { builder.append(","); builder.append("\"requestToken\":").append(JsonModel.serialize((Object) this.requestToken)); }
    // softwareVersion
    if (this.softwareVersion != null) { builder.append(","); builder.append("\"softwareVersion\":\"").append(escapeJson(this.softwareVersion)).append('"'); }
    // streamingDeviceType
    if (this.streamingDeviceType != null) { builder.append(","); builder.append("\"streamingDeviceType\":\"").append(this.streamingDeviceType).append('"'); }
    // userInitiated
      builder.append(","); builder.append("\"userInitiated\":\"").append(this.userInitiated).append('"');
    
    return builder.append("}").toString();
  }

  @Override
  public String toString() { return "contentManagementSystemInstructionsGet"; } 
}
