/*
 * Holds one page of WhatToWatch entries together with paging markers (anchor index, anchor
 * substitution, top and bottom flags, overshoot, snapshot version) and converts it between a Dict
 * and JSON. populate reads each marker from index 0 of its key and builds every whatToWatch entry
 * through JsonModel.fromDict. toJson writes the type member, then the markers that are set, then
 * the entries' own JSON in a fixed order.
 */
package unnamed;

import java.util.ArrayList;

public class WhatToWatchList extends JsonModel implements AnchoredList {
	private Integer anchorIndex;
	private Boolean anchorSubstituted;
	private Boolean isBottom;
	private Boolean isTop;
	private Integer overshoot;
	private String snapshotVersion;
	/**
	 * Entries keep Dict order; populate appends to this list without clearing it.
	 */
	private ArrayList<WhatToWatch> whatToWatch = new ArrayList<>();

	public WhatToWatchList() {
		super("whatToWatchList");

	}

	@Override
	void populate(Dict dict) {
		if (dict.countOf("anchorIndex") > 0) {
			// An absent marker key leaves its field null, and toJson then leaves that member out.
			this.anchorIndex = dict.getInt("anchorIndex", 0);
		}
		if (dict.countOf("anchorSubstituted") > 0) {
			anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
		}
		if (dict.countOf("isBottom") > 0) {
			isBottom = dict.getBoolean("isBottom", 0);
		}
		if (dict.countOf("isTop") > 0) {
			isTop = dict.getBoolean("isTop", 0);
		}
		if (dict.countOf("overshoot") > 0) {
			overshoot = dict.getInt("overshoot", 0);
		}
		if (dict.countOf("snapshotVersion") > 0) {
			snapshotVersion = dict.getString("snapshotVersion", 0);
		}
		int whatToWatch_cnt = dict.countOf("whatToWatch");
		if (whatToWatch_cnt > 0) {
			for (int i = 0; i < whatToWatch_cnt; ++i) {
				whatToWatch.add((WhatToWatch) JsonModel.fromDict(dict.getDict("whatToWatch", i), 11));
			}
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"" + this.getType() + "\"");

		if (anchorIndex != null) {
			builder.append(",");
			// Integer markers are written unquoted, while the Boolean markers below come out as
			// quoted strings, such as "isTop":"true".
			builder.append("\"anchorIndex\":").append(anchorIndex);
		}
		if (anchorSubstituted != null) {
			builder.append(",");
			builder.append("\"anchorSubstituted\":\"").append(anchorSubstituted).append('"');
		}
		if (isBottom != null) {
			builder.append(",");
			builder.append("\"isBottom\":\"").append(isBottom).append('"');
		}
		if (isTop != null) {
			builder.append(",");
			builder.append("\"isTop\":\"").append(isTop).append('"');
		}
		if (overshoot != null) {
			builder.append(",");
			builder.append("\"overshoot\":").append(overshoot);
		}
		if (snapshotVersion != null) {
			builder.append(",");
			// snapshotVersion is the only string here and goes through escapeJson.
			builder.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
		}
		int whatToWatch_cnt = whatToWatch.size();
		if (whatToWatch_cnt > 0) {
			// Omitted when the list is empty; otherwise each entry's toJson output is joined with
			// commas inside brackets.
			builder.append(",\"whatToWatch\":[");
			boolean first = true;
			for (int i = 0; i < whatToWatch_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append(whatToWatch.get(i).toJson());
			}
			builder.append("]");
		}
		builder.append("}");

		return builder.toString();
	}

	@Override
	public String toString() {
		// Returns the type name only, not the list content.
		return "whatToWatchList";
	}
}
