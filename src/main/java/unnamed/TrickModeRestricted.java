/*
 * Describes a restriction on one trick-play mode between a start and an end offset, read from and
 * written to JSON under the type "trickModeRestricted". populate reads the first of each entry;
 * toJson writes the offsets as bare numbers and the mode as its quoted label.
 */
package unnamed;

public class TrickModeRestricted extends JsonModel
{
    public TrickModeRestricted()
    {
        super("trickModeRestricted");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        if (dictionary.countOf("endOffset") > 0)
        {
            this.endOffset = dictionary.getInt("endOffset", 0);
        }
        if (dictionary.countOf("startOffset") > 0)
        {
            this.startOffset = dictionary.getInt("startOffset", 0);
        }
        if (dictionary.countOf("trickplayMode") > 0)
        {
            // TrickplayMode.fromLabel never returns null, so an unrecognized label such as
            // "slowMotion" is kept as _TRIO_UNKNOWN_ and written back under that label.
            this.trickplayMode = TrickplayMode.fromLabel(dictionary.getString("trickplayMode", 0));
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (endOffset != null)
        {
            sb.append(",");
            sb.append("\"endOffset\":").append(endOffset);
        }
        if (startOffset != null)
        {
            sb.append(",");
            sb.append("\"startOffset\":").append(startOffset);
        }
        if (trickplayMode != null)
        {
            sb.append(",");
            sb.append("\"trickplayMode\":\"").append(trickplayMode).append('\"');
        }
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "trickModeRestricted";
    }

    private Integer endOffset;

    private Integer startOffset;

    private TrickplayMode trickplayMode;
}
