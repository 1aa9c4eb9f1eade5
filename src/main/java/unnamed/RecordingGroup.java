/*
 * Holds a count, one example program entry and a detail level for a recording group, filled from a
 * Dict by populate and written as JSON by toJson.
 */
package unnamed;

public class RecordingGroup extends JsonModel {

	// count
	private int count;

	// example
	private ProgramEntry example;

	// levelOfDetail
	private DetailLevel levelOfDetail;

	public RecordingGroup() {
		super("recordingGroup");
	}

	// ~ Methods: Overrides

	@Override
	void populate(Dict extras) {
		if (extras.countOf("count") > 0) {
			// count is a primitive int, so a Dict without the key leaves it at 0 rather than null.
			count = extras.getInt("count", 0);
		}
		if (extras.countOf("example") > 0) {
			example = (ProgramEntry) fromDict(extras.getDict("example", 0), 11);
		}
		if (extras.countOf("levelOfDetail") > 0) {
			levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
		}
	}

	@Override
	String toJson() {
		StringBuilder buffer = new StringBuilder();
		{
			buffer.append("{\"type\":\"" + getType() + "\"");
			buffer.append(",");
			// count is written without a null check, so the output always contains it: an
			// unpopulated group still carries "count":0.
			buffer.append("\"count\":").append(count);
			if (example != null) {
				buffer.append(",");
				buffer.append("\"example\":").append(example.toJson());
			}
			if (levelOfDetail != null) {
				buffer.append(",");
				buffer.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
			}
			buffer.append("}");
		}
		return buffer.toString();
	}

	@Override
	public String toString() {
		return "recordingGroup";
	}
}
