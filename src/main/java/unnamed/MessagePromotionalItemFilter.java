/*
 * Carries one optional message id between a Dict and a JSON object tagged with its type. The id is
 * set only when the key is present and written only when non-null.
 */
package unnamed;

public class MessagePromotionalItemFilter extends JsonModel {
    private String messageId;

    public MessagePromotionalItemFilter()
    {
        super("messagePromotionalItemFilter");
    }

    @Override
    void populate(Dict d)
    {
        if (d.countOf("messageId") > 0) {
            messageId = d.getString("messageId", 0);
        }
    }

    @Override
    String toJson()
    {
        StringBuilder b = new StringBuilder();
        b.append("{\"type\":\"" + getType() + "\"");
        if (messageId != null) {
            b.append(",").append("\"messageId\":\"").append(messageId).append('"');
        }
        // With no id set, the output holds just the type tag.
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "messagePromotionalItemFilter";
	}
}
