/*
 * Maps one recording folder entry between a Dict and a JSON string. populate reads each key found
 * in the Dict into a nullable field, or appends its values to one of two lists. Along the way it
 * turns strings into enum values and nested dicts into model objects through fromDict. toJson
 * writes the same fields back after a leading type entry, in field declaration order, and skips
 * nulls and empty lists. Only some fields have accessors; the rest leave the object only through
 * toJson, and populate adds to the two lists without clearing them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class RecordingFolderItem extends JsonModel {

	// bodyId
	private String bodyId;

	// childRecordingId
	private String childRecordingId;

	// collectionId
	private String collectionId;

	// collectionType
	private ContentType collectionType;

	// contentId
	private String contentId;

	// folderInProgress
	private Boolean folderInProgress;

	// folderItemCount
	private Integer folderItemCount;

	// folderTransportType
	private ArrayList<TransportType> folderTransportTypes;

	// folderType
	private ItemCategory folderType;

	// isAdult
	private Boolean isAdult;

	// levelOfDetail
	private DetailLevel levelOfDetail;

	// newItems
	private Integer newItems;

	// noteContainer
	private RecordingFolderItemNoteContainer noteContainer;

	// objectIdAndType
	private Long objectIdAndType;

	// parentRecordingFolderItemId
	private String parentRecordingFolderItemId;

	// partnerId
	private String partnerId;

	// recordingFolderItemId
	private String recordingFolderItemId;

	// recordingForChildRecordingId
	private ProgramEntry recordingForChildRecordingId;

	// recordingStatusType
	private RecordingStatusType recordingStatusType;

	// startTime
	private Date startTime;

	// subscriptionIdentifier
	private ArrayList<SubscriptionIdentifier> subscriptionIdentifiers;

	// title
	private String title;

	// transportType
	private TransportType transportType;

	/**
	 * Both lists start empty rather than null, so populate can append and toJson can call size()
	 * without null checks. Every other field stays null until populate finds its key.
	 */
	public RecordingFolderItem() {
		super("recordingFolderItem");
		folderTransportTypes = new ArrayList<>();
		subscriptionIdentifiers = new ArrayList<>();
	}

	// ~ Methods: Accessors

	public boolean hasFolderInProgress() {
		// A boxed field is null when populate never saw its key, so a has-method is the way to
		// tell an absent value from false or zero before unboxing what the matching getter
		// returns.
		return folderInProgress != null;
	}

	public Boolean getFolderInProgress() {
		return folderInProgress;
	}

	public boolean hasFolderItemCount() {
		return folderItemCount != null;
	}

	public Integer getFolderItemCount() {
		return folderItemCount;
	}

	/**
	 * Hands back the field itself, so additions or removals made by the caller appear in the next
	 * toJson output.
	 */
	public ArrayList<TransportType> getFolderTransportTypes() {
		return folderTransportTypes;
	}

	public boolean hasFolderType() {
		return folderType != null;
	}

	public ItemCategory getFolderType() {
		return folderType;
	}

	public String getRecordingFolderItemId() {
		return recordingFolderItemId;
	}

	public boolean hasRecordingForChildRecordingId() {
		return recordingForChildRecordingId != null;
	}

	public ProgramEntry getRecordingForChildRecordingId() {
		return recordingForChildRecordingId;
	}

	public boolean hasRecordingStatusType() {
		return recordingStatusType != null;
	}

	public RecordingStatusType getRecordingStatusType() {
		return recordingStatusType;
	}

	public boolean hasStartTime() {
		return startTime != null;
	}

	public Date getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	// ~ Methods: Overrides

	@Override
	void populate(Dict extras) {
		// A scalar key is read only when countOf reports at least one value, and then only index 0
		// is used. A key present three times keeps just its first value, and a missing key leaves
		// the field as it was before the call.
		if (extras.countOf("bodyId") > 0) {
			bodyId = extras.getString("bodyId", 0);
		}
		if (extras.countOf("childRecordingId") > 0) {
			childRecordingId = extras.getString("childRecordingId", 0);
		}
		if (extras.countOf("collectionId") > 0) {
			collectionId = extras.getString("collectionId", 0);
		}
		if (extras.countOf("collectionType") > 0) {
			collectionType = ContentType.fromName(extras.getString("collectionType", 0));
		}
		if (extras.countOf("contentId") > 0) {
			contentId = extras.getString("contentId", 0);
		}
		if (extras.countOf("folderInProgress") > 0) {
			folderInProgress = extras.getBoolean("folderInProgress", 0);
		}
		if (extras.countOf("folderItemCount") > 0) {
			folderItemCount = extras.getInt("folderItemCount", 0);
		}
		// List keys are read by index from 0 to countOf minus one, and each value is appended in
		// that order. With a count of 2 the loop reads indices 0 and 1. Entries already in the
		// list are kept, so a second populate with the same Dict leaves each value twice.
		int ickyListSize = extras.countOf("folderTransportType");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				folderTransportTypes.add(TransportType.fromString(extras.getString("folderTransportType", itemIndex)));
			}
		}
		if (extras.countOf("folderType") > 0) {
			folderType = ItemCategory.fromString(extras.getString("folderType", 0));
		}
		if (extras.countOf("isAdult") > 0) {
			isAdult = extras.getBoolean("isAdult", 0);
		}
		if (extras.countOf("levelOfDetail") > 0) {
			levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
		}
		if (extras.countOf("newItems") > 0) {
			newItems = extras.getInt("newItems", 0);
		}
		if (extras.countOf("noteContainer") > 0) {
			// The nested dict is built by fromDict and cast to the expected class; a result of any
			// other non-null class throws ClassCastException at this cast.
			noteContainer = (RecordingFolderItemNoteContainer) fromDict(extras.getDict("noteContainer", 0), 11);
		}
		if (extras.countOf("objectIdAndType") > 0) {
			objectIdAndType = extras.getLong("objectIdAndType", 0);
		}
		if (extras.countOf("parentRecordingFolderItemId") > 0) {
			parentRecordingFolderItemId = extras.getString("parentRecordingFolderItemId", 0);
		}
		if (extras.countOf("partnerId") > 0) {
			partnerId = extras.getString("partnerId", 0);
		}
		if (extras.countOf("recordingFolderItemId") > 0) {
			recordingFolderItemId = extras.getString("recordingFolderItemId", 0);
		}
		if (extras.countOf("recordingForChildRecordingId") > 0) {
			recordingForChildRecordingId = (ProgramEntry) fromDict(extras.getDict("recordingForChildRecordingId", 0), 11);
		}
		if (extras.countOf("recordingStatusType") > 0) {
			recordingStatusType = RecordingStatusType.fromLabel(extras.getString("recordingStatusType", 0));
		}
		if (extras.countOf("startTime") > 0) {
			// The Date constructor treats the long from getTime2 as milliseconds since the epoch.
			startTime = new Date(extras.getTime2("startTime", 0));
		}
		ickyListSize = extras.countOf("subscriptionIdentifier");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				// Each subscription identifier is a nested dict, built and cast one at a time in
				// index order, so list order matches input order.
				subscriptionIdentifiers.add((SubscriptionIdentifier) fromDict(extras.getDict("subscriptionIdentifier", itemIndex), 11));
			}
		}
		if (extras.countOf("title") > 0) {
			title = extras.getString("title", 0);
		}
		if (extras.countOf("transportType") > 0) {
			transportType = TransportType.fromString(extras.getString("transportType", 0));
		}
	}

	@Override
	String toJson() {
		StringBuilder buffer = new StringBuilder();
		{
			// think marks the first element of the array being written. It is reset to true before
			// each list and set false after each element, so a comma goes before every element
			// except the first.
			boolean think = true;
			// The type entry is written first and without a condition, which is why every later
			// field can safely open with a comma.
			buffer.append("{\"type\":\"" + getType() + "\"");
			if (bodyId != null) {
				buffer.append(",");
				buffer.append("\"bodyId\":\"").append(bodyId).append('"');
			}
			if (childRecordingId != null) {
				buffer.append(",");
				buffer.append("\"childRecordingId\":\"").append(childRecordingId).append('"');
			}
			if (collectionId != null) {
				buffer.append(",");
				buffer.append("\"collectionId\":\"").append(collectionId).append('"');
			}
			if (collectionType != null) {
				buffer.append(",");
				buffer.append("\"collectionType\":\"").append(collectionType).append('"');
			}
			if (contentId != null) {
				buffer.append(",");
				buffer.append("\"contentId\":\"").append(contentId).append('"');
			}
			if (folderInProgress != null) {
				buffer.append(",");
				// Boolean fields go out as quoted strings, so true becomes
				// "folderInProgress":"true". Integer fields such as folderItemCount stay bare
				// numbers, so 3 becomes "folderItemCount":3.
				buffer.append("\"folderInProgress\":\"").append(folderInProgress).append('"');
			}
			if (folderItemCount != null) {
				buffer.append(",");
				buffer.append("\"folderItemCount\":").append(folderItemCount);
			}
			{
				int ickyListSize = folderTransportTypes.size();
				// An empty list writes nothing, not an empty array. Two entries give
				// ,"folderTransportType":["a","b"], where a and b stand for each entry's string
				// form.
				if (ickyListSize > 0) {
					buffer.append(",\"folderTransportType\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							buffer.append('"').append(folderTransportTypes.get(itemIndex)).append('"');
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			if (folderType != null) {
				buffer.append(",");
				buffer.append("\"folderType\":\"").append(folderType).append('"');
			}
			if (isAdult != null) {
				buffer.append(",");
				buffer.append("\"isAdult\":\"").append(isAdult).append('"');
			}
			if (levelOfDetail != null) {
				buffer.append(",");
				buffer.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
			}
			if (newItems != null) {
				buffer.append(",");
				buffer.append("\"newItems\":").append(newItems);
			}
			if (noteContainer != null) {
				buffer.append(",");
				// Nested models are inserted unquoted as their own toJson output, which makes them
				// nested JSON objects.
				buffer.append("\"noteContainer\":").append(noteContainer.toJson());
			}
			if (objectIdAndType != null) {
				buffer.append(",");
				// objectIdAndType holds a Long but is written inside quotes, unlike the Integer
				// fields.
				buffer.append("\"objectIdAndType\":\"").append(objectIdAndType).append('"');
			}
			if (parentRecordingFolderItemId != null) {
				buffer.append(",");
				buffer.append("\"parentRecordingFolderItemId\":\"").append(parentRecordingFolderItemId).append('"');
			}
			if (partnerId != null) {
				buffer.append(",");
				buffer.append("\"partnerId\":\"").append(partnerId).append('"');
			}
			if (recordingFolderItemId != null) {
				buffer.append(",");
				buffer.append("\"recordingFolderItemId\":\"").append(recordingFolderItemId).append('"');
			}
			if (recordingForChildRecordingId != null) {
				buffer.append(",");
				buffer.append("\"recordingForChildRecordingId\":").append(recordingForChildRecordingId.toJson());
			}
			if (recordingStatusType != null) {
				buffer.append(",");
				buffer.append("\"recordingStatusType\":\"").append(recordingStatusType).append('"');
			}
			if (startTime != null) {
				buffer.append(",");
				// startTime goes out through DateUtils.formatDateTime, not as the millisecond
				// value read in populate.
				buffer.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('"');
			}
			{
				int ickyListSize = subscriptionIdentifiers.size();
				if (ickyListSize > 0) {
					buffer.append(",\"subscriptionIdentifier\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							buffer.append(subscriptionIdentifiers.get(itemIndex).toJson());
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			if (title != null) {
				buffer.append(",");
				// title is the only string field here that goes through escapeJson before quoting;
				// the other string fields are appended as they are.
				buffer.append("\"title\":\"").append(escapeJson(title)).append('"');
			}
			if (transportType != null) {
				buffer.append(",");
				buffer.append("\"transportType\":\"").append(transportType).append('"');
			}
			buffer.append("}");
		}
		return buffer.toString();
	}

	@Override
	public String toString() {
		// Returns the fixed model name and no field values, so printing an instance shows none of
		// its contents.
		return "recordingFolderItem";
	}
}
