package unnamed;

/**
 Message telling that an operation succeeded.
 */
public class SuccessMessage extends JsonModel 
{
    public SuccessMessage()
    {
        super("success");
    }

    /**
     * Nothing to read; any keys in the dict are ignored.
     */
    @Override
    void populate(Dict dict) 
    {
    }

    /**
     * Serializes this object to JSON.
     */
    @Override
    String toJson() 
    {
        // Only the type key is written, since the message carries no fields.
        String json = "{\"type\":\"" + getType() + "\"";
        
        json = json + "}";
        return json;
    }

    /**
     * Describes the class by returning the JSON natural type name
     *
     * @return The JSON type name
     */
    @Override
    public String toString() 
    {
        return "success";
    }
}
