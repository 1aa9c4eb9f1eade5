/*
 * Carries one key string under the type "temporaryKeyCredential", reading the first key entry in
 * populate and writing it back, escaped, in toJson.
 */
package unnamed;

public class TemporaryKeyCredential extends JsonModel
{
    public TemporaryKeyCredential()
    {
        super("temporaryKeyCredential");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        if (dictionary.countOf("key") > 0)
        {
            this.key = dictionary.getString("key", 0);
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (key != null)
        {
            sb.append(",");
            // escapeJson keeps quotes, backslashes and control characters in the key from breaking
            // the output; a missing key leaves just the type entry.
            sb.append("\"key\":\"").append(escapeJson(key)).append('\"');
        }
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "temporaryKeyCredential";
    }

    private String key;
}
