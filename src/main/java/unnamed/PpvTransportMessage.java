/*
 * Holds event details for the ppvTransport message, read from a Dict and written back as JSON: a
 * purchase flag, partner and event ids, preview and purchase-window durations, and the window's
 * start time. Every field is a nullable wrapper, so a key missing from the Dict stays null and
 * toJson leaves it out rather than writing a default.
 */
package unnamed;

import java.util.Date;

public class PpvTransportMessage extends JsonModel {
    private Boolean alreadyPurchased;
    private String partnerEventId;
    private Integer ppvEventId;
    private Integer previewDuration;
    private Integer purchaseWindowDuration;
    private Date purchaseWindowStart;

    public PpvTransportMessage() {
        super("ppvTransport");
    }

    /**
     * Each key reads only its first value (index 0), so when a Dict repeats a key, only its first
     * entry is kept.
     */
    @Override
    void populate(Dict extras) {
        if (extras.countOf("alreadyPurchased") > 0) {
            this.alreadyPurchased = extras.getBoolean("alreadyPurchased", 0);
        }

        if (extras.countOf("partnerEventId") > 0) {
            this.partnerEventId = extras.getString("partnerEventId", 0);
        }

        if (extras.countOf("ppvEventId") > 0) {
            this.ppvEventId = extras.getInt("ppvEventId", 0);
        }

        if (extras.countOf("previewDuration") > 0) {
            this.previewDuration = extras.getInt("previewDuration", 0);
        }

        if (extras.countOf("purchaseWindowDuration") > 0) {
            this.purchaseWindowDuration = extras.getInt("purchaseWindowDuration", 0);
        }

        if (extras.countOf("purchaseWindowStart") > 0) {
            // purchaseWindowStart is read through getTime2, not getTimeOfDay as in PongMessage,
            // and toJson writes it back with DateUtils.formatDateTime as a full date-time string.
            this.purchaseWindowStart = new Date(extras.getTime2("purchaseWindowStart", 0));
        }

    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        // The Boolean is appended inside quotes, giving for example "alreadyPurchased":"true".
        if (this.alreadyPurchased != null) {
            json.append(",");
            json.append("\"alreadyPurchased\":\"").append(this.alreadyPurchased).append('"');
        }

        if (this.partnerEventId != null) {
            json.append(",");
            // partnerEventId is the only field passed through escapeJson, and the three Integer
            // fields below are written as bare numbers.
            json.append("\"partnerEventId\":\"").append(escapeJson(this.partnerEventId)).append('"');
        }

        if (this.ppvEventId != null) {
            json.append(",");
            json.append("\"ppvEventId\":").append(this.ppvEventId);
        }

        if (this.previewDuration != null) {
            json.append(",");
            json.append("\"previewDuration\":").append(this.previewDuration);
        }

        if (this.purchaseWindowDuration != null) {
            json.append(",");
            json.append("\"purchaseWindowDuration\":").append(this.purchaseWindowDuration);
        }

        if (this.purchaseWindowStart != null) {
            json.append(",");
            json.append("\"purchaseWindowStart\":\"").append(DateUtils.formatDateTime(this.purchaseWindowStart)).append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "ppvTransport";
    }
}
