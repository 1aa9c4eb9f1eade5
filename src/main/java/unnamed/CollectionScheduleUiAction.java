/*
 * Holds a collection id, its CollectionType and a partner id. It reads them from a Dict and writes
 * back as JSON only the ones that are present.
 */
package unnamed;

public class CollectionScheduleUiAction extends JsonModel {

	private String collectionId;

	private CollectionType collectionType;

	private String partnerId;

	public CollectionScheduleUiAction() {
		super("collectionScheduleUiAction");
	}

	@Override
	void populate(Dict dict) {
		if (dict.countOf("collectionId") > 0) {
			this.collectionId = dict.getString("collectionId", 0);
		}
		if (dict.countOf("collectionType") > 0) {
			// fromName yields _TRIO_UNKNOWN_ for an unrecognised label, so this field is never
			// null once the key exists.
			this.collectionType = CollectionType.fromName(dict.getString("collectionType", 0));
		}
		if (dict.countOf("partnerId") > 0) {
			this.partnerId = dict.getString("partnerId", 0);
		}
	}
	
	@Override
	String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + getType() + "\"");
		if (this.collectionId != null) {
			sb.append(",");
			sb.append("\"collectionId\":\"").append(this.collectionId).append('"');
		}
		if (this.collectionType != null) {
			sb.append(",");
			// The enum's toString returns its label, so MOVIE is written as "movie".
			sb.append("\"collectionType\":\"").append(this.collectionType).append('"');
		}
		if (this.partnerId != null) {
			sb.append(",");
			sb.append("\"partnerId\":\"").append(this.partnerId).append('"');
		}
		return sb.append("}").toString();
	}

	@Override
	public String toString() {
		return "collectionScheduleUiAction";
	}
}
