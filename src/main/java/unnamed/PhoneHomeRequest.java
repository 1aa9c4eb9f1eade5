/*
 * Holds a phone-home request's body id, call type and request id. Callers set the first two,
 * populate can fill all three from a Dict, and toJson writes whichever are non-null after the type
 * member.
 */
package unnamed;

public class PhoneHomeRequest extends JsonModel {
	// Fields
	private String bodyId;	private CallType callType;	private String requestId;	// Constructors
	public PhoneHomeRequest() {
		super("phoneHomeRequest");
	}

	// Mutator and Accessor Methods
	public void setBodyId(String bodyId) {
		this.bodyId = bodyId;
	}

	public void setCallType(CallType p) {
		this.callType = p;
	}

	// Parsing and encoding
	@Override
	void populate(Dict data) {
		if (data.countOf("bodyId") > 0) {
			bodyId = data.getString("bodyId", 0);
		}
		if (data.countOf("callType") > 0) {
			callType = CallType.fromString(data.getString("callType", 0));
		}
		if (data.countOf("requestId") > 0) {
			// requestId is private and has no setter, so this is the only place it is assigned.
			requestId = data.getString("requestId", 0);
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"" + getType() + "\"");
		
		if (bodyId != null) {
			builder.append(",");
			builder.append("\"bodyId\":\"").append(bodyId).append('\"');
		}
		if (callType != null) {
			builder.append(",");
			// The call type goes out by wire name, e.g. SCHEDULED_DAILY becomes
			// "callType":"scheduledDaily".
			builder.append("\"callType\":\"").append(callType).append('\"');
		}
		if (requestId != null) {
			builder.append(",");
			builder.append("\"requestId\":\"").append(escapeJson(requestId)).append('\"');
		}
		return builder.append("}").toString();
	}

	@Override
	public String toString() {
		return "phoneHomeRequest";
	}
}
