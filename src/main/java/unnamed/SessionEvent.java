package unnamed;

import java.util.EventObject;

/**
 * The session event provides a common interface to information about a session.
 *
 */
public abstract class SessionEvent extends EventObject {


    /**
     * Initializes a session event.
     * 
     * @param source
     *            the object on which the Event initially occurred.
     * @exception IllegalArgumentException
     *                if source is null.
     */

    public SessionEvent(Object source) {
        // EventObject keeps this source for getSource(). It is separate from getSession(), which
        // each subclass supplies, so the two need not be the same object.
        super(source);
    }


    /**
     * Returns a reference to the session instance associated with this event.
     * 
     * @return a reference to the session instance associated with this event.
     */

    public abstract Session getSession();


    /**
     * Returns the host-name associated with this event, if one exists.
     * 
     * @return the host-name associated with this event, if one exists.
     */

    public abstract String getHost();


    /**
     * Returns the token associated with this event, if one exists.
     * 
     * @return the token associated with this event, if one exists.
     */

    public abstract String getToken();


    /**
     * Returns the Payload associated with this event.
     * 
     * @return the Payload associated with this event.
     */

    public abstract Payload getPayload();

}
