/*
 * A model with no fields. populate ignores its input, and toJson writes only the type tag.
 */
package unnamed;

public class NoOpUiAction extends JsonModel {
    public NoOpUiAction()
    {
        super("noOpUiAction");
    }

    @Override
    void populate(Dict d)
    {
    }

    @Override
    String toJson()
    {
        String json = "{\"type\":\"" + getType() + "\"";
        return json + "}";
    }

	@Override
	public String toString()
	{
		return "noOpUiAction";
	}
}
