/*
 * Holds the filters, paging and formatting choices of a person search and converts them between a
 * Dict and a JSON string. populate copies each key present in the Dict into its field, taking the
 * first value of a scalar key and every value of a list key. toJson writes each non-null scalar
 * and each non-empty list back out in alphabetical key order after a leading type member. The
 * mutators and getPersonId work on the same fields, so changes made through them before toJson
 * appear in its output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class PersonSearch extends JsonModel {
	// Fields
	private String partnerId;
	private String snapshotVersion;
	private Boolean useAnchorOperation;	private String bodyId;
	/**
	 * Scalar fields stay null until set or parsed, which is how toJson knows to omit them; list
	 * fields start empty and are only ever appended to, never cleared or replaced.
	 */
	private Integer count;	private ItemAttribute fallbackImageObjectType;	private String first;	private Boolean flattenGroups;	private ResponseFormat format;	private String fullName;	private ArrayList<String> groupBy = new ArrayList<>();	private ArrayList<ImageRuleset> imageRuleset = new ArrayList<>();	private Boolean includeAdult;	private Boolean isAdult;	private String last;	private String lastAndOnly;	private DetailLevel levelOfDetail;	private ArrayList<Lineup> lineup = new ArrayList<>();	private Date maxCreateDate;	private Date maxUpdateDate;	private String middle;	private Date minCreateDate;	private Date minUpdateDate;	private String name;	private String nameId;	private ArrayList<String> nameIdForResolve = new ArrayList<>();	private ServerType namespace;	private ArrayList<String> note = new ArrayList<>();	private Integer offset;	private ArrayList<String> orderBy = new ArrayList<>();	private ArrayList<String> personId = new ArrayList<>();	private ArrayList<ResponseTemplate> responseTemplate = new ArrayList<>();	// Constructors
	/**
	 * Hands the wire type name to JsonModel; toString returns the same text.
	 */
	public PersonSearch() {
		super("personSearch");
	}

	// Mutator and Accessor Methods
	public void setBodyId(String bodyId) {
		this.bodyId = bodyId;
	}

	/**
	 * Appends rather than replaces, so rulesets added here are written after any already in the
	 * list.
	 */
	public void addImageRuleset(ImageRuleset p) {
		imageRuleset.add(p);
	}

	public void setLevelOfDetail(DetailLevel p) {
		this.levelOfDetail = p;
	}

	/**
	 * Also appends; toJson escapes the note text when it writes it.
	 */
	public void addNote(String message) {
		note.add(message);
	}

	/**
	 * Returns the backing list itself, not a copy, so ids added to it are written by toJson, and
	 * populate appends to this same list.
	 */
	public ArrayList<String> getPersonId() {
		return personId;
	}

	// Parsing and encoding
	@Override
	void populate(Dict data) {
		// Reused for the value count of each list key in turn; a count of 0 leaves that list as it
		// was.
		int len;
		
		// For scalar keys only the value at index 0 is read, even if the key holds several. An
		// absent key leaves the field untouched rather than nulling it, so populating an object
		// that already has values merges into them.
		if (data.countOf("bodyId") > 0) {
			bodyId = data.getString("bodyId", 0);
		}
		if (data.countOf("count") > 0) {
			count = data.getInt("count", 0);
		}
		if (data.countOf("fallbackImageObjectType") > 0) {
			fallbackImageObjectType = ItemAttribute.fromWireName(data.getString("fallbackImageObjectType", 0));
		}
		if (data.countOf("first") > 0) {
			first = data.getString("first", 0);
		}
		if (data.countOf("flattenGroups") > 0) {
			flattenGroups = data.getBoolean("flattenGroups", 0);
		}
		if (data.countOf("format") > 0) {
			format = ResponseFormat.fromString(data.getString("format", 0));
		}
		if (data.countOf("fullName") > 0) {
			fullName = data.getString("fullName", 0);
		}
		// Every value is appended in Dict order after the list's existing elements, so populating
		// twice repeats them, e.g. groupBy values a, b read twice leave a, b, a, b.
		len = data.countOf("groupBy");
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				groupBy.add(data.getString("groupBy", i));
			}
		}
		len = data.countOf("imageRuleset");
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				// Each sub-Dict is turned into an object by fromDict and cast to the element type;
				// if fromDict returns another type the cast throws ClassCastException.
				imageRuleset.add((ImageRuleset) fromDict(data.getDict("imageRuleset", i), 11));
			}
		}
		if (data.countOf("includeAdult") > 0) {
			includeAdult = data.getBoolean("includeAdult", 0);
		}
		if (data.countOf("isAdult") > 0) {
			isAdult = data.getBoolean("isAdult", 0);
		}
		if (data.countOf("last") > 0) {
			last = data.getString("last", 0);
		}
		if (data.countOf("lastAndOnly") > 0) {
			lastAndOnly = data.getString("lastAndOnly", 0);
		}
		if (data.countOf("levelOfDetail") > 0) {
			levelOfDetail = DetailLevel.fromLabel(data.getString("levelOfDetail", 0));
		}
		len = data.countOf("lineup");
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				lineup.add((Lineup) fromDict(data.getDict("lineup", i), 11));
			}
		}
		if (data.countOf("maxCreateDate") > 0) {
			// Date keys pass through getTime2 into a new Date, which toJson later renders with
			// DateUtils.formatDateTime.
			maxCreateDate = new Date(data.getTime2("maxCreateDate", 0));
		}
		if (data.countOf("maxUpdateDate") > 0) {
			maxUpdateDate = new Date(data.getTime2("maxUpdateDate", 0));
		}
		if (data.countOf("middle") > 0) {
			middle = data.getString("middle", 0);
		}
		if (data.countOf("minCreateDate") > 0) {
			minCreateDate = new Date(data.getTime2("minCreateDate", 0));
		}
		if (data.countOf("minUpdateDate") > 0) {
			minUpdateDate = new Date(data.getTime2("minUpdateDate", 0));
		}
		if (data.countOf("name") > 0) {
			name = data.getString("name", 0);
		}
		if (data.countOf("nameId") > 0) {
			nameId = data.getString("nameId", 0);
		}
		len = data.countOf("nameIdForResolve");
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				nameIdForResolve.add(data.getString("nameIdForResolve", i));
			}
		}
		if (data.countOf("namespace") > 0) {
			namespace = ServerType.fromString(data.getString("namespace", 0));
		}
		len = data.countOf("note");
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				note.add(data.getString("note", i));
			}
		}
		if (data.countOf("offset") > 0) {
			offset = data.getInt("offset", 0);
		}
		len = data.countOf("orderBy");
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				orderBy.add(data.getString("orderBy", i));
			}
		}
		if (data.countOf("partnerId") > 0) {
			partnerId = data.getString("partnerId", 0);
		}
		len = data.countOf("personId");
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				personId.add(data.getString("personId", i));
			}
		}
		len = data.countOf("responseTemplate");
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				responseTemplate.add((ResponseTemplate) fromDict(data.getDict("responseTemplate", i), 11));
			}
		}
		if (data.countOf("snapshotVersion") > 0) {
			snapshotVersion = data.getString("snapshotVersion", 0);
		}
		if (data.countOf("useAnchorOperation") > 0) {
			useAnchorOperation = data.getBoolean("useAnchorOperation", 0);
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		int len;
		// The type member is always written first so that every later member can start with a
		// comma; the closing brace is added only in the final return.
		builder.append("{\"type\":\"" + getType() + "\"");
		
		// Null fields are omitted, so an unset field and one missing from the parsed Dict produce
		// the same output.
		if (bodyId != null) {
			builder.append(",");
			builder.append("\"bodyId\":\"").append(bodyId).append('\"');
		}
		if (count != null) {
			builder.append(",");
			// count and offset are written as bare JSON numbers, e.g. count 25 gives "count":25.
			builder.append("\"count\":").append(count);
		}
		if (fallbackImageObjectType != null) {
			builder.append(",");
			// Enum-typed values are written through their toString, inside quotes.
			builder.append("\"fallbackImageObjectType\":\"").append(fallbackImageObjectType).append('\"');
		}
		if (first != null) {
			builder.append(",");
			// Free-text fields go through escapeJson before being quoted.
			builder.append("\"first\":\"").append(escapeJson(first)).append('\"');
		}
		if (flattenGroups != null) {
			builder.append(",");
			// Booleans are quoted, so flattenGroups true becomes "flattenGroups":"true", a JSON
			// string and not a JSON boolean; the other Boolean fields follow the same form.
			builder.append("\"flattenGroups\":\"").append(flattenGroups).append('\"');
		}
		if (format != null) {
			builder.append(",");
			builder.append("\"format\":\"").append(format).append('\"');
		}
		if (fullName != null) {
			builder.append(",");
			builder.append("\"fullName\":\"").append(escapeJson(fullName)).append('\"');
		}
		// An empty list writes no key at all rather than an empty array, matching how populate
		// skips a count of 0.
		len = groupBy.size();
		if (len > 0) {
			builder.append(",\"groupBy\":[");
			// Within the loop this int first shadows the String field first, so here the name
			// means the comma flag. It is 1 only at index 0, which puts commas between elements,
			// e.g. groupBy a, b gives ,"groupBy":["a","b"]. Every list below repeats the pattern.
			for (int i = 0, first = 1; i < len; i++, first = 0) {
				if (first == 0) builder = builder.append(",");
				builder.append('\"').append(escapeJson(groupBy.get(i))).append('\"');
			}
			builder = builder.append("]");
		}
		len = imageRuleset.size();
		if (len > 0) {
			builder.append(",\"imageRuleset\":[");
			for (int i = 0, first = 1; i < len; i++, first = 0) {
				if (first == 0) builder = builder.append(",");
				// Each element's own toJson output is inserted as is.
				builder.append(imageRuleset.get(i).toJson());
			}
			builder = builder.append("]");
		}
		if (includeAdult != null) {
			builder.append(",");
			builder.append("\"includeAdult\":\"").append(includeAdult).append('\"');
		}
		if (isAdult != null) {
			builder.append(",");
			builder.append("\"isAdult\":\"").append(isAdult).append('\"');
		}
		if (last != null) {
			builder.append(",");
			builder.append("\"last\":\"").append(escapeJson(last)).append('\"');
		}
		if (lastAndOnly != null) {
			builder.append(",");
			builder.append("\"lastAndOnly\":\"").append(escapeJson(lastAndOnly)).append('\"');
		}
		if (levelOfDetail != null) {
			builder.append(",");
			builder.append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
		}
		len = lineup.size();
		if (len > 0) {
			builder.append(",\"lineup\":[");
			for (int i = 0, first = 1; i < len; i++, first = 0) {
				if (first == 0) builder = builder.append(",");
				builder.append(lineup.get(i).toJson());
			}
			builder = builder.append("]");
		}
		if (maxCreateDate != null) {
			builder.append(",");
			// Dates are rendered by DateUtils.formatDateTime and quoted.
			builder.append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(maxCreateDate)).append('\"');
		}
		if (maxUpdateDate != null) {
			builder.append(",");
			builder.append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('\"');
		}
		if (middle != null) {
			builder.append(",");
			builder.append("\"middle\":\"").append(escapeJson(middle)).append('\"');
		}
		if (minCreateDate != null) {
			builder.append(",");
			builder.append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(minCreateDate)).append('\"');
		}
		if (minUpdateDate != null) {
			builder.append(",");
			builder.append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(minUpdateDate)).append('\"');
		}
		if (name != null) {
			builder.append(",");
			builder.append("\"name\":\"").append(escapeJson(name)).append('\"');
		}
		if (nameId != null) {
			builder.append(",");
			builder.append("\"nameId\":\"").append(nameId).append('\"');
		}
		len = nameIdForResolve.size();
		if (len > 0) {
			builder.append(",\"nameIdForResolve\":[");
			for (int i = 0, first = 1; i < len; i++, first = 0) {
				if (first == 0) builder = builder.append(",");
				builder.append('\"').append(nameIdForResolve.get(i)).append('\"');
			}
			builder = builder.append("]");
		}
		if (namespace != null) {
			builder.append(",");
			builder.append("\"namespace\":\"").append(namespace).append('\"');
		}
		len = note.size();
		if (len > 0) {
			builder.append(",\"note\":[");
			for (int i = 0, first = 1; i < len; i++, first = 0) {
				if (first == 0) builder = builder.append(",");
				builder.append('\"').append(escapeJson(note.get(i))).append('\"');
			}
			builder = builder.append("]");
		}
		if (offset != null) {
			builder.append(",");
			builder.append("\"offset\":").append(offset);
		}
		len = orderBy.size();
		if (len > 0) {
			builder.append(",\"orderBy\":[");
			for (int i = 0, first = 1; i < len; i++, first = 0) {
				if (first == 0) builder = builder.append(",");
				builder.append('\"').append(escapeJson(orderBy.get(i))).append('\"');
			}
			builder = builder.append("]");
		}
		if (partnerId != null) {
			builder.append(",");
			builder.append("\"partnerId\":\"").append(partnerId).append('\"');
		}
		len = personId.size();
		if (len > 0) {
			builder.append(",\"personId\":[");
			for (int i = 0, first = 1; i < len; i++, first = 0) {
				if (first == 0) builder = builder.append(",");
				builder.append('\"').append(personId.get(i)).append('\"');
			}
			builder = builder.append("]");
		}
		len = responseTemplate.size();
		if (len > 0) {
			builder.append(",\"responseTemplate\":[");
			for (int i = 0, first = 1; i < len; i++, first = 0) {
				if (first == 0) builder = builder.append(",");
				builder.append(responseTemplate.get(i).toJson());
			}
			builder = builder.append("]");
		}
		if (snapshotVersion != null) {
			builder.append(",");
			builder.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('\"');
		}
		if (useAnchorOperation != null) {
			builder.append(",");
			builder.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('\"');
		}
		// With every scalar null and every list empty, the result holds only the type member.
		return builder.append("}").toString();
	}

	/**
	 * Returns the fixed type name, not the field values; toJson gives the data.
	 */
	@Override
	public String toString() {
		return "personSearch";
	}
}
