package unnamed;

/**
 * A payload carried by a session event.
 *
 */
public abstract class Payload {

    /** An empty byte array. */
    public static final byte[] EMPTY_BYTES = new byte[0];


    /**
     * Returns the (text) value of the object.
     *
     * @return the (text) value of the object.
     */
    public abstract String getText();


    /** Returns the value of the response header for the key. */
    public abstract String getHeader(String key);


    /** Returns the code value of the payload */
    public abstract int getCode();


}
