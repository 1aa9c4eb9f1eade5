/*
 * Holds the parameters of a body configuration search and converts them between a Dict and JSON.
 * populate copies the scalar keys and the string lists groupBy, note and orderBy. It builds
 * ResponseTemplate entries through JsonModel.fromDict and turns format and levelOfDetail into enum
 * values through their own lookups. toJson writes the fields in alphabetical key order and skips
 * null scalars and empty lists, so only what was set comes back out. setBodyId lets a caller fill
 * bodyId before serializing.
 */
package unnamed;

import java.util.ArrayList;

public class BodyConfigSearch extends JsonModel {

	private String bodyId;

	private Integer bucketNumber;

	private Integer count;

	private Boolean flattenGroups;

	private ResponseFormat format;

	private ArrayList<String> groupBy = new ArrayList<String>();

	private DetailLevel levelOfDetail;

	private Boolean noLimit;

	private ArrayList<String> note = new ArrayList<String>();

	private Integer offset;

	private ArrayList<String> orderBy = new ArrayList<String>();

	private ArrayList<ResponseTemplate> responseTemplate = new ArrayList<ResponseTemplate>();

	private String snapshotVersion;

	private Boolean useAnchorOperation;

	public BodyConfigSearch() {
		super("bodyConfigSearch");
	}

	/**
	 * Passing null clears bodyId, and toJson then omits the key.
	 */
	public void setBodyId(String bodyId) {
		this.bodyId = bodyId;
	}

	@Override
	void populate(Dict dict) {
		// A scalar is read only when its key has a value, and only the value at index 0 is used
		// even if the Dict holds several.
		if (dict.countOf("bodyId") > 0) {
			this.bodyId = dict.getString("bodyId", 0);
		}
		if (dict.countOf("bucketNumber") > 0) {
			this.bucketNumber = dict.getInt("bucketNumber", 0);
		}
		if (dict.countOf("count") > 0) {
			this.count = dict.getInt("count", 0);
		}
		if (dict.countOf("flattenGroups") > 0) {
			this.flattenGroups = dict.getBoolean("flattenGroups", 0);
		}
		if (dict.countOf("format") > 0) {
			this.format = ResponseFormat.fromString(dict.getString("format", 0));
		}
		// String lists are appended to, not replaced, so every value under the key is added in
		// index order after any entries already present.
		int groupByLen = dict.countOf("groupBy");
		if (groupByLen > 0) {
			for (int i = 0; i < groupByLen; i++) {
				this.groupBy.add(dict.getString("groupBy", i));
			}
		}
		if (dict.countOf("levelOfDetail") > 0) {
			this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
		}
		if (dict.countOf("noLimit") > 0) {
			this.noLimit = dict.getBoolean("noLimit", 0);
		}
		int noteLen = dict.countOf("note");
		if (noteLen > 0) {
			for (int j = 0; j < noteLen; j++) {
				this.note.add(dict.getString("note", j));
			}
		}
		if (dict.countOf("offset") > 0) {
			this.offset = dict.getInt("offset", 0);
		}
		int orderByLen = dict.countOf("orderBy");
		if (orderByLen > 0) {
			for (int k = 0; k < orderByLen; k++) {
				this.orderBy.add(dict.getString("orderBy", k));
			}
		}
		int responseTemplateLen = dict.countOf("responseTemplate");
		if (responseTemplateLen > 0) {
			for (int l = 0; l < responseTemplateLen; l++) {
				// Each template Dict is converted by JsonModel.fromDict and then cast. A model of
				// another type makes the cast throw ClassCastException.
				ResponseTemplate elem = (ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate", l), 11);
				this.responseTemplate.add(elem);
			}
		}
		if (dict.countOf("snapshotVersion") > 0) {
			this.snapshotVersion = dict.getString("snapshotVersion", 0);
		}
		if (dict.countOf("useAnchorOperation") > 0) {
			this.useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
		}
	}
	
	@Override
	String toJson() {
		StringBuilder sb = new StringBuilder();
		// The type entry comes first, which lets every later field begin with a comma.
		sb.append("{\"type\":\"" + getType() + "\"");
		if (this.bodyId != null) {
			sb.append(",");
			sb.append("\"bodyId\":\"").append(this.bodyId).append('"');
		}
		if (this.bucketNumber != null) {
			sb.append(",");
			sb.append("\"bucketNumber\":").append(this.bucketNumber);
		}
		if (this.count != null) {
			sb.append(",");
			sb.append("\"count\":").append(this.count);
		}
		if (this.flattenGroups != null) {
			sb.append(",");
			// Boolean fields are written inside quotes, so flattenGroups true becomes
			// "flattenGroups":"true". Integer fields are written bare, so count 25 becomes
			// "count":25.
			sb.append("\"flattenGroups\":\"").append(this.flattenGroups).append('"');
		}
		if (this.format != null) {
			sb.append(",");
			// format is written in its toString form, inside quotes.
			sb.append("\"format\":\"").append(this.format).append('"');
		}
		int groupByLen = this.groupBy.size();
		if (groupByLen > 0) {
			sb.append(",\"groupBy\":[");
			// isFirst puts a comma before each element except the first. A groupBy of "a" and "b"
			// yields ,"groupBy":["a","b"], with each value passed through escapeJson.
			boolean isFirst = true;
			for (int m = 0; m < groupByLen; m++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append('"').append(escapeJson(this.groupBy.get(m))).append('"');
			}
			sb = sb.append("]");
		}
		if (this.levelOfDetail != null) {
			sb.append(",");
			sb.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
		}
		if (this.noLimit != null) {
			sb.append(",");
			sb.append("\"noLimit\":\"").append(this.noLimit).append('"');
		}
		int noteLen = this.note.size();
		if (noteLen > 0) {
			sb.append(",\"note\":[");
			boolean isFirst = true;
			for (int n = 0; n < noteLen; n++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append('"').append(escapeJson(this.note.get(n))).append('"');
			}
			sb = sb.append("]");
		}
		if (this.offset != null) {
			sb.append(",");
			sb.append("\"offset\":").append(this.offset);
		}
		int orderByLen = this.orderBy.size();
		if (orderByLen > 0) {
			sb.append(",\"orderBy\":[");
			boolean isFirst = true;
			for (int o = 0; o < orderByLen; o++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append('"').append(escapeJson(this.orderBy.get(o))).append('"');
			}
			sb = sb.append("]");
		}
		int responseTemplateLen = this.responseTemplate.size();
		if (responseTemplateLen > 0) {
			sb.append(",\"responseTemplate\":[");
			boolean isFirst = true;
			for (int p = 0; p < responseTemplateLen; p++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				// Each template adds its own toJson object, so nested objects appear unquoted
				// inside the array.
				sb.append(this.responseTemplate.get(p).toJson());
			}
			sb = sb.append("]");
		}
		if (this.snapshotVersion != null) {
			sb.append(",");
			sb.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
		}
		if (this.useAnchorOperation != null) {
			sb.append(",");
			sb.append("\"useAnchorOperation\":\"").append(this.useAnchorOperation).append('"');
		}
		return sb.append("}").toString();
	}

	@Override
	public String toString() {
		return "bodyConfigSearch";
	}
}
