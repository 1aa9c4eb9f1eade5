/*
 * A MediaPlayerException with a message only: unlike the parent's second constructor, it carries
 * no cause.
 */
package unnamed;

/**
 * Thrown by a player backend when it cannot attach to its view or start.
 */
public class PlayerException extends MediaPlayerException
{
    public PlayerException(String message)
    {
        super(message);
    }
}
