/*
 * Describes a what-to-watch search request and converts it between a Dict and a JSON string.
 * populate reads each scalar from index 0 of its key and appends every occurrence of a repeated
 * key to its list. Along the way it turns labels into ResponseFormat, DetailLevel and SnoozeOption
 * values and turns nested dicts into ImageRuleset and ResponseTemplate models via
 * JsonModel.fromDict. toJson writes the type member first, then each non-null scalar and each
 * non-empty list under its singular key, in the fixed order of the code rather than input order.
 */
package unnamed;

import java.util.ArrayList;

public class WhatToWatchSearch extends JsonModel {
	private String bodyId;
	private Integer count;
	private Boolean flattenGroups;
	private ResponseFormat format;
	private DetailLevel levelOfDetail;
	private Integer offset;
	private Integer resolveCount;
	private DetailLevel resolveLevelOfDetail;
	private Integer resolveOffset;
	private String snapshotVersion;
	private String subscriptionId;
	private String whatToWatchId;
	private SnoozeOption when;
	/**
	 * List fields have plural Java names but singular JSON keys; for example, objectIdAndTypes is
	 * read from and written to objectIdAndType. They start empty, so an absent key and an empty
	 * list look the same after populate.
	 */
	private ArrayList<Long> excludeObjectIdAndTypes = new ArrayList<>();
	private ArrayList<String> groupBy = new ArrayList<>();
	private ArrayList<ImageRuleset> imageRuleset = new ArrayList<>();
	private ArrayList<String> note = new ArrayList<>();
	private ArrayList<Long> objectIdAndTypes = new ArrayList<>();
	private ArrayList<String> orderBy = new ArrayList<>();
	private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<>();
	private ArrayList<String> watchOnBodyIds = new ArrayList<>();

	public WhatToWatchSearch() {
		super("whatToWatchSearch");

	}

