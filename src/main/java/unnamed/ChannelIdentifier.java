/*
 * Holds a channel's number, its station ids and its source type, filled either from a Dict or
 * through the setters, and renders them as a JSON object that leaves out every field that is still
 * null.
 */
package unnamed;

/**
 * ChannelIdentifier
 */
public class ChannelIdentifier extends JsonModel {

    private String channelNumber;
    private String partnerStationId;
    private DeliveryType sourceType;
    private String stationId;

    public ChannelIdentifier() {
        super("channelIdentifier");
    }

    /**
     * Stays false until populate finds a channelNumber key or setChannelNumber is given a non-null
     * value.
     */
    public boolean hasChannelNumber() {
        return channelNumber != null;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setSourceType(DeliveryType sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("channelNumber") > 0) {
            // Each key is read only if present, so a value set earlier through a setter survives a
            // Dict that lacks that key.
            channelNumber = dict.getString("channelNumber", 0);
        }
        if (dict.countOf("partnerStationId") > 0) {
            partnerStationId = dict.getString("partnerStationId", 0);
        }
        if (dict.countOf("sourceType") > 0) {
            // The text goes through DeliveryType.fromName, and the field takes whatever that
            // returns whenever the key exists.
            sourceType = DeliveryType.fromName(dict.getString("sourceType", 0));
        }
        if (dict.countOf("stationId") > 0) {
            stationId = dict.getString("stationId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // type leads, so with only stationId set the result is
        // {"type":"channelIdentifier","stationId":"..."}.
        json.append("{\"type\":\""+getType()+"\"");
        if (channelNumber != null) {
            json.append(",");
            json.append("\"channelNumber\":\"").append(channelNumber).append('"');
        }
        if (partnerStationId != null) {
            json.append(",");
            json.append("\"partnerStationId\":\"").append(escapeJson(partnerStationId)).append('"');
        }
        if (sourceType != null) {
            json.append(",");
            // The enum is written through its string form, so the output text is whatever
            // DeliveryType's toString gives.
            json.append("\"sourceType\":\"").append(sourceType).append('"');
        }
        if (stationId != null) {
            json.append(",");
            json.append("\"stationId\":\"").append(stationId).append('"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "channelIdentifier";
    }

}
