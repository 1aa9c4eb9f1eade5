/*
 * Holds an error record with an optional nested cause of any JsonModel type, read from a Dict by
 * populate and written back by toJson. Fields stay null until their key is present, and toJson
 * writes only the non-null ones after the type entry.
 */
package unnamed;

public class Error extends JsonModel {
	private JsonModel cause;
	private MindErrorCode code; private String debug; private Integer retryInterval; private String text;
	
	public Error() {
		super("error");
	}
	
	public boolean hasCause() {
		return cause != null;
	}
	
	public JsonModel getCause() {
		return cause;
	}
	
	public MindErrorCode getCode() {
	    return code;
	  }
	
	public String getText() {
	    return text;
	  }
	
	/**
	 * Replaces the text read by populate; a later toJson writes the new value through escapeJson.
	 */
	public void setText(String text) {
	    this.text = text;
  }
	
	void populate(Dict dict) {
	    if (dict.countOf("cause") > 0)
	      this.cause = (JsonModel)fromDict(dict.getDict("cause", 0), 11);
	    if (dict.countOf("code") > 0)
	      this.code = MindErrorCode.fromWireName(dict.getString("code", 0));
	    if (dict.countOf("debug") > 0)
	      this.debug = dict.getString("debug", 0);
	    if (dict.countOf("retryInterval") > 0)
	      this.retryInterval = Integer.valueOf(dict.getInt("retryInterval", 0));
	    if (dict.countOf("text") > 0)
	      this.text = dict.getString("text", 0);

	  }
	
	String toJson() {
	    StringBuilder builder = new StringBuilder();
	    builder.append(new StringBuilder().append("{\"type\":\"").append(getType()).append("\"").toString());
	    if (this.cause != null) {
	      builder.append(",");
	      builder.append("\"cause\":").append(this.cause.toJson());
	    }
	    if (this.code != null) {
	      builder.append(",");
	      builder.append("\"code\":").append('"').append(this.code).append('"');
	    }
	    if (this.debug != null) {
	      builder.append(",");
	      builder.append("\"debug\":").append('"').append(escapeJson(this.debug)).append('"');
	    }
	    if (this.retryInterval != null) {
	      builder.append(",");
	      // retryInterval is written as a bare number, while debug and text are escaped with
	      // escapeJson and quoted.
	      builder.append("\"retryInterval\":").append(this.retryInterval);
	    }
	    if (this.text != null) {
	      builder.append(",");
	      builder.append("\"text\":").append('"').append(escapeJson(this.text)).append('"');
	    }
	    builder.append("}");
	    return builder.toString();
	  }
	
	public String toString() {
	    return "error";
	}
}
