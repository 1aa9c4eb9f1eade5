/*
 * Single callback for all kinds of player event, told apart by the MediaPlayerEvent passed in.
 */
package unnamed;

/**
 * Receives the events a player backend fires: open, play, pause, updates, errors and close.
 */
public interface PlayerEventListener
{
    void onEvent(MediaPlayerEvent event);
}
