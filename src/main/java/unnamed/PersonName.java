/*
 * Holds a person's name parts and identifiers. Three JSON keys differ from the field names: first,
 * last and middle map to firstName, lastName and middleName. populate and toJson use the same
 * keys, so a round trip keeps these fields. The name parts go through escapeJson, while the ids
 * are written as given.
 */
package unnamed;

public class PersonName extends JsonModel {
    private String firstName;
    private String fullName;
    private String lastName;
    private DetailLevel levelOfDetail;
    private Boolean lockPersonId;
    private String middleName;
    private String nameId;
    private String partnerId;
    private String personId;

    public PersonName()
    {
        // The type tag is "name", not the class name, and toString returns the same text.
        super("name");
    }

    @Override
    void populate(Dict d)
    {
        if (d.countOf("first") > 0) {
            firstName = d.getString("first", 0);
        }
        if (d.countOf("fullName") > 0) {
            fullName = d.getString("fullName", 0);
        }
        if (d.countOf("last") > 0) {
            lastName = d.getString("last", 0);
        }
        if (d.countOf("levelOfDetail") > 0) {
            // The detail level is parsed with DetailLevel.fromLabel and written back through its
            // string form.
            levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
        }
        if (d.countOf("lockPersonId") > 0) {
            lockPersonId = d.getBoolean("lockPersonId", 0);
        }
        if (d.countOf("middle") > 0) {
            middleName = d.getString("middle", 0);
        }
        if (d.countOf("nameId") > 0) {
            nameId = d.getString("nameId", 0);
        }
        if (d.countOf("partnerId") > 0) {
            partnerId = d.getString("partnerId", 0);
        }
        if (d.countOf("personId") > 0) {
            personId = d.getString("personId", 0);
        }
    }

    @Override
    String toJson()
    {
        StringBuilder b = new StringBuilder();
        // For example, first "A" and last "B" give the type tag then ,"first":"A","last":"B" and
        // the closing brace.
        b.append("{\"type\":\"" + getType() + "\"");
        if (firstName != null) {
            b.append(",").append("\"first\":\"").append(escapeJson(firstName)).append('"');
        }
        if (fullName != null) {
            b.append(",").append("\"fullName\":\"").append(escapeJson(fullName)).append('"');
        }
        if (lastName != null) {
            b.append(",").append("\"last\":\"").append(escapeJson(lastName)).append('"');
        }
        if (levelOfDetail != null) {
            b.append(",").append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (lockPersonId != null) {
            // Written quoted, e.g. "lockPersonId":"true", and left out when the key was never
            // present.
            b.append(",").append("\"lockPersonId\":\"").append(lockPersonId).append('"');
        }
        if (middleName != null) {
            b.append(",").append("\"middle\":\"").append(escapeJson(middleName)).append('"');
        }
        if (nameId != null) {
            // The ids are appended between quotes without escapeJson.
            b.append(",").append("\"nameId\":\"").append(nameId).append('"');
        }
        if (partnerId != null) {
            b.append(",").append("\"partnerId\":\"").append(partnerId).append('"');
        }
        if (personId != null) {
            b.append(",").append("\"personId\":\"").append(personId).append('"');
        }
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "name";
	}
}
