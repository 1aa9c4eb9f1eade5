/*
 * Describes one field of a data model: its name, value type, occurrence and length limits, value
 * range, default and copy rules, version range, documentation and the field sets it belongs to.
 * populate reads every key from a Dict in alphabetical order. It converts enum labels with
 * SearchMatchType.fromName, DetailLevel.fromLabel and LocatorMode.fromLabel, and builds nested
 * objects with JsonModel.fromDict. toJson writes the same keys back in that order, leaving out
 * each field that is still null. Only copyValueFrom, defaultValue and name have public accessors.
 */
package unnamed;

import java.util.ArrayList;

/**
 * populate sets each field only when its key is present; fieldSets starts as an empty list rather
 * than null.
 */
public class FieldDefinition extends JsonModel {

    /**
     * A String, unlike the Integer minOccurs, so toJson writes it quoted and escaped rather than
     * as a bare number.
     */
    private String maxOccurs;
    /**
     * Optional field <b>owner</b>
     */
    private LocatorMode owner;
    /**
     * Optional field <b>firstPublicVersion</b>
     */
    private Integer firstPublicVersion;
    /**
     * Optional field <b>description</b>
     */
    private String description;
    /**
     * Optional field <b>name</b>
     */
    private String name;
    /**
     * Stored as raw text from the Dict and written back quoted through escapeJson.
     */
    private String valueType;
    /**
     * Optional field <b>ignoreInInput</b>
     */
    private Boolean ignoreInInput;
    /**
     * Optional field <b>truncate</b>
     */
    private Boolean truncate;
    /**
     * Field <b>fieldSet</b>
     */
    private ArrayList<FieldSet> fieldSets = new ArrayList<FieldSet>();
    /**
     * Optional field <b>maxLength</b>
     */
    private Integer maxLength;
    /**
     * Optional field <b>copyValueFrom</b>
     */
    private String copyValueFrom;
    /**
     * Optional field <b>copyType</b>
     */
    private SearchMatchType copyType;
    /**
     * Optional field <b>copyFrom</b>
     */
    private String copyFrom;
    /**
     * Optional field <b>maxValue</b>
     */
    private Integer maxValue;
    /**
     * Optional field <b>minOccurs</b>
     */
    private Integer minOccurs;
    /**
     * Optional field <b>minValue</b>
     */
    private Integer minValue;
    /**
     * Optional field <b>defaultValue</b>
     */
    private String defaultValue;
    /**
     * Optional field <b>minLength</b>
     */
    private Integer minLength;
    /**
     * Optional field <b>skipInOutput</b>
     */
    private Boolean skipInOutput;
    /**
     * Optional field <b>isNote</b>
     */
    private Boolean isNote;
    /**
     * Read from the firstVersion key and written as a bare number; firstPublicVersion and
     * lastVersion are separate keys handled the same way.
     */
    private Integer firstVersion;
    /**
     * Optional field <b>documentation</b>
     */
    private Documentation documentation;
    /**
     * Optional field <b>lastVersion</b>
     */
    private Integer lastVersion;
    /**
     * Optional field <b>levelOfDetail</b>
     */
    private DetailLevel levelOfDetail;

    /**
     * Public constructor
     * 
     */
    public FieldDefinition() {
        // Passes the type label fieldDefinition, which toString also returns.
        super("fieldDefinition");
    }

    /**
     * returns true if the bean has a value for the field <b>copyValueFrom</b>
     * @return true if the field is set
     * 
     */
    public boolean hasCopyValueFrom() {
        // Can become true only through populate, which is the only code in the class that sets
        // copyValueFrom.
        return copyValueFrom != null;
    }

    /**
     * returns the value of bean field <b>copyValueFrom</b>.
     * @return the field value
     * 
     */
    public String getCopyValueFrom() {
        return copyValueFrom;
    }

    /**
     * returns true if the bean has a value for the field <b>defaultValue</b>
     * @return true if the field is set
     * 
     */
    public boolean hasDefaultValue() {
        // Lets callers tell an absent default from one present in the Dict; getDefaultValue
        // returns null in the absent case.
        return defaultValue != null;
    }

