package unnamed;

/**
 * Callback that receives each PlayerUpdate from an engine it was added to.
 */
public interface PlayerListener
{
    void onPlayerUpdate(PlayerUpdate playerupdate);
}
