/*
 * Models a source that carries no fields beyond its type: populate reads nothing, and toJson
 * always produces {"type":"topViewedSeasonPassSource"}, whatever dictionary the object was built
 * from.
 */
package unnamed;

public class TopViewedSeasonPassSource extends JsonModel
{
    public TopViewedSeasonPassSource()
    {
        super("topViewedSeasonPassSource");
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
        sb.append("{\"type\":\"" + getType() + "\"");
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "topViewedSeasonPassSource";
    }
}