	@Override
	void populate(Dict dict) {
		// A key present more than once yields only its first value for scalar fields, and an
		// absent key leaves the field null, so toJson skips it.
		if (dict.countOf("bodyId") > 0) {
			this.bodyId = dict.getString("bodyId", 0);
		}
		if (dict.countOf("count") > 0) {
			count = dict.getInt("count", 0);
		}
		int excludeObjectIdAndType_cnt = dict.countOf("excludeObjectIdAndType");
		if (excludeObjectIdAndType_cnt > 0) {
			for (int i = 0; i < excludeObjectIdAndType_cnt; ++i) {
				// Each occurrence is read with getLong and appended, so the list keeps every value
				// in Dict order, duplicates included; the list is not cleared before appending.
				excludeObjectIdAndTypes.add(dict.getLong("excludeObjectIdAndType", i));
			}
		}
		if (dict.countOf("flattenGroups") > 0) {
			flattenGroups = dict.getBoolean("flattenGroups", 0);
		}
		if (dict.countOf("format") > 0) {
			// format is parsed with ResponseFormat.fromString, whereas the two detail levels and
			// when are parsed with their fromLabel factories.
			format = ResponseFormat.fromString(dict.getString("format", 0));
		}
		int groupBy_cnt = dict.countOf("groupBy");
		if (groupBy_cnt > 0) {
			for (int i = 0; i < groupBy_cnt; ++i) {
				groupBy.add(dict.getString("groupBy", i));
			}
		}
		int imageRuleset_cnt = dict.countOf("imageRuleset");
		if (imageRuleset_cnt > 0) {
			for (int i = 0; i < imageRuleset_cnt; ++i) {
				// The cast to ImageRuleset throws ClassCastException if fromDict builds another
				// class for one of these dicts.
				imageRuleset.add((ImageRuleset) JsonModel.fromDict(dict.getDict("imageRuleset", i), 11));
			}
		}
		if (dict.countOf("levelOfDetail") > 0) {
			levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
		}
		int note_cnt = dict.countOf("note");
		if (note_cnt > 0) {
			for (int i = 0; i < note_cnt; ++i) {
				note.add(dict.getString("note", i));
			}
		}
		int objectIdAndType_cnt = dict.countOf("objectIdAndType");
		if (objectIdAndType_cnt > 0) {
			for (int i = 0; i < objectIdAndType_cnt; ++i) {
				objectIdAndTypes.add(dict.getLong("objectIdAndType", i));
			}
		}
		if (dict.countOf("offset") > 0) {
			offset = dict.getInt("offset", 0);
		}
		int orderBy_cnt = dict.countOf("orderBy");
		if (orderBy_cnt > 0) {
			for (int i = 0; i < orderBy_cnt; ++i) {
				orderBy.add(dict.getString("orderBy", i));
			}
		}
		if (dict.countOf("resolveCount") > 0) {
			resolveCount = dict.getInt("resolveCount", 0);
		}
		if (dict.countOf("resolveLevelOfDetail") > 0) {
			// resolveLevelOfDetail is read from its own key as an independent DetailLevel; it is
			// not taken from levelOfDetail.
			resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0));
		}
		if (dict.countOf("resolveOffset") > 0) {
			resolveOffset = dict.getInt("resolveOffset", 0);
		}
		int responseTemplate_cnt = dict.countOf("responseTemplate");
		if (responseTemplate_cnt > 0) {
			for (int i = 0; i < responseTemplate_cnt; ++i) {
				// Each responseTemplate dict becomes its own model, appended in Dict order; the
				// cast fails the same way as for the rulesets if the class differs.
				responseTemplates.add((ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate", i),
						11));
			}
		}
		if (dict.countOf("snapshotVersion") > 0) {
			snapshotVersion = dict.getString("snapshotVersion", 0);
		}
		if (dict.countOf("subscriptionId") > 0) {
			subscriptionId = dict.getString("subscriptionId", 0);
		}
		int watchOnBodyId_cnt = dict.countOf("watchOnBodyId");
		if (watchOnBodyId_cnt > 0) {
			for (int i = 0; i < watchOnBodyId_cnt; ++i) {
				watchOnBodyIds.add(dict.getString("watchOnBodyId", i));
			}
		}
		if (dict.countOf("whatToWatchId") > 0) {
			whatToWatchId = dict.getString("whatToWatchId", 0);
		}
		if (dict.countOf("when") > 0) {
			// when is parsed from its label into a SnoozeOption; it is written back later through
			// the enum's toString() text.
			when = SnoozeOption.fromLabel(dict.getString("when", 0));
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		// Every later member begins with a comma, which is valid because this type member always
		// precedes it.
		builder.append("{\"type\":\"" + this.getType() + "\"");

		if (bodyId != null) {
			builder.append(",");
			builder.append("\"bodyId\":\"").append(bodyId).append('"');
		}
		if (count != null) {
			builder.append(",");
			builder.append("\"count\":").append(count);
		}
		int excludeObjectIdAndType_cnt = excludeObjectIdAndTypes.size();
		if (excludeObjectIdAndType_cnt > 0) {
			builder.append(",\"excludeObjectIdAndType\":[");
			boolean first = true;
			for (int i = 0; i < excludeObjectIdAndType_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				// The Long ids are wrapped in quotes, so values 12 and 34 give ["12","34"], while
				// count and offset are written as bare numbers.
				builder.append('"').append(excludeObjectIdAndTypes.get(i)).append('"');
			}
			builder.append("]");
		}
		if (flattenGroups != null) {
			builder.append(",");
			// The Boolean is written as a quoted string, such as "flattenGroups":"false".
			builder.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
		}
		if (format != null) {
			builder.append(",");
			// Enum fields are appended through their toString() text inside quotes.
			builder.append("\"format\":\"").append(format).append('"');
		}
		int groupBy_cnt = groupBy.size();
		if (groupBy_cnt > 0) {
			builder.append(",\"groupBy\":[");
			boolean first = true;
			for (int i = 0; i < groupBy_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				// groupBy, note and orderBy entries pass through escapeJson before quoting; the
				// first flag keeps commas between elements only.
				builder.append('"').append(escapeJson(groupBy.get(i))).append('"');
			}
			builder.append("]");
		}
		int imageRuleset_cnt = imageRuleset.size();
		if (imageRuleset_cnt > 0) {
			builder.append(",\"imageRuleset\":[");
			boolean first = true;
			for (int i = 0; i < imageRuleset_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				// Each ruleset contributes its own JSON object, so this array holds nested objects
				// rather than strings.
				builder.append(imageRuleset.get(i).toJson());
			}
			builder.append("]");
		}
		if (levelOfDetail != null) {
			builder.append(",");
			builder.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
		}
		int note_cnt = note.size();
		if (note_cnt > 0) {
			builder.append(",\"note\":[");
			boolean first = true;
			for (int i = 0; i < note_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append('"').append(escapeJson(note.get(i))).append('"');
			}
			builder.append("]");
		}
		int objectIdAndType_cnt = objectIdAndTypes.size();
		if (objectIdAndType_cnt > 0) {
			builder.append(",\"objectIdAndType\":[");
			boolean first = true;
			for (int i = 0; i < objectIdAndType_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append('"').append(objectIdAndTypes.get(i)).append('"');
			}
			builder.append("]");
		}
		if (offset != null) {
			builder.append(",");
			builder.append("\"offset\":").append(offset);
		}
		int orderBy_cnt = orderBy.size();
		if (orderBy_cnt > 0) {
			builder.append(",\"orderBy\":[");
			boolean first = true;
			for (int i = 0; i < orderBy_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append('"').append(escapeJson(orderBy.get(i))).append('"');
			}
			builder.append("]");
		}
		if (resolveCount != null) {
			builder.append(",");
			// resolveCount, resolveOffset, count and offset are Integers, null until their keys
			// appear, and are written without quotes.
			builder.append("\"resolveCount\":").append(resolveCount);
		}
		if (resolveLevelOfDetail != null) {
			builder.append(",");
			builder.append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('"');
		}
		if (resolveOffset != null) {
			builder.append(",");
			builder.append("\"resolveOffset\":").append(resolveOffset);
		}
		int responseTemplate_cnt = responseTemplates.size();
		if (responseTemplate_cnt > 0) {
			builder.append(",\"responseTemplate\":[");
			boolean first = true;
			for (int i = 0; i < responseTemplate_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append(responseTemplates.get(i).toJson());
			}
			builder.append("]");
		}
		if (snapshotVersion != null) {
			builder.append(",");
			// snapshotVersion goes through escapeJson like the other free-text strings.
			builder.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
		}
		if (subscriptionId != null) {
			builder.append(",");
			builder.append("\"subscriptionId\":\"").append(subscriptionId).append('"');
		}
		int watchOnBodyId_cnt = watchOnBodyIds.size();
		if (watchOnBodyId_cnt > 0) {
			builder.append(",\"watchOnBodyId\":[");
			boolean first = true;
			for (int i = 0; i < watchOnBodyId_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append('"').append(watchOnBodyIds.get(i)).append('"');
			}
			builder.append("]");
		}
		if (whatToWatchId != null) {
			builder.append(",");
			builder.append("\"whatToWatchId\":\"").append(whatToWatchId).append('"');
		}
		if (when != null) {
			builder.append(",");
			builder.append("\"when\":\"").append(when).append('"');
		}
		// Closes the object; with nothing set the result is only the type member in braces.
		builder.append("}");

		return builder.toString();
	}

	@Override
	public String toString() {
		// Returns the type name only; toJson produces the request body.
		return "whatToWatchSearch";
	}
}
