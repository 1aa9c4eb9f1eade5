/*
 * Holds a list of WhatsOn entries with the same paging markers as WhatToWatchList (anchor index,
 * anchor substitution, top and bottom flags, overshoot, snapshot version) and converts it between
 * a Dict and JSON. populate builds each WhatsOn through JsonModel.fromDict, getWhatsOn hands the
 * entries out, and toJson writes the set markers followed by each entry's own JSON.
 */
package unnamed;

import java.util.ArrayList;

public class WhatsOnList extends JsonModel implements AnchoredList {
	private Integer anchorIndex;
	private Boolean anchorSubstituted;
	private Boolean isBottom;
	private Boolean isTop;
	private Integer overshoot;
	private String snapshotVersion;
	private ArrayList<WhatsOn> whatsOn = new ArrayList<>();

	public WhatsOnList() {
		super("whatsOnList");

	}

	/**
	 * Returns the internal list itself, not a copy, so entries a caller adds or removes show up in
	 * the next toJson.
	 */
	public ArrayList<WhatsOn> getWhatsOn() {
		return whatsOn;
	}

	@Override
	void populate(Dict dict) {
		if (dict.countOf("anchorIndex") > 0) {
			// Only the first occurrence of each marker key is read; absent keys stay null and are
			// left out by toJson.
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
		int whatsOn_cnt = dict.countOf("whatsOn");
		if (whatsOn_cnt > 0) {
			for (int i = 0; i < whatsOn_cnt; ++i) {
				// Appended in Dict order without clearing the list, so a second populate call adds
				// the entries again.
				whatsOn.add((WhatsOn) JsonModel.fromDict(dict.getDict("whatsOn", i), 11));
			}
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"" + this.getType() + "\"");

		if (anchorIndex != null) {
			builder.append(",");
			builder.append("\"anchorIndex\":").append(anchorIndex);
		}
		if (anchorSubstituted != null) {
			builder.append(",");
			// Boolean markers are written as quoted strings, such as "isBottom":"true", and the
			// Integer markers as bare numbers.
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
			builder.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
		}
		int whatsOn_cnt = whatsOn.size();
		if (whatsOn_cnt > 0) {
			// The member is omitted when no entries exist; otherwise the entries are joined with
			// commas inside brackets.
			builder.append(",\"whatsOn\":[");
			boolean first = true;
			for (int i = 0; i < whatsOn_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append(whatsOn.get(i).toJson());
			}
			builder.append("]");
		}
		builder.append("}");

		return builder.toString();
	}

	@Override
	public String toString() {
		// Returns the type name only.
		return "whatsOnList";
	}
}
