/*
 * Holds one page of IP addresses with its anchor and paging data: anchorIndex, anchorSubstituted,
 * isTop, isBottom, overshoot, a call id and a snapshot version. populate fills each field the Dict
 * carries and builds an IpAddress for every "ipAddress" entry. toJson writes the same fields back
 * and nests the JSON of each address. Fields absent from the Dict stay null and are left out of
 * the output.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list of IP addresses together with anchor and paging information.
 */
public class IpAddressList extends JsonModel implements AnchoredList {

    // anchorIndex: Index of the anchor item
    private Integer anchorIndex;
    // anchorSubstituted
    private Boolean anchorSubstituted;
    // callId
    private String callId;

    // ipAddresses: The IP addresses retrieved
    private ArrayList<IpAddress> ipAddresses = new ArrayList<IpAddress>();
    // isBottom
    private Boolean isBottom;
    // isTop
    private Boolean isTop;
    // overshoot
    private Integer overshoot;
    // snapshotVersion
    private String snapshotVersion;

    public IpAddressList() {
        super("ipAddressList");
    }

    /**
     * The IP addresses retrieved
     */
    public ArrayList<IpAddress> getIpAddresses() { return ipAddresses; }

    @Override
    /* package */ void populate(Dict dict) {

        // anchorIndex
        if (dict.countOf("anchorIndex") > 0) this.anchorIndex = dict.getInt("anchorIndex", 0);

        // anchorSubstituted
        if (dict.countOf("anchorSubstituted") > 0) this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);

        // callId
        if (dict.countOf("callId") > 0) this.callId = dict.getString("callId", 0);

        // ipAddresses
        {
            // Each entry is converted by JsonModel.fromDict and cast to IpAddress. Entries are
            // appended, so populating twice keeps the earlier addresses.
            int size = dict.countOf("ipAddress");
            if (size > 0) {
                for(int i = 0; i < size; ++i) {
                    this.ipAddresses.add((IpAddress)JsonModel.fromDict(dict.getDict("ipAddress", i), 13));
                }
            }
        }

        // isBottom
        if (dict.countOf("isBottom") > 0) this.isBottom = dict.getBoolean("isBottom", 0);

        // isTop
        if (dict.countOf("isTop") > 0) this.isTop = dict.getBoolean("isTop", 0);

        // overshoot
        if (dict.countOf("overshoot") > 0) this.overshoot = dict.getInt("overshoot", 0);

        // snapshotVersion
        if (dict.countOf("snapshotVersion") > 0) this.snapshotVersion = dict.getString("snapshotVersion", 0);

    }

    @Override
    /* package */ String toJson() {
        int i;
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"");
        json.append(getType());
        json.append("\"");

        // anchorIndex
        if (anchorIndex != null) {
            json.append(",");
            // anchorIndex and overshoot are written as bare JSON numbers, for example
            // "anchorIndex":0.
            json.append("\"anchorIndex\":");
            json.append(anchorIndex);
        }

        // anchorSubstituted
        if (anchorSubstituted != null) {
            json.append(",");
            // The Boolean fields, by contrast, are written inside quotes, so true becomes the
            // string "true" rather than a JSON boolean.
            json.append("\"anchorSubstituted\":\"");
            json.append(anchorSubstituted);
            json.append('"');
        }

        // callId
        if (callId != null) {
            json.append(",");
            json.append("\"callId\":\"");
            json.append(escapeJson(callId));
            json.append('"');
        }

        // ipAddresses
        {
            int size = ipAddresses.size();
            if (size > 0) {
                boolean first = true;
                // Two addresses give ,"ipAddress":[{...},{...}], each element being the nested
                // object's own toJson. An empty list writes no key.
                json.append(",\"ipAddress\":[");
                for(i = 0; i < size; ++i) {
                    if (!first) {
                        json.append(",");
                    }
                    json.append(ipAddresses.get(i).toJson());
                    first = false;
                }
                json.append("]");
            }
        }

        // isBottom
        if (isBottom != null) {
            json.append(",");
            json.append("\"isBottom\":\"");
            json.append(isBottom);
            json.append('"');
        }

        // isTop
        if (isTop != null) {
            json.append(",");
            json.append("\"isTop\":\"");
            json.append(isTop);
            json.append('"');
        }

        // overshoot
        if (overshoot != null) {
            json.append(",");
            json.append("\"overshoot\":");
            json.append(overshoot);
        }

        // snapshotVersion
        if (snapshotVersion != null) {
            json.append(",");
            json.append("\"snapshotVersion\":\"");
            // callId and snapshotVersion go through escapeJson, while the numeric and Boolean
            // fields are written as they are.
            json.append(escapeJson(snapshotVersion));
            json.append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() { return "ipAddressList"; }
}
