/*
 * Keeps the player's latest playing flag and position from its events. MediaPlayerClient registers
 * it as a listener, reads the position from it and overwrites the position after a seek.
 */
package unnamed;

/**
 * A helper class propagating the latest state associated with the player
 */
public class PlaybackStateTracker implements PlayerEventListener {

    private boolean playing = false;
    /**
     * Stays -1 until a PLAYING, PAUSED or UPDATED event or a setPosition call supplies a value.
     */
    private int position = -1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    @Override
    public void onEvent(MediaPlayerEvent event) {
        // OPENED, CLOSED and ENDED only clear playing and keep the last position; ERROR and other
        // types change nothing.
        switch (event.getType()) {
            case OPENED:
                playing = false;
                break;
            case CLOSED:
                playing = false;
                break;
            case PLAYING:
                playing = true;
                position = event.getParamInt();
                break;
            case PAUSED:
                playing = false;
                position = event.getParamInt();
                break;
            case UPDATED:
                position = event.getParamInt();
                break;
            case ENDED:
                playing = false;
                break;
            default:
                break;
        }
    }
}
