/*
 * Holds one playable resource of a media object, with its access URI, encoding figures, size,
 * detail level and operation type, filled from a Dict and rendered as a JSON object. populate
 * takes the first value of each key that is present and leaves the rest null. toJson writes only
 * the non-null fields, in the same key order. The JSON keys "accessURI" and "dlnaOperationType"
 * differ from the field names accessUri and operationType, so both methods must keep those
 * spellings.
 */
package unnamed;

/**
 * DlnaResource
 */
public class DlnaResource extends JsonModel {

    private String accessUri;
    private Integer bitrate;
    private DlnaOperationType operationType;
    private Integer duration;
    private Integer height;
    private DetailLevel levelOfDetail;
    private String mimeType;
    private String profileName;
    private String protocolInfo;
    /**
     * A Long read with getLong, unlike the Integer numeric fields.
     */
    private Long size;
    private Boolean transcoded;
    private Integer width;

    public DlnaResource() {
        super("dlnaResource");
    }

    @Override
    void populate(Dict dict) {
        // The Dict key here must match the "accessURI" key that toJson writes back.
        if (dict.countOf("accessURI") > 0) {
            accessUri = dict.getString("accessURI", 0);
        }
        if (dict.countOf("bitrate") > 0) {
            bitrate = dict.getInt("bitrate", 0);
        }
        if (dict.countOf("dlnaOperationType") > 0) {
            // Unknown operation names become DlnaOperationType._TRIO_UNKNOWN_ rather than null, so
            // the key is still written back, as "_TRIO_UNKNOWN_".
            operationType = DlnaOperationType.fromName(dict.getString("dlnaOperationType", 0));
        }
        if (dict.countOf("duration") > 0) {
            duration = dict.getInt("duration", 0);
        }
        if (dict.countOf("height") > 0) {
            height = dict.getInt("height", 0);
        }
        if (dict.countOf("levelOfDetail") > 0) {
            levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("mimeType") > 0) {
            mimeType = dict.getString("mimeType", 0);
        }
        if (dict.countOf("profileName") > 0) {
            profileName = dict.getString("profileName", 0);
        }
        if (dict.countOf("protocolInfo") > 0) {
            protocolInfo = dict.getString("protocolInfo", 0);
        }
        if (dict.countOf("size") > 0) {
            // The only field read as a long, so values past the int range are kept.
            size = dict.getLong("size", 0);
        }
        if (dict.countOf("transcoded") > 0) {
            transcoded = dict.getBoolean("transcoded", 0);
        }
        if (dict.countOf("width") > 0) {
            width = dict.getInt("width", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // type always comes first, which lets each optional field begin with a comma.
        json.append("{\"type\":\""+getType()+"\"");
        if (accessUri != null) {
            json.append(",");
            json.append("\"accessURI\":\"").append(escapeJson(accessUri)).append('"');
        }
        if (bitrate != null) {
            json.append(",");
            // bitrate, duration, height and width are written as bare JSON numbers.
            json.append("\"bitrate\":").append(bitrate);
        }
        if (operationType != null) {
            json.append(",");
            // Written through toString, which gives the lowercase name, such as "time" for TIME.
            json.append("\"dlnaOperationType\":\"").append(operationType).append('"');
        }
        if (duration != null) {
            json.append(",");
            json.append("\"duration\":").append(duration);
        }
        if (height != null) {
            json.append(",");
            json.append("\"height\":").append(height);
        }
        if (levelOfDetail != null) {
            json.append(",");
            json.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (mimeType != null) {
            json.append(",");
            json.append("\"mimeType\":\"").append(escapeJson(mimeType)).append('"');
        }
        if (profileName != null) {
            json.append(",");
            json.append("\"profileName\":\"").append(escapeJson(profileName)).append('"');
        }
        if (protocolInfo != null) {
            json.append(",");
            json.append("\"protocolInfo\":\"").append(escapeJson(protocolInfo)).append('"');
        }
        if (size != null) {
            json.append(",");
            // size and transcoded are written inside quotes, so a size of 1024 appears as
            // "size":"1024" and transcoded true as "transcoded":"true".
            json.append("\"size\":\"").append(size).append('"');
        }
        if (transcoded != null) {
            json.append(",");
            json.append("\"transcoded\":\"").append(transcoded).append('"');
        }
        if (width != null) {
            json.append(",");
            json.append("\"width\":").append(width);
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "dlnaResource";
    }

}
