package unnamed;

public class AdMatchSource extends JsonModel
{

    /**
     * Creates an empty instance
     */
    public AdMatchSource()
    {
        // This type has no fields. Any dictionary content is dropped, and toJson writes only the
        // type member.
        super ("adMatchSource");
    }

    /**
     * Populates this instance from a dictionary; this type has no fields.
     *
     * @param adMatchSource_dict the dictionary to populate from
     */
    @Override
    void populate (Dict adMatchSource_dict)
    {

    }

    /**
     * Returns a string containing a JSON representation of this object.
     *
     * @return JSON representation
     */
    @Override
    String toJson ()
    {

        StringBuilder sb = new StringBuilder();
        sb.append ("{\"type\":\"" + getType () + "\"");

        sb.append ("}");

        return sb.toString();

    }


    /**
     * Get a brief description of the object
     *
     * @return The name of the object
     */
    @Override
    public String toString()
    {
        // Returns the type name only.
        return ("adMatchSource");
    }


}
