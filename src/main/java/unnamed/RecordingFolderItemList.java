/*
 * Holds a list of recording folder items along with anchor, position and snapshot values, read
 * from a Dict by populate and written as JSON by toJson. Each recordingFolderItem dict is built
 * through fromDict and kept in input order. toJson hands each item's output to
 * RecordingFolderItem.toJson. Only the item list has an accessor, and it returns the stored list
 * itself.
 */
package unnamed;

import java.util.ArrayList;

public class RecordingFolderItemList extends JsonModel implements AnchoredList {

	// anchorIndex
	private Integer anchorIndex;

	// anchorSubstituted
	private Boolean anchorSubstituted;

	// isBottom
	private Boolean isBottom;

	// isTop
	private Boolean isTop;

	// overshoot
	private Integer overshoot;

	// recordingFolderItem
	private ArrayList<RecordingFolderItem> recordingFolderItems;

	// snapshotVersion
	private String snapshotVersion;

	public RecordingFolderItemList() {
		super("recordingFolderItemList");
		// The item list starts empty, so getRecordingFolderItems never returns null.
		recordingFolderItems = new ArrayList<>();
	}

	// ~ Methods: Accessors

	public ArrayList<RecordingFolderItem> getRecordingFolderItems() {
		return recordingFolderItems;
	}

	// ~ Methods: Overrides

	@Override
	void populate(Dict extras) {
		if (extras.countOf("anchorIndex") > 0) {
			anchorIndex = extras.getInt("anchorIndex", 0);
		}
		if (extras.countOf("anchorSubstituted") > 0) {
			anchorSubstituted = extras.getBoolean("anchorSubstituted", 0);
		}
		if (extras.countOf("isBottom") > 0) {
			isBottom = extras.getBoolean("isBottom", 0);
		}
		if (extras.countOf("isTop") > 0) {
			isTop = extras.getBoolean("isTop", 0);
		}
		if (extras.countOf("overshoot") > 0) {
			overshoot = extras.getInt("overshoot", 0);
		}
		// Items are appended in Dict index order, and items already in the list are kept.
		int ickyListSize = extras.countOf("recordingFolderItem");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				// Each entry must build into a RecordingFolderItem, or the cast throws
				// ClassCastException.
				recordingFolderItems.add((RecordingFolderItem) fromDict(extras.getDict("recordingFolderItem", itemIndex), 11));
			}
		}
		if (extras.countOf("snapshotVersion") > 0) {
			snapshotVersion = extras.getString("snapshotVersion", 0);
		}
	}

	@Override
	String toJson() {
		StringBuilder buffer = new StringBuilder();
		{
			boolean think = true;
			buffer.append("{\"type\":\"" + getType() + "\"");
			if (anchorIndex != null) {
				buffer.append(",");
				buffer.append("\"anchorIndex\":").append(anchorIndex);
			}
			if (anchorSubstituted != null) {
				buffer.append(",");
				// The Boolean flags are written as quoted strings, such as "isTop":"true", while
				// anchorIndex and overshoot stay bare numbers.
				buffer.append("\"anchorSubstituted\":\"").append(anchorSubstituted).append('"');
			}
			if (isBottom != null) {
				buffer.append(",");
				buffer.append("\"isBottom\":\"").append(isBottom).append('"');
			}
			if (isTop != null) {
				buffer.append(",");
				buffer.append("\"isTop\":\"").append(isTop).append('"');
			}
			if (overshoot != null) {
				buffer.append(",");
				buffer.append("\"overshoot\":").append(overshoot);
			}
			{
				int ickyListSize = recordingFolderItems.size();
				if (ickyListSize > 0) {
					buffer.append(",\"recordingFolderItem\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							// Each item adds a full nested object, so the output grows with both
							// the item count and each item's own fields and lists.
							buffer.append(recordingFolderItems.get(itemIndex).toJson());
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			if (snapshotVersion != null) {
				buffer.append(",");
				buffer.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
			}
			buffer.append("}");
		}
		return buffer.toString();
	}

	@Override
	public String toString() {
		return "recordingFolderItemList";
	}
}
