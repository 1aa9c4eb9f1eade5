/*
 * Describes one network interface by its state, type and hardware address, read from a Dict and
 * written as JSON. The two enum fields are parsed from labels and written back through their
 * string forms. The mac string goes through escapeJson.
 */
package unnamed;

public class NetworkInterface extends JsonModel {
    private ConnectionState interfaceState;
    private NetworkType interfaceType;
    private String mac;

    public NetworkInterface()
    {
        super("networkInterface");
    }

    @Override
    void populate(Dict d)
    {
        if (d.countOf("interfaceState") > 0) {
            // State and type are parsed by different lookup methods of their enums, fromString
            // here and fromLabel below.
            interfaceState = ConnectionState.fromString(d.getString("interfaceState", 0));
        }
        if (d.countOf("interfaceType") > 0) {
            interfaceType = NetworkType.fromLabel(d.getString("interfaceType", 0));
        }
        if (d.countOf("mac") > 0) {
            mac = d.getString("mac", 0);
        }
    }

    @Override
    String toJson()
    {
        StringBuilder b = new StringBuilder();
        b.append("{\"type\":\"" + getType() + "\"");
        if (interfaceState != null) {
            // Enum values are written quoted, through their toString.
            b.append(",").append("\"interfaceState\":\"").append(interfaceState).append('"');
        }
        if (interfaceType != null) {
            b.append(",").append("\"interfaceType\":\"").append(interfaceType).append('"');
        }
        if (mac != null) {
            b.append(",").append("\"mac\":\"").append(escapeJson(mac)).append('"');
        }
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "networkInterface";
	}
}
