package unnamed;

import java.util.EventListener;

/**
 * The session error listener can report when errors occur in the connection to
 * a remote device or application.
 * 
 */
public interface SessionErrorListener extends EventListener {

    /**
     * Reports that there was a transaction timeout.
     * 
     * @param event
     *            the session event reporting the timeout.
     */
    public void onTimeout(SessionEvent event);

}
