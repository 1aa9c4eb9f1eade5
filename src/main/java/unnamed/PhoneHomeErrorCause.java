/*
 * Carries an error code and its text for a failed phone-home attempt; populate reads them from a
 * Dict and toJson writes them back, leaving out whichever of the two is null.
 */
package unnamed;

public class PhoneHomeErrorCause extends JsonModel {
	// Fields
	private PhoneHomeErrorCode errorCode;	private String text;	// Constructors
	public PhoneHomeErrorCause() {
		super("phoneHomeErrorCause");
	}

	// Parsing and encoding
	@Override
	void populate(Dict data) {
		if (data.countOf("errorCode") > 0) {
			errorCode = PhoneHomeErrorCode.fromString(data.getString("errorCode", 0));
		}
		if (data.countOf("text") > 0) {
			text = data.getString("text", 0);
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"" + getType() + "\"");
		
		if (errorCode != null) {
			builder.append(",");
			// The code is written by wire name, so an unrecognised code read in comes back out as
			// _TRIO_UNKNOWN_.
			builder.append("\"errorCode\":\"").append(errorCode).append('\"');
		}
		if (text != null) {
			builder.append(",");
			builder.append("\"text\":\"").append(escapeJson(text)).append('\"');
		}
		return builder.append("}").toString();
	}

	@Override
	public String toString() {
		return "phoneHomeErrorCause";
	}
}
