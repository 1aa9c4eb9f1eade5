/*
 * Carries one player event to its listeners: the source player, the event type and, depending on
 * the constructor, an integer (position or error code), a message string, extra error text or a
 * byte payload. Only the constructors assign fields.
 */
package unnamed;

/**
 * Media player event.
 */
public class MediaPlayerEvent {

    private PlayerControl source = null;
    private MediaPlayerEventType type = null;
    /**
     * These defaults mark unset values: -1 for the integer and an empty string for the message, so
     * events built with the two-argument or byte constructors return these rather than null.
     */
    private int paramInt = -1;
    private String paramString = "";
    private byte[] bytes = null;
    private String extra = null;

    private MediaPlayerEvent() {

    }

    public MediaPlayerEvent(PlayerControl source, MediaPlayerEventType type) {
        this.source = source;
        this.type = type;
    }

    public MediaPlayerEvent(PlayerControl source, MediaPlayerEventType type, int position) {
        this.source = source;
        this.type = type;
        this.paramInt = position;
    }

    public MediaPlayerEvent(PlayerControl source, MediaPlayerEventType type, int errorCode,
            String str) {
        this.source = source;
        this.type = type;
        this.paramInt = errorCode;
        this.paramString = str;
    }

    /**
     * MediaPlayerClient uses this form for errors, passing the reason code, the message and the
     * struct text as extra.
     */
    public MediaPlayerEvent(PlayerControl source, MediaPlayerEventType type, int errorCode,
            String str, String extra) {
        this.source = source;
        this.type = type;
        this.paramInt = errorCode;
        this.paramString = str;
        this.extra = extra;
    }

    /**
     * The buffer is copied, so later writes to the caller's array do not change the event; a null
     * buffer leaves the payload null.
     */
    public MediaPlayerEvent(PlayerControl source, MediaPlayerEventType type, byte[] buf) {
        this.source = source;
        this.type = type;
        if (buf != null) {
            bytes = new byte[buf.length];
            System.arraycopy(buf, 0, bytes, 0, buf.length);
        } else {
            bytes = null;
        }
    }

    public MediaPlayerEventType getType() {
        return type;
    }

    public int getParamInt() {
        return paramInt;
    }

    /**
     * Retrieves the byte payload associated with the event.
     *
     * @return a copy of the payload given to the event, null otherwise.
     */
    public byte[] getBytes() {
        // Returns the stored copy itself, so a caller that writes into it changes what later
        // callers see.
        return bytes;
    }

    /**
     * Gets the param string associated with a media player event.
     */
    public String getParamString() {
        return paramString;
    }

    @Override
    public String toString() {
        // The byte payload and the extra text are left out.
        return "MediaPlayerEvent{" +
                "mSource=" + source +
                ", mType=" + type +
                ", mParamInt=" + paramInt +
                ", mParamString='" + paramString +
                '}';
    }

    /**
     * Gets the extra information associated for an error event.
     */
    public String getExtra() {
        return extra;
    }
}
