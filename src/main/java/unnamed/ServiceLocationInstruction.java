/*
 * Describes where a service can be reached: a server name, a port, an optional uri and the kind of
 * location. populate reads these from a Dict and toJson writes them back; the getters and setters
 * cover only port and server.
 */
package unnamed;

public class ServiceLocationInstruction extends JsonModel {

    /**
     * A primitive int, so it stays 0 when the Dict has no port and is still written by toJson; an
     * absent port therefore looks the same as port 0.
     */
    private int port;
    private String server;
    private ServiceLocationType serviceLocationType;
    private String uri;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    @Override
    void populate(Dict dict) {
        if(dict.countOf("port") > 0) this.port = dict.getInt("port", 0);
        if(dict.countOf("server") > 0) this.server = dict.getString("server", 0); ;
        // Unrecognised type names become ServiceLocationType._TRIO_UNKNOWN_, so this field is
        // non-null whenever the key is present.
        if(dict.countOf("serviceLocationType") > 0) this.serviceLocationType = ServiceLocationType.fromName(dict.getString("serviceLocationType", 0)); ;
        if(dict.countOf("uri") > 0) this.uri = dict.getString("uri", 0); ;
    }

    @Override
    String toJson() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{\"type\":" + "\"" + getType() + "\"");
        buffer.append(",");
        // port is written as a bare number, while server and uri are escaped and quoted.
        buffer.append("\"port\":" + port);
        if(server != null) {
            buffer.append(",");
            buffer.append("\"server\":" + "\"" + escapeJson(server) + "\"");
        }
        if(serviceLocationType != null) {
            buffer.append(",");
            buffer.append("\"serviceLocationType\":" + "\"" + serviceLocationType + "\"");
        }
        if(uri != null) {
            buffer.append(",");
            buffer.append("\"uri\":" + "\"" + escapeJson(uri) + "\"");
        }
        buffer.append("}");
        return buffer.toString();
    }

    public ServiceLocationInstruction() {
        super("serviceLocationInstruction");
    }

    @Override
    public String toString() {
        return "serviceLocationInstruction";
    }
}
