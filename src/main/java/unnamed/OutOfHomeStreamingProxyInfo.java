/*
 * Holds a secure address and a streaming address, each paired with a port, and exposes all four
 * through getters. populate copies whichever keys are present. toJson writes the addresses only
 * when they are non-null but always writes both ports.
 */
package unnamed;

public class OutOfHomeStreamingProxyInfo extends JsonModel {

    private String secureAddress;
    /**
     * This stays 0 when the key is absent, and getSecurePort then returns 0 with nothing to mark
     * it as missing.
     */
    private int securePort;
    private String streamingAddress;
    private int streamingPort;

    public OutOfHomeStreamingProxyInfo() {
        super("outOfHomeStreamingProxyInfo");
    }

    public String getSecureAddress() {
        return secureAddress;
    }

    public int getSecurePort() {
        return securePort;
    }

    public String getStreamingAddress() {
        return streamingAddress;
    }

    public int getStreamingPort() {
        return streamingPort;
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("secureAddress") > 0) {
            // Only the first value is read if the key repeats.
            secureAddress = d.getString("secureAddress", 0);
        }
        if (d.countOf("securePort") > 0) {
            securePort = d.getInt("securePort", 0);
        }
        if (d.countOf("streamingAddress") > 0) {
            streamingAddress = d.getString("streamingAddress", 0);
        }
        if (d.countOf("streamingPort") > 0) {
            streamingPort = d.getInt("streamingPort", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (secureAddress != null) {
            sb.append(",");
            sb.append("\"secureAddress\":\"").append(escapeJson(secureAddress)).append('"');
        }
        // Ports are written unconditionally because an int has no null, so an object with only
        // addresses still emits "securePort":0.
        sb.append(",");
        sb.append("\"securePort\":").append(securePort);
        if (streamingAddress != null) {
            sb.append(",");
            sb.append("\"streamingAddress\":\"").append(escapeJson(streamingAddress)).append('"');
        }
        sb.append(",");
        sb.append("\"streamingPort\":").append(streamingPort);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "outOfHomeStreamingProxyInfo";
    }
}
