/*
 * Holds one phone-home progress report: a percentage, a phase and a status. populate fills the
 * fields from a Dict, the getters expose phase and status, and toJson writes the non-null fields
 * after the type member.
 */
package unnamed;

public class PhoneHomeStatusEvent extends JsonModel {
	// Fields
	private Float percentProgress;	private Phase phase;	private Status status;	// Constructors
	public PhoneHomeStatusEvent() {
		super("phoneHomeStatusEvent");
	}

	// Mutator and Accessor Methods
	public Phase getPhase() {
		// Returns null when the Dict had no phase key, and _TRIO_UNKNOWN_ when it had one that
		// Phase does not know; getStatus behaves the same way.
		return this.phase;
	}

	public Status getStatus() {
		return this.status;
	}

	// Parsing and encoding
	@Override
	void populate(Dict data) {
		if (data.countOf("percentProgress") > 0) {
			percentProgress = data.getFloat("percentProgress", 0);
		}
		if (data.countOf("phase") > 0) {
			phase = Phase.fromString(data.getString("phase", 0));
		}
		if (data.countOf("status") > 0) {
			status = Status.fromString(data.getString("status", 0));
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"" + getType() + "\"");
		
		if (percentProgress != null) {
			builder.append(",");
			// Written as a bare number through Float's text form, e.g. 42.5 gives
			// "percentProgress":42.5.
			builder.append("\"percentProgress\":").append(percentProgress);
		}
		if (phase != null) {
			builder.append(",");
			builder.append("\"phase\":\"").append(phase).append('\"');
		}
		if (status != null) {
			builder.append(",");
			builder.append("\"status\":\"").append(status).append('\"');
		}
		return builder.append("}").toString();
	}

	@Override
	public String toString() {
		return "phoneHomeStatusEvent";
	}
}
