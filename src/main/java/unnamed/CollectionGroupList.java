/*
 * Converts a paged list of collection groups between a Dict and JSON. populate reads the anchor
 * and paging fields and builds one CollectionGroup for each "collectionGroup" entry through
 * JsonModel.fromDict. toJson writes back only the non-null fields, and writes the list only when
 * it is non-empty. The fields are private and have no accessors, so populate is the only way they
 * get values.
 */
package unnamed;

import java.util.ArrayList;

public class CollectionGroupList extends JsonModel implements AnchoredList {

	private Integer anchorIndex;

	private Boolean anchorSubstituted;

	private ArrayList<CollectionGroup> collectionGroup = new ArrayList<CollectionGroup>();

	private Boolean isBottom;

	private Boolean isTop;

	private Integer overshoot;

	private String snapshotVersion;

	public CollectionGroupList() {
		super("collectionGroupList");
	}

	@Override
	void populate(Dict dict) {
		// Each scalar is taken from index 0 only when its key is present. An absent key leaves the
		// field null, and toJson then skips it.
		if (dict.countOf("anchorIndex") > 0) {
			this.anchorIndex = dict.getInt("anchorIndex", 0);
		}
		if (dict.countOf("anchorSubstituted") > 0) {
			this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
		}
		int collectionGroupLen = dict.countOf("collectionGroup");
		if (collectionGroupLen > 0) {
			for (int i = 0; i < collectionGroupLen; i++) {
				// Entries are appended, so calling populate twice lists each group twice. The cast
				// throws ClassCastException if fromDict yields another model type.
				CollectionGroup elem = (CollectionGroup) JsonModel.fromDict(dict.getDict("collectionGroup", i), 11);
				this.collectionGroup.add(elem);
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
			sb.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
		}
		int collectionGroupLen = this.collectionGroup.size();
		if (collectionGroupLen > 0) {
			sb.append(",\"collectionGroup\":[");
			boolean isFirst = true;
			// The comma goes before every group except the first, so two groups give
			// ,"collectionGroup":[{...},{...}].
			for (int j = 0; j < collectionGroupLen; j++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append(this.collectionGroup.get(j).toJson());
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
		return "collectionGroupList";
	}
}
