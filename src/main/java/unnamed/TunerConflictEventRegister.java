/*
 * Carries no data beyond its type: populate ignores the dictionary, and toJson always returns
 * {"type":"tunerConflictEventRegister"}.
 */
package unnamed;

public class TunerConflictEventRegister extends JsonModel
{
    public TunerConflictEventRegister()
    {
        super("tunerConflictEventRegister");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        // nothing to do here
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        // getType returns the name passed to the JsonModel constructor, so this output and
        // toString agree only while both strings match.
        sb.append("{\"type\":\"" + getType() + "\"");
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "tunerConflictEventRegister";
    }
}
