package unnamed;

public class AnonymousCredential extends JsonModel
{

    /**
     * Creates an empty instance
     */
    public AnonymousCredential()
    {
        // This type carries no fields. Every instance serialises to just the type member, whatever
        // dictionary it was built from.
        super ("anonymousCredential");
    }

    /**
     * Populates this instance from a dictionary; this type has no fields.
     *
     * @param anonymousCredential_dict the dictionary to read from
     */
    @Override
    void populate (Dict anonymousCredential_dict)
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
        return ("anonymousCredential");
    }


}
