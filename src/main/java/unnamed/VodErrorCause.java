/*
 * Holds an error code and a partner error code for a "vodErrorCause" message. Both are optional
 * and are read from a Dict by populate.
 */
package unnamed;

public class VodErrorCause extends JsonModel {

  private VodErrorCode errorCode;

  private String partnerErrorCode;

  public VodErrorCause() {
    super("vodErrorCause");
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("errorCode") > 0) {
      // The text is converted through VodErrorCode.fromName, and toJson writes it back through its
      // string form.
      errorCode = VodErrorCode.fromName(dict.getString("errorCode", 0));
    }
    
    if (dict.countOf("partnerErrorCode") > 0) {
      partnerErrorCode = dict.getString("partnerErrorCode", 0);
    }
    
  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    if (errorCode != null) {
      sb.append(",");
      sb.append("\"errorCode\":").append('"').append(errorCode).append('"');
    }
    
    if (partnerErrorCode != null) {
      sb.append(",");
      // Of the two fields, only the partner code goes through escapeJson.
      sb.append("\"partnerErrorCode\":").append('"').append(escapeJson(partnerErrorCode)).append('"');
    }
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "vodErrorCause";
  }
}
