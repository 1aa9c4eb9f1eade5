/*
 * Reads an optional start and end time from a dictionary and writes them back as JSON, so a period
 * can be open at either end. populate has to run before toJson has anything to write, and a field
 * left null is simply omitted from the output.
 */
package unnamed;

import java.util.Date;

/**
 * Model whose type label is "timeRange", not the class name. Both ends are optional.
 */
public class BlackoutPeriod extends JsonModel
{
    public BlackoutPeriod()
    {
        super("timeRange");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        // countOf guards each end, so an absent key leaves the field null instead of building a
        // Date from the 0 default.
        if (dictionary.countOf("end") > 0)
        {
            // The getTime2 result is used as the millisecond count given to Date(long).
            this.end = new Date(dictionary.getTime2("end", 0));
        }
        if (dictionary.countOf("start") > 0)
        {
            this.start = new Date(dictionary.getTime2("start", 0));
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        // The type label is always written first, so each optional field below is preceded by a
        // comma.
        sb.append("{\"type\":\"" + getType() + "\"");
        if (end != null)
        {
            sb.append(",");
            // Written through DateUtils.formatDateTime, so the output holds that formatted text,
            // not the raw number that was read.
            sb.append("\"end\":\"").append(DateUtils.formatDateTime(end)).append('\"');
        }
        if (start != null)
        {
            sb.append(",");
            sb.append("\"start\":\"").append(DateUtils.formatDateTime(start)).append('\"');
        }
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "timeRange";
    }

    private Date end;

    private Date start;
}
