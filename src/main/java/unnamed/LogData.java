/*
 * Pairs a creation time with a nested Dict of arbitrary data. It is filled either through the two
 * setters or by populate. toJson writes the time as quoted text and hands the Dict to
 * JsonModel.serialize, appending its result without quotes.
 */
package unnamed;

import java.util.Date;

public class LogData extends JsonModel {
    private Date createTime;
    private Dict data;


    public LogData() {
        super("logData");
    }

    /**
     * Stores the given Date object itself, so later changes to that object show up in toJson.
     */
    public void setCreateTime(final Date value) {
        this.createTime = value;
    }

    public void setData(final Dict value) {
        this.data = value;
    }

    @Override
    void populate(final Dict dict) {
        if (dict.countOf("createTime") > 0) {
            // The number from getTime2 goes to new Date(long), which reads it as milliseconds
            // since the epoch.
            this.createTime = new Date(dict.getTime2("createTime", 0));
        }
        if (dict.countOf("data") > 0) {
            this.data = dict.getDict("data", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        if (this.createTime != null) {
            jsonBuilder.append(",");
            // The time is written as quoted text produced by DateUtils.formatDateTime.
            jsonBuilder.append("\"createTime\":\"").append(DateUtils.formatDateTime(this.createTime)).append('\"');
        }
        if (this.data != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"data\":").append(JsonModel.serialize(this.data));
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "logData";
    }
}
