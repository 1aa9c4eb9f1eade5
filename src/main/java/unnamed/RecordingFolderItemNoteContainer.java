/*
 * Wraps one list of entitlement values. populate converts every string found under its key and
 * appends it, keeping entries already present. toJson writes the list as a quoted array and leaves
 * it out when empty, so the output can be only the type entry.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds a single list of Entitlement values, each mapped from a string with
 * Entitlement.fromWireName.
 */
public class RecordingFolderItemNoteContainer extends JsonModel {

	// ipVodOfferEntitlementForContentId
	private ArrayList<Entitlement> ipVodOfferEntitlementForContentIds;

	public RecordingFolderItemNoteContainer() {
		super("recordingFolderItemNoteContainer");
		ipVodOfferEntitlementForContentIds = new ArrayList<>();
	}

	// ~ Methods: Overrides

	@Override
	void populate(Dict extras) {
		int ickyListSize = extras.countOf("ipVodOfferEntitlementForContentId");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				ipVodOfferEntitlementForContentIds.add(Entitlement.fromWireName(extras.getString("ipVodOfferEntitlementForContentId", itemIndex)));
			}
		}
	}

	@Override
	String toJson() {
		StringBuilder buffer = new StringBuilder();
		{
			// think is assigned just before the loop, which is the only place it is read.
			boolean think;
			buffer.append("{\"type\":\"" + getType() + "\"");
			{
				int ickyListSize = ipVodOfferEntitlementForContentIds.size();
				if (ickyListSize > 0) {
					buffer.append(",\"ipVodOfferEntitlementForContentId\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							// Each value is written as its string form inside quotes, and commas
							// separate the entries.
							buffer.append('"').append(ipVodOfferEntitlementForContentIds.get(itemIndex)).append('"');
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			buffer.append("}");
		}
		return buffer.toString();
	}

	@Override
	public String toString() {
		return "recordingFolderItemNoteContainer";
	}
}
