/*
 * Records a connection type, a client device type and a detail level for an offer, converting
 * between a Dict and JSON. populate decodes the three enum-like keys through each type's own
 * lookup method and copies the two ids. toJson writes back each non-null field as a quoted string
 * in the same order. Only the connection type and device type have getters.
 */
package unnamed;

public class OfferStreamingAvailableOn extends JsonModel {

    private ConnectionType connectionType;
    private ClientDeviceType deviceType;
    private DetailLevel levelOfDetail;
    private String offerId;
    private String offerStreamingAvailableOnId;

    public OfferStreamingAvailableOn() {
        super("offerStreamingAvailableOn");
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public ClientDeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("connectionType") > 0) {
            // Each enum lookup receives the first string under its key; what it returns for an
            // unknown name is decided by that type's lookup method.
            connectionType = ConnectionType.fromName(d.getString("connectionType", 0));
        }
        if (d.countOf("deviceType") > 0) {
            deviceType = ClientDeviceType.fromName(d.getString("deviceType", 0));
        }
        if (d.countOf("levelOfDetail") > 0) {
            levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
        }
        if (d.countOf("offerId") > 0) {
            offerId = d.getString("offerId", 0);
        }
        if (d.countOf("offerStreamingAvailableOnId") > 0) {
            offerStreamingAvailableOnId = d.getString("offerStreamingAvailableOnId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        // Enum values are written through their toString inside quotes.
        if (connectionType != null) {
            sb.append(",");
            sb.append("\"connectionType\":\"").append(connectionType).append('"');
        }
        if (deviceType != null) {
            sb.append(",");
            sb.append("\"deviceType\":\"").append(deviceType).append('"');
        }
        if (levelOfDetail != null) {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (offerId != null) {
            sb.append(",");
            sb.append("\"offerId\":\"").append(offerId).append('"');
        }
        if (offerStreamingAvailableOnId != null) {
            sb.append(",");
            sb.append("\"offerStreamingAvailableOnId\":\"").append(offerStreamingAvailableOnId).append('"');
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "offerStreamingAvailableOn";
    }
}
