/*
 * Pong message with an optional timestamp. populate reads it through getTimeOfDay into a Date, and
 * toJson writes it as an HH:mm:ss string in GMT, so only the time of day goes back out.
 */
package unnamed;

import java.util.Date;

public class PongMessage extends JsonModel {
    private Date timestamp;

    public PongMessage() {
        super("pong");
    }

    @Override
    void populate(Dict extras) {
        if (extras.countOf("timestamp") > 0) {
            this.timestamp = new Date(extras.getTimeOfDay("timestamp", 0));
        }

    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (this.timestamp != null) {
            json.append(",");
            json.append("\"timestamp\":\"").append(DateUtils.formatDate(this.timestamp, "HH:mm:ss", "GMT")).append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "pong";
    }
}
