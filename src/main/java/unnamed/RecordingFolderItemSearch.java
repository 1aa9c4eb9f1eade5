/*
 * Carries the parameters of a recording folder item search: scalar options, several ordered lists,
 * a nested filter and response templates. Callers build one through the set and add methods, or
 * populate fills it from a Dict. toJson writes every non-null field and non-empty list after the
 * type entry, in field declaration order. There are no getters, so toJson is the only way values
 * leave the object, and both add calls and populate pile up in lists that are never cleared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class RecordingFolderItemSearch extends JsonModel {

	// bodyId
	private String bodyId;

	// count
	private Integer count;

	// excludeObjectIdAndType
	private ArrayList<Long> excludeObjectIdAndTypes;

	// filter
	private RecordingFilter filter;

	// flatten
	private Boolean flatten;

	// flattenGroups
	private Boolean flattenGroups;

	// format
	private ResponseFormat format;

	// groupBy
	private ArrayList<String> groupBy;

	// levelOfDetail
	private DetailLevel levelOfDetail;

	// maxStartTime
	private Date maxStartTime;

	// note
	private ArrayList<String> notes;

	// objectIdAndType
	private ArrayList<Long> objectIdAndTypes;

	// offset
	private Integer offset;

	// orderBy
	private ArrayList<String> orderBy;

	// parentRecordingFolderItemId
	private String parentRecordingFolderItemId;

	// playingOnly
	private Boolean playingOnly;

	// recordingFolderItemId
	private String recordingFolderItemId;

	// resolveCount
	private Integer resolveCount;

	// resolveLevelOfDetail
	private DetailLevel resolveLevelOfDetail;

	// resolveOffset
	private Integer resolveOffset;

	// responseTemplate
	private ArrayList<ResponseTemplate> responseTemplates;

	// snapshotVersion
	private String snapshotVersion;

	// state
	private ArrayList<RecordingStatus> states;

	// topLevelOnly
	private Boolean topLevelOnly;

	// useAnchorOperation
	private Boolean useAnchorOperation;

	public RecordingFolderItemSearch() {
		super("recordingFolderItemSearch");
		// Every list starts empty rather than null, so the add methods, populate and toJson can
		// use them without null checks; scalar fields stay null until set.
		excludeObjectIdAndTypes = new ArrayList<>();
		groupBy = new ArrayList<>();
		notes = new ArrayList<>();
		objectIdAndTypes = new ArrayList<>();
		orderBy = new ArrayList<>();
		responseTemplates = new ArrayList<>();
		states = new ArrayList<>();
	}

	// ~ Methods: Mutators

	public void setBodyId(String value) {
		// Each setter replaces the earlier value, and passing null drops that field from the
		// toJson output.
		bodyId = value;
	}

	public void setFlatten(Boolean value) {
		flatten = value;
	}

	public void setFormat(ResponseFormat value) {
		format = value;
	}

	/**
	 * The add methods append, keeping duplicates and call order, and toJson writes entries in that
	 * same order.
	 */
	public void addNote(String value) {
		notes.add(value);
	}

	/**
	 * The primitive long is boxed into the Long list, and toJson later writes it quoted, so 42
	 * becomes "42".
	 */
	public void addObjectIdAndType(long value) {
		objectIdAndTypes.add(value);
	}

	public void addOrderBy(String value) {
		orderBy.add(value);
	}

	public void setParentRecordingFolderItemId(String value) {
		parentRecordingFolderItemId = value;
	}

	public void addResponseTemplate(ResponseTemplate value) {
		responseTemplates.add(value);
	}

	// ~ Methods: Overrides

	@Override
	void populate(Dict extras) {
		// As in the other models, a scalar is taken from index 0 only when its key is present;
		// otherwise the value set earlier through a setter stays.
		if (extras.countOf("bodyId") > 0) {
			bodyId = extras.getString("bodyId", 0);
		}
		if (extras.countOf("count") > 0) {
			count = extras.getInt("count", 0);
		}
		// Values are appended after any added earlier through the add methods, so populate merges
		// with the current contents instead of replacing them.
		int ickyListSize = extras.countOf("excludeObjectIdAndType");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				excludeObjectIdAndTypes.add(extras.getLong("excludeObjectIdAndType", itemIndex));
			}
		}
		if (extras.countOf("filter") > 0) {
			// The nested dict must build into a RecordingFilter, or the cast throws
			// ClassCastException.
			filter = (RecordingFilter) fromDict(extras.getDict("filter", 0), 11);
		}
		if (extras.countOf("flatten") > 0) {
			flatten = extras.getBoolean("flatten", 0);
		}
		if (extras.countOf("flattenGroups") > 0) {
			flattenGroups = extras.getBoolean("flattenGroups", 0);
		}
		if (extras.countOf("format") > 0) {
			format = ResponseFormat.fromString(extras.getString("format", 0));
		}
		ickyListSize = extras.countOf("groupBy");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				groupBy.add(extras.getString("groupBy", itemIndex));
			}
		}
		if (extras.countOf("levelOfDetail") > 0) {
			levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
		}
		if (extras.countOf("maxStartTime") > 0) {
			// The Date constructor treats the long from getTime2 as milliseconds since the epoch.
			maxStartTime = new Date(extras.getTime2("maxStartTime", 0));
		}
		ickyListSize = extras.countOf("note");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				notes.add(extras.getString("note", itemIndex));
			}
		}
		ickyListSize = extras.countOf("objectIdAndType");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				objectIdAndTypes.add(extras.getLong("objectIdAndType", itemIndex));
			}
		}
		if (extras.countOf("offset") > 0) {
			offset = extras.getInt("offset", 0);
		}
		ickyListSize = extras.countOf("orderBy");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				orderBy.add(extras.getString("orderBy", itemIndex));
			}
		}
		if (extras.countOf("parentRecordingFolderItemId") > 0) {
			parentRecordingFolderItemId = extras.getString("parentRecordingFolderItemId", 0);
		}
		if (extras.countOf("playingOnly") > 0) {
			playingOnly = extras.getBoolean("playingOnly", 0);
		}
		if (extras.countOf("recordingFolderItemId") > 0) {
			recordingFolderItemId = extras.getString("recordingFolderItemId", 0);
		}
		if (extras.countOf("resolveCount") > 0) {
			resolveCount = extras.getInt("resolveCount", 0);
		}
		if (extras.countOf("resolveLevelOfDetail") > 0) {
			resolveLevelOfDetail = DetailLevel.fromLabel(extras.getString("resolveLevelOfDetail", 0));
		}
		if (extras.countOf("resolveOffset") > 0) {
			resolveOffset = extras.getInt("resolveOffset", 0);
		}
		ickyListSize = extras.countOf("responseTemplate");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				responseTemplates.add((ResponseTemplate) fromDict(extras.getDict("responseTemplate", itemIndex), 11));
			}
		}
		if (extras.countOf("snapshotVersion") > 0) {
			snapshotVersion = extras.getString("snapshotVersion", 0);
		}
		ickyListSize = extras.countOf("state");
		if (ickyListSize > 0) {
			for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
				// Each state string is converted on its own with RecordingStatus.fromName and
				// appended in index order.
				states.add(RecordingStatus.fromName(extras.getString("state", itemIndex)));
			}
		}
		if (extras.countOf("topLevelOnly") > 0) {
			topLevelOnly = extras.getBoolean("topLevelOnly", 0);
		}
		if (extras.countOf("useAnchorOperation") > 0) {
			useAnchorOperation = extras.getBoolean("useAnchorOperation", 0);
		}
	}

	@Override
	String toJson() {
		StringBuilder buffer = new StringBuilder();
		{
			// think is reset to true before each list and set false after each element, so commas
			// go only between elements.
			boolean think = true;
			buffer.append("{\"type\":\"" + getType() + "\"");
			if (bodyId != null) {
				buffer.append(",");
				buffer.append("\"bodyId\":\"").append(bodyId).append('"');
			}
			if (count != null) {
				buffer.append(",");
				// Integer fields such as count are written as bare numbers, so 10 becomes
				// "count":10.
				buffer.append("\"count\":").append(count);
			}
			{
				int ickyListSize = excludeObjectIdAndTypes.size();
				if (ickyListSize > 0) {
					buffer.append(",\"excludeObjectIdAndType\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							// Long ids are written as quoted strings. For two entries 5 and 7 the
							// output is ,"excludeObjectIdAndType":["5","7"].
							buffer.append('"').append(excludeObjectIdAndTypes.get(itemIndex)).append('"');
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			if (filter != null) {
				buffer.append(",");
				buffer.append("\"filter\":").append(filter.toJson());
			}
			if (flatten != null) {
				buffer.append(",");
				// Boolean options go out quoted, so true becomes "flatten":"true".
				buffer.append("\"flatten\":\"").append(flatten).append('"');
			}
			if (flattenGroups != null) {
				buffer.append(",");
				buffer.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
			}
			if (format != null) {
				buffer.append(",");
				buffer.append("\"format\":\"").append(format).append('"');
			}
			{
				int ickyListSize = groupBy.size();
				if (ickyListSize > 0) {
					buffer.append(",\"groupBy\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							// groupBy, note and orderBy entries pass through escapeJson before
							// quoting, unlike the entries of the id lists.
							buffer.append('"').append(escapeJson(groupBy.get(itemIndex))).append('"');
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			if (levelOfDetail != null) {
				buffer.append(",");
				buffer.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
			}
			if (maxStartTime != null) {
				buffer.append(",");
				// maxStartTime is written through DateUtils.formatDateTime.
				buffer.append("\"maxStartTime\":\"").append(DateUtils.formatDateTime(maxStartTime)).append('"');
			}
			{
				int ickyListSize = notes.size();
				if (ickyListSize > 0) {
					buffer.append(",\"note\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							buffer.append('"').append(escapeJson(notes.get(itemIndex))).append('"');
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			{
				int ickyListSize = objectIdAndTypes.size();
				if (ickyListSize > 0) {
					buffer.append(",\"objectIdAndType\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							buffer.append('"').append(objectIdAndTypes.get(itemIndex)).append('"');
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			if (offset != null) {
				buffer.append(",");
				buffer.append("\"offset\":").append(offset);
			}
			{
				int ickyListSize = orderBy.size();
				if (ickyListSize > 0) {
					buffer.append(",\"orderBy\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							buffer.append('"').append(escapeJson(orderBy.get(itemIndex))).append('"');
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			if (parentRecordingFolderItemId != null) {
				buffer.append(",");
				// The id strings bodyId, parentRecordingFolderItemId and recordingFolderItemId are
				// appended without escapeJson, while snapshotVersion is escaped below.
				buffer.append("\"parentRecordingFolderItemId\":\"").append(parentRecordingFolderItemId).append('"');
			}
			if (playingOnly != null) {
				buffer.append(",");
				buffer.append("\"playingOnly\":\"").append(playingOnly).append('"');
			}
			if (recordingFolderItemId != null) {
				buffer.append(",");
				buffer.append("\"recordingFolderItemId\":\"").append(recordingFolderItemId).append('"');
			}
			if (resolveCount != null) {
				buffer.append(",");
				buffer.append("\"resolveCount\":").append(resolveCount);
			}
			if (resolveLevelOfDetail != null) {
				buffer.append(",");
				buffer.append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('"');
			}
			if (resolveOffset != null) {
				buffer.append(",");
				buffer.append("\"resolveOffset\":").append(resolveOffset);
			}
			{
				int ickyListSize = responseTemplates.size();
				if (ickyListSize > 0) {
					buffer.append(",\"responseTemplate\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							// Each response template adds its own nested JSON object, unquoted.
							buffer.append(responseTemplates.get(itemIndex).toJson());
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
			{
				int ickyListSize = states.size();
				if (ickyListSize > 0) {
					buffer.append(",\"state\":[");
					{
						think = true;
						for (int itemIndex = 0; itemIndex < ickyListSize; itemIndex++) {
							if (!think) {
								buffer.append(",");
							}
							// States are written as their string forms inside quotes.
							buffer.append('"').append(states.get(itemIndex)).append('"');
							think = false;
						}
					}
					buffer.append("]");
				}
			}
			if (topLevelOnly != null) {
				buffer.append(",");
				buffer.append("\"topLevelOnly\":\"").append(topLevelOnly).append('"');
			}
			if (useAnchorOperation != null) {
				buffer.append(",");
				buffer.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
			}
			// Closing here after all the optional parts means a search with nothing set serializes
			// to just the type entry in braces.
			buffer.append("}");
		}
		return buffer.toString();
	}

	@Override
	public String toString() {
		return "recordingFolderItemSearch";
	}
}
