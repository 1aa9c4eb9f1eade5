package unnamed;

import java.io.IOException;
import java.net.InetAddress;

/**
 * <p/>
 * A session for sending RPC requests to a remote device. Responses and
 * session events are delivered to registered listeners.
 *
 */
public abstract class Session {

    /**
     * The version string.
     */
    public static String version = "2.0";


    /**
     * Static factory for creating session instances.
     */
    public static Session connect(InetAddress device, String options) throws IOException {
        // connect always builds a DeviceSession and passes options to its constructor unchanged.
        // Any IOException from that constructor propagates to the caller.
        Session session;
        session = new DeviceSession(device, options);
        return session;
    }


    /**
     * Sends an RPC to a remote device.
     *
     * @param path   The path or namespace identifier for the device object.
     * @param params The actual parameter information sent to the remote device.
     * @param type   The type of the request.
     */
    public abstract void send(String path, String params, int type);

    /**
     * Closes the session.
     */
    public abstract void close();

    /**
     * This is declared separately from close(), so each subclass has to supply both.
     */
    public abstract void disconnect();

    /**
     * Adds a listener to the session.
     */
    public abstract void addListener(String name, DeviceSessionListener listener);

    /**
     * Removes a listener from the session.
     */
    public abstract void removeListener(String name, DeviceSessionListener listener);

}
