/*
 * Carries a body id for a WAN IP address get request and renders it as a JSON object. It has no
 * setter, so only populate fills bodyId, from a Dict.
 */
package unnamed;

public class DeviceWanIpAddressGet extends JsonModel {

    // bodyId
    private String bodyId;

    public DeviceWanIpAddressGet() {
        super("deviceWanIpAddressGet");
    }

    @Override
    /* package */ void populate(Dict dict) {

        // bodyId
        if (dict.countOf("bodyId") > 0) this.bodyId = dict.getString("bodyId", 0);

    }

    @Override
    /* package */ String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"");
        json.append(getType());
        json.append("\"");

        // bodyId
        if (bodyId != null) {
            json.append(",");
            json.append("\"bodyId\":\"");
            // Appended without escapeJson, unlike ipAddress in IpAddress.
            json.append(bodyId);
            json.append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() { return "deviceWanIpAddressGet"; }
}
