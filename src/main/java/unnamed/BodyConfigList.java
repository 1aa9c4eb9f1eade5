/*
 * Maps a paged list of body configurations between a Dict and a JSON string. populate reads the
 * anchor and paging fields, plus one BodyConfig for each entry under "bodyConfig", built through
 * JsonModel.fromDict. toJson walks the same fields in the same order and writes only those that
 * were set. The fields are the only state the two methods share, so a key missing from the Dict is
 * also missing from the JSON.
 */
package unnamed;

import java.util.ArrayList;

public class BodyConfigList extends JsonModel implements AnchoredList {

	private Integer anchorIndex;

	private Boolean anchorSubstituted;

	private ArrayList<BodyConfig> bodyConfig = new ArrayList<BodyConfig>();

	private Boolean isBottom;

	private Boolean isTop;

	private Integer overshoot;

	private String snapshotVersion;

	public BodyConfigList() {
		super("bodyConfigList");
	}

	/**
	 * Returns the list itself, not a copy, so entries a caller adds or removes appear in the next
	 * toJson result.
	 */
	public ArrayList<BodyConfig> getBodyConfig() {
		return bodyConfig;
	}

	@Override
	void populate(Dict dict) {
		// Each scalar is read only when its key has at least one value, and only index 0 is used.
		// A missing key leaves the field null rather than zero or false.
		if (dict.countOf("anchorIndex") > 0) {
			this.anchorIndex = dict.getInt("anchorIndex", 0);
		}
		if (dict.countOf("anchorSubstituted") > 0) {
			this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
		}
		int bodyConfigLen = dict.countOf("bodyConfig");
		if (bodyConfigLen > 0) {
			for (int i = 0; i < bodyConfigLen; i++) {
				// The cast throws ClassCastException if fromDict returns a model of another type.
				// Entries are appended, so a second populate call adds its entries after the first
				// set.
				BodyConfig elem = (BodyConfig) JsonModel.fromDict(dict.getDict("bodyConfig", i), 11);
				this.bodyConfig.add(elem);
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
		int bodyConfigLen = this.bodyConfig.size();
		if (bodyConfigLen > 0) {
			sb.append(",\"bodyConfig\":[");
			boolean isFirst = true;
			for (int i = 0; i < bodyConfigLen; i++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append(this.bodyConfig.get(i).toJson());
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
		return "bodyConfigList";
	}
}
