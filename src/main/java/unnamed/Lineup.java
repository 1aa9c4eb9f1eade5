/*
 * Holds one lineup record built from a Dict and written back as JSON text. populate copies each
 * key that the Dict holds at least once, reading only its first value, and leaves absent fields at
 * their defaults. toJson writes the type member first, then each set field in a fixed order.
 * Strings pass through escapeJson, levelOfDetail is written as its label, and numbers are written
 * unquoted.
 */
package unnamed;

public class Lineup extends JsonModel {
    private Boolean dst;
    private String headend;
    private String headendLocation;
    private String headendName;
    private String headendState;
    private DetailLevel levelOfDetail;
    private String lineupName;
    /**
     * lineupType is a primitive int, so it is 0 until populate finds the key, and toJson always
     * includes it.
     */
    private int lineupType;
    private Integer timeZone;


    public Lineup() {
        super("lineup");
    }

    @Override
    void populate(final Dict dict) {
        // The countOf guard leaves the field untouched when the key is missing; a repeated key is
        // read only at index 0.
        if (dict.countOf("dst") > 0) {
            this.dst = dict.getBoolean("dst", 0);
        }
        if (dict.countOf("headend") > 0) {
            this.headend = dict.getString("headend", 0);
        }
        if (dict.countOf("headendLocation") > 0) {
            this.headendLocation = dict.getString("headendLocation", 0);
        }
        if (dict.countOf("headendName") > 0) {
            this.headendName = dict.getString("headendName", 0);
        }
        if (dict.countOf("headendState") > 0) {
            this.headendState = dict.getString("headendState", 0);
        }
        if (dict.countOf("levelOfDetail") > 0) {
            // A label that DetailLevel does not know becomes _TRIO_UNKNOWN_, which toJson then
            // writes as "_TRIO_UNKNOWN_", so the original text is not kept.
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("lineupName") > 0) {
            this.lineupName = dict.getString("lineupName", 0);
        }
        if (dict.countOf("lineupType") > 0) {
            this.lineupType = dict.getInt("lineupType", 0);
        }
        if (dict.countOf("timeZone") > 0) {
            this.timeZone = dict.getInt("timeZone", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        // The type member always comes first, so each later member can open with a comma without
        // any first-item check.
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        if (this.dst != null) {
            jsonBuilder.append(",");
            // The Boolean goes between quotes, giving "dst":"true" rather than a bare JSON
            // boolean.
            jsonBuilder.append("\"dst\":\"").append(this.dst).append('\"');
        }
        if (this.headend != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"headend\":\"").append(escapeJson(this.headend)).append('\"');
        }
        if (this.headendLocation != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"headendLocation\":\"").append(escapeJson(this.headendLocation)).append('\"');
        }
        if (this.headendName != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"headendName\":\"").append(escapeJson(this.headendName)).append('\"');
        }
        if (this.headendState != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"headendState\":\"").append(escapeJson(this.headendState)).append('\"');
        }
        if (this.levelOfDetail != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        if (this.lineupName != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"lineupName\":\"").append(escapeJson(this.lineupName)).append('\"');
        }
        {
            // Written even when populate never saw the key: a Dict with no lineupType yields
            // ,"lineupType":0.
            jsonBuilder.append(",");
            jsonBuilder.append("\"lineupType\":").append(this.lineupType);
        }
        if (this.timeZone != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"timeZone\":").append(this.timeZone);
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "lineup";
    }
}
