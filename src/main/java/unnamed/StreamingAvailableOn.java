/*
 * Pairs one client device type with the connection types it can stream over. The pairing is read
 * from a Dict and written back as JSON. Names are decoded through the fromName lookups, so
 * unrecognised ones become _TRIO_UNKNOWN_ entries rather than nulls, and toJson writes each
 * constant through its toString.
 */
package unnamed;

import java.util.ArrayList;

public class StreamingAvailableOn extends JsonModel {

    private ArrayList<ConnectionType> connectionTypes = new ArrayList<ConnectionType>();

    private ClientDeviceType deviceType;

    public StreamingAvailableOn() {
        super("streamingAvailableOn");
    }

    /**
     * Returns the field's own list, so any edits by a caller are seen by toJson.
     */
    public ArrayList<ConnectionType> getConnectionTypes() {
        return connectionTypes;
    }

    public ClientDeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    void populate(Dict extras) {
        int objectCount;
        objectCount = extras.countOf("connectionType");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                connectionTypes.add(ConnectionType.fromName(extras.getString("connectionType", i)));
            }
        }
        // Only the first deviceType entry is used. A missing key leaves deviceType null, and
        // toJson then omits it.
        if (extras.countOf("deviceType") > 0)
            deviceType = ClientDeviceType.fromName(extras.getString("deviceType", 0));
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();

        sb.append("{\"type\":\"" + getType() + "\"");
        int objectCount = connectionTypes.size();
        if (objectCount > 0) {
            sb = sb.append(",\"connectionType\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                // [WAN, WIFI] is written as ["wan","wifi"]. An unknown name read in comes back out
                // as "_TRIO_UNKNOWN_", not as the original text.
                sb.append('\"').append(connectionTypes.get(i)).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        if (deviceType != null) {
            sb.append(",");
            sb.append("\"deviceType\":\"").append(deviceType).append('\"');
        }
        sb.append("}");

        return sb.toString();
    }

    @Override
    public String toString() {
        return "streamingAvailableOn";
    }

}