    /**
     * returns the value of bean field <b>defaultValue</b>.
     * @return the field value
     * 
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Bean accessor method for field <b>name</b>
     * @return the field value
     * 
     */
    public String getName3() {
        // Returns the value read from the name key, or null if populate never saw one.
        return name;
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    void populate(Dict extras) {
        // Keys are read in alphabetical order, each only when countOf reports at least one value
        // and from index 0, except fieldSet, which is read at every index.
        Integer count;
        if (extras.countOf("copyFrom") > 0) {
            this.copyFrom = extras.getString("copyFrom", 0);
        }
        if (extras.countOf("copyType") > 0) {
            // SearchMatchType.fromName turns any label it does not know into _TRIO_UNKNOWN_, so
            // copyType is non-null whenever the key is present; e.g. "requiredSearchMatch" maps to
            // REQUIRED_SEARCH_MATCH.
            this.copyType = SearchMatchType.fromName(extras.getString("copyType", 0));
        }
        if (extras.countOf("copyValueFrom") > 0) {
            this.copyValueFrom = extras.getString("copyValueFrom", 0);
        }
        if (extras.countOf("defaultValue") > 0) {
            this.defaultValue = extras.getString("defaultValue", 0);
        }
        if (extras.countOf("description") > 0) {
            this.description = extras.getString("description", 0);
        }
        if (extras.countOf("documentation") > 0) {
            // The nested documentation object is built through JsonModel.fromDict and cast to
            // Documentation.
            this.documentation = ((Documentation) JsonModel.fromDict(extras.getDict("documentation", 0), 11));
        }
        count = extras.countOf("fieldSet");
        if (count > 0) {
            for (int i = 0; i<count; i ++) {
                // Every fieldSet occurrence becomes one FieldSet appended to fieldSets, which is
                // never cleared, so populating twice keeps the earlier entries.
                fieldSets.add(((FieldSet) JsonModel.fromDict(extras.getDict("fieldSet", i), 11)));
            }
        }
        if (extras.countOf("firstPublicVersion") > 0) {
            this.firstPublicVersion = extras.getInt("firstPublicVersion", 0);
        }
        if (extras.countOf("firstVersion") > 0) {
            this.firstVersion = extras.getInt("firstVersion", 0);
        }
        if (extras.countOf("ignoreInInput") > 0) {
            this.ignoreInInput = extras.getBoolean("ignoreInInput", 0);
        }
        if (extras.countOf("isNote") > 0) {
            this.isNote = extras.getBoolean("isNote", 0);
        }
        if (extras.countOf("lastVersion") > 0) {
            this.lastVersion = extras.getInt("lastVersion", 0);
        }
        if (extras.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        }
        if (extras.countOf("maxLength") > 0) {
            this.maxLength = extras.getInt("maxLength", 0);
        }
        if (extras.countOf("maxOccurs") > 0) {
            // maxOccurs is read with getString while minOccurs below uses getInt, matching their
            // field types.
            this.maxOccurs = extras.getString("maxOccurs", 0);
        }
        if (extras.countOf("maxValue") > 0) {
            this.maxValue = extras.getInt("maxValue", 0);
        }
        if (extras.countOf("minLength") > 0) {
            this.minLength = extras.getInt("minLength", 0);
        }
        if (extras.countOf("minOccurs") > 0) {
            this.minOccurs = extras.getInt("minOccurs", 0);
        }
        if (extras.countOf("minValue") > 0) {
            this.minValue = extras.getInt("minValue", 0);
        }
        if (extras.countOf("name") > 0) {
            this.name = extras.getString("name", 0);
        }
        if (extras.countOf("owner") > 0) {
            // owner is converted by LocatorMode.fromLabel, just as levelOfDetail above is
            // converted by DetailLevel.fromLabel.
            this.owner = LocatorMode.fromLabel(extras.getString("owner", 0));
        }
        if (extras.countOf("skipInOutput") > 0) {
            this.skipInOutput = extras.getBoolean("skipInOutput", 0);
        }
        if (extras.countOf("truncate") > 0) {
            this.truncate = extras.getBoolean("truncate", 0);
        }
        if (extras.countOf("valueType") > 0) {
            this.valueType = extras.getString("valueType", 0);
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // The type field is written first, so each optional field below begins with a comma; a
        // freshly built instance serializes to just the type field.
        json.append("{\"type\":\"" + getType() + "\"");
        if (copyFrom!= null) {
            json.append(",");
            json.append("\"copyFrom\":").append('"').append(escapeJson(copyFrom)).append('"');
        }
        if (copyType!= null) {
            json.append(",");
            // Enum values are written from their toString, which for SearchMatchType is the label,
            // e.g. "copyType":"optionalSearchMatch".
            json.append("\"copyType\":").append('"').append(copyType).append('"');
        }
        if (copyValueFrom!= null) {
            json.append(",");
            json.append("\"copyValueFrom\":").append('"').append(escapeJson(copyValueFrom)).append('"');
        }
        if (defaultValue!= null) {
            json.append(",");
            json.append("\"defaultValue\":").append('"').append(escapeJson(defaultValue)).append('"');
        }
        if (description!= null) {
            json.append(",");
            json.append("\"description\":").append('"').append(escapeJson(description)).append('"');
        }
        if (documentation!= null) {
            json.append(",");
            // documentation is embedded as a nested object from its own toJson, without quotes.
            json.append("\"documentation\":").append(documentation.toJson());
        }
        int count = fieldSets.size();
        if (count > 0) {
            json.append(",\"fieldSet\":[");
            boolean first = true;
            // A comma precedes each field set after the first; an empty list omits the fieldSet
            // key entirely.
            for (int i = 0; i<count; i ++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(fieldSets.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        if (firstPublicVersion!= null) {
            json.append(",");
            // Integer fields such as firstPublicVersion are written as bare numbers, e.g.
            // "firstPublicVersion":5.
            json.append("\"firstPublicVersion\":").append(firstPublicVersion);
        }
        if (firstVersion!= null) {
            json.append(",");
            json.append("\"firstVersion\":").append(firstVersion);
        }
        if (ignoreInInput!= null) {
            json.append(",");
            // Boolean fields are written inside quotes, e.g. "ignoreInInput":"true".
            json.append("\"ignoreInInput\":").append('"').append(ignoreInInput).append('"');
        }
        if (isNote!= null) {
            json.append(",");
            json.append("\"isNote\":").append('"').append(isNote).append('"');
        }
        if (lastVersion!= null) {
            json.append(",");
            json.append("\"lastVersion\":").append(lastVersion);
        }
        if (levelOfDetail!= null) {
            json.append(",");
            json.append("\"levelOfDetail\":").append('"').append(levelOfDetail).append('"');
        }
        if (maxLength!= null) {
            json.append(",");
            json.append("\"maxLength\":").append(maxLength);
        }
        if (maxOccurs!= null) {
            json.append(",");
            // maxOccurs is quoted and escaped as text, while minOccurs below is written as a bare
            // number.
            json.append("\"maxOccurs\":").append('"').append(escapeJson(maxOccurs)).append('"');
        }
        if (maxValue!= null) {
            json.append(",");
            json.append("\"maxValue\":").append(maxValue);
        }
        if (minLength!= null) {
            json.append(",");
            json.append("\"minLength\":").append(minLength);
        }
        if (minOccurs!= null) {
            json.append(",");
            json.append("\"minOccurs\":").append(minOccurs);
        }
        if (minValue!= null) {
            json.append(",");
            json.append("\"minValue\":").append(minValue);
        }
        if (name!= null) {
            json.append(",");
            // Free-text fields such as name go through escapeJson, while enum fields such as owner
            // are written from their labels without it.
            json.append("\"name\":").append('"').append(escapeJson(name)).append('"');
        }
        if (owner!= null) {
            json.append(",");
            json.append("\"owner\":").append('"').append(owner).append('"');
        }
        if (skipInOutput!= null) {
            json.append(",");
            json.append("\"skipInOutput\":").append('"').append(skipInOutput).append('"');
        }
        if (truncate!= null) {
            json.append(",");
            json.append("\"truncate\":").append('"').append(truncate).append('"');
        }
        if (valueType!= null) {
            json.append(",");
            json.append("\"valueType\":").append('"').append(escapeJson(valueType)).append('"');
        }
        json.append("}");
        // Keys come out in the same alphabetical order that populate reads them in.
        return json.toString();
    }

    /**
     * {@inheritDoc}
     * <p>
     * The type for this object
     */
    @Override
    public String toString() {
        return "fieldDefinition";
    }

}
