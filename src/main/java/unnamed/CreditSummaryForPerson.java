/*
 * Holds a person's credit summary, an optional character name and a list of roles. populate reads
 * it from a Dict and toJson writes it back out as a JSON object.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A summary of a person's credits: character name and roles.
 */
public class CreditSummaryForPerson extends JsonModel {

    // characterName: Character name for the credit, if known.
    private String characterName;
    // roles: Roles for the credit.
    private ArrayList<CreditType> roles = new ArrayList<CreditType>();

    public CreditSummaryForPerson() {
        super("creditSummaryForPerson");
    }

    @Override
    /* package */ void populate(Dict dict) {

        // characterName
        if (dict.countOf("characterName") > 0) this.characterName = dict.getString("characterName", 0);

        // roles
        {
            // Every "role" entry is read, not only the first. Each is appended, so a second
            // populate call adds to the roles already held.
            int size = dict.countOf("role");
            if (size > 0) {
                for(int i = 0; i < size; ++i) {
                    this.roles.add(CreditType.fromName(dict.getString("role", i)));
                }
            }
        }

    }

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

        // roles
        {
            int size = roles.size();
            if (size > 0) {
                boolean first = true;
                // An empty roles list leaves the key out entirely rather than writing an empty
                // array.
                json.append(",\"role\":[");
                for(i = 0; i < size; ++i) {
                    if (!first) {
                        json.append(",");
                    }
                    // Each role is written as its toString value in quotes, without escaping. Two
                    // roles whose strings are x and y give ,"role":["x","y"], with a comma only
                    // between items.
                    json.append('"');
                    json.append(roles.get(i));
                    json.append('"');
                    first = false;
                }
                json.append("]");
            }
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() { return "creditSummaryForPerson"; }
}
