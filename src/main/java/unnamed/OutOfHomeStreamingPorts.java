/*
 * Holds a secure port and a streaming port, read from a Dict and written back as JSON numbers.
 */
package unnamed;

public class OutOfHomeStreamingPorts extends JsonModel {

    /**
     * These are primitive ints, so a missing key leaves 0 and toJson still writes it; an empty
     * Dict gives "securePort":0 and "streamingPort":0.
     */
    private int securePort;
    private int streamingPort;

    public OutOfHomeStreamingPorts() {
        super("outOfHomeStreamingPorts");
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("securePort") > 0) {
            securePort = d.getInt("securePort", 0);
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
        sb.append(",");
        sb.append("\"securePort\":").append(securePort);
        sb.append(",");
        sb.append("\"streamingPort\":").append(streamingPort);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "outOfHomeStreamingPorts";
    }
}
