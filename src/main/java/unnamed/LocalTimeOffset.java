/*
 * Holds a named time offset with an optional detail level and a start and stop time. populate
 * copies each key the Dict holds, turning the times into Date objects and the level into a
 * DetailLevel. toJson writes the type member, then levelOfDetail, name, offset and the two times
 * in that order, skipping whichever boxed or object fields are null.
 */
package unnamed;

import java.util.Date;

/**
 * Model of type "localTimeOffset". The times are read with getTime2 and written with
 * DateUtils.formatDateTime, so a round trip needs both to use the same text form.
 */
public class LocalTimeOffset extends JsonModel {
    private DetailLevel levelOfDetail;
    private String name;
    /**
     * Primitive int: stays 0 when the Dict has no "offset" key, and toJson still writes
     * ,"offset":0.
     */
    private int offset;
    private Date startTime;
    private Date stopTime;


    public LocalTimeOffset() {
        super("localTimeOffset");
    }

    @Override
    void populate(final Dict dict) {
        if (dict.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("name") > 0) {
            this.name = dict.getString("name", 0);
        }
        if (dict.countOf("offset") > 0) {
            this.offset = dict.getInt("offset", 0);
        }
        if (dict.countOf("startTime") > 0) {
            // new Date(long) reads the number as milliseconds since the epoch, so that is the unit
            // getTime2 has to return for startTime to land on the intended instant.
            this.startTime = new Date(dict.getTime2("startTime", 0));
        }
        if (dict.countOf("stopTime") > 0) {
            this.stopTime = new Date(dict.getTime2("stopTime", 0));
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        if (this.levelOfDetail != null) {
            jsonBuilder.append(",");
            // Appending the enum uses its toString, so the label appears, for example "medium" or
            // "_TRIO_UNKNOWN_".
            jsonBuilder.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.name != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"name\":\"").append(escapeJson(this.name)).append('\"');
        }
        {
            jsonBuilder.append(",");
            jsonBuilder.append("\"offset\":").append(this.offset);
        }
        if (this.startTime != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"startTime\":\"").append(DateUtils.formatDateTime(this.startTime)).append('\"');
        }
        if (this.stopTime != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"stopTime\":\"").append(DateUtils.formatDateTime(this.stopTime)).append('\"');
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "localTimeOffset";
    }
}
