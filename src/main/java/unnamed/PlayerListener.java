package unnamed;

/**
 * Callback that receives each MediaPlayerEvent from an engine it was added to.
 */
public interface PlayerListener
{
    void onPlayerUpdate(MediaPlayerEvent playerupdate);
}
