/*
 * Pairs an error code with free text, both read from a Dict and written back as JSON. getCode
 * exposes the code, while the text leaves this object only through toJson.
 */
package unnamed;

public class MiddlemindErrorCause extends JsonModel {
    private MiddlemindErrorCode code;
    private String text;

    public MiddlemindErrorCause()
    {
        super("middlemindErrorCause");
    }

    /**
     * Get the code property.
     * @return The code property value.
     */
    public MiddlemindErrorCode getCode()
    {
        return code;
    }

    @Override
    void populate(Dict d)
    {
        if (d.countOf("code") > 0) {
            // A label that matches no constant becomes _TRIO_UNKNOWN_ in
            // MiddlemindErrorCode.fromString, so code is never null once the key exists.
            code = MiddlemindErrorCode.fromString(d.getString("code", 0));
        }
        if (d.countOf("text") > 0) {
            text = d.getString("text", 0);
        }
    }

    @Override
    String toJson()
    {
        StringBuilder b = new StringBuilder();
        b.append("{\"type\":\"" + getType() + "\"");
        if (code != null) {
            b.append(",").append("\"code\":\"").append(code).append('"');
        }
        if (text != null) {
            // The free text goes through escapeJson, while the code is written by its label.
            b.append(",").append("\"text\":\"").append(escapeJson(text)).append('"');
        }
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "middlemindErrorCause";
	}
}
