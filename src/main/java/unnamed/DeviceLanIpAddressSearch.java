/*
 * Carries a body id for a LAN IP address search request, set by the caller or read from a Dict,
 * and renders it as a JSON object.
 */
package unnamed;

public class DeviceLanIpAddressSearch extends JsonModel {

    // bodyId
    private String bodyId;

    public DeviceLanIpAddressSearch() {
        super("deviceLanIpAddressSearch");
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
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
            // The id is appended without escapeJson. When bodyId is null the object holds only its
            // type.
            json.append(bodyId);
            json.append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() { return "deviceLanIpAddressSearch"; }
}
