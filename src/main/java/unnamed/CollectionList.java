/*
 * Converts a paged list of Collection2 entries, together with anchor and paging fields, between a
 * Dict and JSON. populate fills the fields from whichever keys are present. toJson writes back
 * only non-null fields and a non-empty list, so the output mirrors what was read. getCollection
 * exposes the live list, so callers can read or edit the entries between the two steps.
 */
package unnamed;

import java.util.ArrayList;

public class CollectionList extends JsonModel implements AnchoredList {

	private Integer anchorIndex;

	private Boolean anchorSubstituted;

	private ArrayList<Collection2> collection = new ArrayList<Collection2>();

	private Boolean isBottom;

	private Boolean isTop;

	private Integer overshoot;

	private String snapshotVersion;

	public CollectionList() {
		super("collectionList");
	}

	/**
	 * Returns the field itself, so changes a caller makes through it alter later toJson output.
	 */
	public ArrayList<Collection2> getCollection() {
		return collection;
	}

	@Override
	void populate(Dict dict) {
		if (dict.countOf("anchorIndex") > 0) {
			this.anchorIndex = dict.getInt("anchorIndex", 0);
		}
		if (dict.countOf("anchorSubstituted") > 0) {
			this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
		}
		int collectionLen = dict.countOf("collection");
		if (collectionLen > 0) {
			for (int i = 0; i < collectionLen; i++) {
				// Each entry Dict becomes a model through JsonModel.fromDict, and the cast throws
				// ClassCastException for any other model type. Entries accumulate across populate
				// calls.
				Collection2 elem = (Collection2) JsonModel.fromDict(dict.getDict("collection", i), 11);
				this.collection.add(elem);
			}
		}
		if (dict.countOf("isBottom") > 0) {
			this.isBottom = dict.getBoolean("isBottom", 0);
		}
		if (dict.countOf("isTop") > 0) {
			this.isTop = dict.getBoolean("isTop", 0);
		}
		if (dict.countOf("overshoot") > 0) {
			this.overshoot = dict.getInt("overshoot", 0);
		}
		if (dict.countOf("snapshotVersion") > 0) {
			this.snapshotVersion = dict.getString("snapshotVersion", 0);
		}
	}
	
	@Override
	String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + getType() + "\"");
		if (this.anchorIndex != null) {
			sb.append(",");
			sb.append("\"anchorIndex\":").append(this.anchorIndex);
		}
		if (this.anchorSubstituted != null) {
			sb.append(",");
			// Booleans such as anchorSubstituted are quoted, giving "anchorSubstituted":"false".
			// overshoot 2 is written bare, as "overshoot":2.
			sb.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
		}
		int collectionLen = this.collection.size();
		if (collectionLen > 0) {
			sb.append(",\"collection\":[");
			boolean isFirst = true;
			for (int k = 0; k < collectionLen; k++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append(this.collection.get(k).toJson());
			}
			sb = sb.append("]");
		}
		if (this.isBottom != null) {
			sb.append(",");
			sb.append("\"isBottom\":\"").append(this.isBottom).append('"');
		}
		if (this.isTop != null) {
			sb.append(",");
			sb.append("\"isTop\":\"").append(this.isTop).append('"');
		}
		if (this.overshoot != null) {
			sb.append(",");
			sb.append("\"overshoot\":").append(this.overshoot);
		}
		if (this.snapshotVersion != null) {
			sb.append(",");
			sb.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
		}
		return sb.append("}").toString();
	}

	@Override
	public String toString() {
		return "collectionList";
	}
}
