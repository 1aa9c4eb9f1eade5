package unnamed;

import java.util.EventListener;

/**
 * The session listener is called when significant events happen in the
 * connection, such as being connected, disconnected or an error occurring in
 * the connection.
 *
 */
public interface DeviceSessionListener extends EventListener {

    /**
     * Reports that a connection to a host has been established.
     * 
     * @param event
     *            a reference to this session event.
     */
    public void onOpen(SessionEvent event);


    /**
     * Reports that the connection to a host has been stopped.
     *
     * @param event
     *            a reference to this session event.
     */
    public void onClose(SessionEvent event);


    /**
     * Reports that an error occurred while attempting to connect.
     * 
     * @param event
     *            a reference to this session event.
     */
    public void onError(SessionEvent event);


}
