/*
 * Holds a named ordering option with a display name and a list of order fields, read from and
 * written to JSON under the type "supportedOrderBy". populate copies the first displayName and
 * name entries and every orderField entry in order; toJson writes back only the fields that are
 * set, escaping each string.
 */
package unnamed;

import java.util.ArrayList;

public class SupportedOrderBy extends JsonModel
{
    public SupportedOrderBy()
    {
        super("supportedOrderBy");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        if (dictionary.countOf("displayName") > 0)
        {
            this.displayName = dictionary.getString("displayName", 0);
        }
        if (dictionary.countOf("name") > 0)
        {
            this.name = dictionary.getString("name", 0);
        }
        int countOrderField = dictionary.countOf("orderField");
        if (countOrderField > 0)
        {
            for (int i = 0; i < countOrderField; i++)
            {
                // Entries are appended, so populating the same object twice keeps the earlier
                // fields and adds the new ones after them.
                this.orderFields.add(dictionary.getString("orderField", i));
            }
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (displayName != null)
        {
            sb.append(",");
            sb.append("\"displayName\":\"").append(escapeJson(displayName)).append('\"');
        }
        if (name != null)
        {
            sb.append(",");
            sb.append("\"name\":\"").append(escapeJson(name)).append('\"');
        }
        int orderFieldSize = orderFields.size();
        if (orderFieldSize > 0)
        {
            sb.append(",\"orderField\":[");
            // The flag puts a comma before every element but the first; with fields a and b the
            // output is ["a","b"].
            boolean previous = false;
            for (int i = 0; i < orderFieldSize; i++)
            {
                if (previous)
                {
                    sb = sb.append(",");
                }
                sb.append('\"').append(escapeJson(orderFields.get(i))).append('\"');
                previous = true;
            }
            sb = sb.append("]");
        }
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "supportedOrderBy";
    }

    private String displayName;

    private String name;

    private ArrayList<String> orderFields = new ArrayList<String>();
}
