/*
 * Exception thrown when a stream's media player cannot be built or set up; it carries a message
 * and, optionally, a cause.
 */
package unnamed;

/**
 * Thrown when the media player for a stream cannot be created or set up.
 */
public class MediaPlayerException extends Exception
{
    public MediaPlayerException(String message)
    {
        super(message);
    }

    public MediaPlayerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
