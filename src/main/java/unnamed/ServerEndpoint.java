/*
 * Immutable value pairing one server environment's name with the host and port used to reach it.
 * All three are fixed at construction and only read afterwards.
 */
package unnamed;

/**
 * A named server environment: the environment name stored in the "lastRemoteMindEnv" preference,
 * and the host and port to connect to.
 */
public class ServerEndpoint {
    private final String environment;
    private final String host;
    /**
     * No range check is made, so any int is accepted as the port.
     */
    private final int port;

    public ServerEndpoint(String environment, String host, int port) {
        this.environment = environment;
        this.host = host;
        this.port = port;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
