package unnamed;

import java.util.ArrayList;

/**
 * A single credit: name parts, character name, images, level of detail, person and role.
 */
public class Credit extends JsonModel {

    // characterName: Character name for the credit, if known.
    private String characterName;
    // first: The first name.
    private String first;
    // fullName: The full name for the credit when available.
    private String fullName;
    // images: A list of image information.
    private ArrayList<Image> images = new ArrayList<Image>();
    // last: The last name.
    private String last;
    // levelOfDetail: How detailed the credit data is.
    private DetailLevel levelOfDetail;
    // middle: The middle name.
    private String middle;
    // nameId: The identifier for the name.
    private String nameId;
    // person: The person object for the credit, if present.
    private Person personForPersonId;
    // personId: The identifier for the person.
    private String personId;
    // role: Role for the credit.
    private CreditType role;

    /**
     * Creates an empty credit. Every field stays null, and images stays empty, until populate
     * fills them from a parsed dict.
     */
    public Credit() {
        // "credit" is the type name that toJson always writes as the first key.
        super("credit");
    }

    /**
     * true if characterName is present.
     */
    public boolean hasCharacterName() { return characterName != null; }

    /**
     * Character name for the credit, if known.
     */
    public String getCharacterName() { return characterName; }

    /**
     * true if first is present.
     */
    public boolean hasFirst() { return first != null; }

    /**
     * The first name, if present.
     */
    public String getFirst() { return first; }

    /**
     * true if fullName is present.
     */
    public boolean hasFullName() { return fullName != null; }

    /**
     * The full name for the credit when available.
     */
    public String getFullName() { return fullName; }

    /**
     * true if last is present.
     */
    public boolean hasLast() { return last != null; }

    /**
     * The last name, if present.
     */
    public String getLast() { return last; }

    /**
     * true if middle is present.
     */
    public boolean hasMiddle() { return middle != null; }

    /**
     * The middle name, if present.
     */
    public String getMiddle() { return middle; }

    /**
     * true if personId is present.
     */
    public boolean hasPersonId() { return personId != null; }

    /**
     * The identifier for the person.
     */
    public String getPersonId() { return personId; }

    /**
     * The identifier for the person.
     */
    public void setPersonId(String personId) {
        this.personId = personId;
    }

    /**
     * true if role is present.
     */
    public boolean hasRole() { return role != null; }

    /**
     * Role for the credit.
     */
    public CreditType getRole() { return role; }

    /**
     * Copies each key present in the dict. Absent keys leave the field untouched, and
     * single-valued keys read only their first entry, at index 0.
     */
    @Override
    /* package */ void populate(Dict dict) {

        // characterName
        if (dict.countOf("characterName") > 0) this.characterName = dict.getString("characterName", 0);

        // first
        if (dict.countOf("first") > 0) this.first = dict.getString("first", 0);

        // fullName
        if (dict.countOf("fullName") > 0) this.fullName = dict.getString("fullName", 0);

        // images
        {
            // Each "image" entry becomes one Image appended to the images already held, so
            // populating twice duplicates them.
            int size = dict.countOf("image");
            if (size > 0) {
                for(int i = 0; i < size; ++i) {
                    this.images.add((Image)JsonModel.fromDict(dict.getDict("image", i), 11));
                }
            }
        }

        // last
        if (dict.countOf("last") > 0) this.last = dict.getString("last", 0);

        // levelOfDetail
        if (dict.countOf("levelOfDetail") > 0) this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));

        // middle
        if (dict.countOf("middle") > 0) this.middle = dict.getString("middle", 0);

        // nameId
        if (dict.countOf("nameId") > 0) this.nameId = dict.getString("nameId", 0);

        // person
        if (dict.countOf("personForPersonId") > 0) this.personForPersonId = (Person)JsonModel.fromDict(dict.getDict("personForPersonId", 0), 11);

        // personId
        if (dict.countOf("personId") > 0) this.personId = dict.getString("personId", 0);

        // role
        if (dict.countOf("role") > 0) this.role = CreditType.fromName(dict.getString("role", 0));

    }

    /**
     * Writes "type" first, then each non-null field in a fixed order. Because "type" is always
     * there, every later field can safely start with a comma.
     */
    @Override
    /* package */ String toJson() {
        int i;
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"");
        json.append(getType());
        json.append("\"");

        // characterName
        if (characterName != null) {
            json.append(",");
            json.append("\"characterName\":\"");
            json.append(escapeJson(characterName));
            json.append('"');
        }

        // first
        if (first != null) {
            json.append(",");
            json.append("\"first\":\"");
            json.append(escapeJson(first));
            json.append('"');
        }

        // fullName
        if (fullName != null) {
            json.append(",");
            json.append("\"fullName\":\"");
            json.append(escapeJson(fullName));
            json.append('"');
        }

        // images
        {
            int size = images.size();
            if (size > 0) {
                // This local flag hides the field of the same name inside this block. It only
                // tracks whether a comma is needed before the next element.
                boolean first = true;
                // Written only when images is non-empty, so an empty list produces no "image" key
                // at all rather than an empty array.
                json.append(",\"image\":[");
                for(i = 0; i < size; ++i) {
                    if (!first) {
                        json.append(",");
                    }
                    json.append(images.get(i).toJson());
                    first = false;
                }
                json.append("]");
            }
        }

        // last
        if (last != null) {
            json.append(",");
            json.append("\"last\":\"");
            json.append(escapeJson(last));
            json.append('"');
        }

        // levelOfDetail
        if (levelOfDetail != null) {
            json.append(",");
            json.append("\"levelOfDetail\":\"");
            // levelOfDetail is written through its toString.
            json.append(levelOfDetail);
            json.append('"');
        }

        // middle
        if (middle != null) {
            json.append(",");
            json.append("\"middle\":\"");
            json.append(escapeJson(middle));
            json.append('"');
        }

        // nameId
        if (nameId != null) {
            json.append(",");
            json.append("\"nameId\":\"");
            json.append(nameId);
            json.append('"');
        }

        // person
        if (personForPersonId != null) {
            json.append(",");
            // The person is embedded as a nested object, not as a quoted string.
            json.append("\"personForPersonId\":");
            json.append(personForPersonId.toJson());
        }

        // personId
        if (personId != null) {
            json.append(",");
            json.append("\"personId\":\"");
            json.append(personId);
            json.append('"');
        }

        // role
        if (role != null) {
            json.append(",");
            json.append("\"role\":\"");
            json.append(role);
            json.append('"');
        }

        json.append("}");
        return json.toString();
    }

    /**
     * Returns the fixed type name, not any field values.
     */
    @Override
    public String toString() { return "credit"; }
}
