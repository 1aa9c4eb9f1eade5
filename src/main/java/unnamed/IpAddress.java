/*
 * Wraps one IP address string. populate reads it from a Dict, and toJson writes an object holding
 * the type and, when set, the address.
 */
package unnamed;

/**
 * A single IP address.
 */
public class IpAddress extends JsonModel {

    // ipAddress: The IP address
    private String ipAddress;

    public IpAddress() {
        super("ipAddress");
    }

    /**
     * The IP address
     */
    public String getIpAddress() { return ipAddress; }

    @Override
    /* package */ void populate(Dict dict) {

        // ipAddress
        if (dict.countOf("ipAddress") > 0) this.ipAddress = dict.getString("ipAddress", 0);

    }

    @Override
    /* package */ String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"");
        json.append(getType());
        json.append("\"");

        // ipAddress
        if (ipAddress != null) {
            json.append(",");
            json.append("\"ipAddress\":\"");
            // Unlike the body ids in the request classes, the address is passed through escapeJson
            // before it is quoted.
            json.append(escapeJson(ipAddress));
            json.append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() { return "ipAddress"; }
}
