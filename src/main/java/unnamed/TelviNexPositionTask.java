/*
 * TimerTask that, on each tick, fires an UPDATED event carrying the engine's current position cast
 * to int, through the player's static fireEvent.
 */
package unnamed;

import com.torvatro.android.media.TelviNexPlayer;

import java.util.TimerTask;

/**
 * Periodically emits UPDATED with the current position.
 */
public class TelviNexPositionTask extends TimerTask {

    /**
     * The player whose prepared flag gates each tick and whose engine supplies the position.
     */
    final TelviNexPlayer player;

    public TelviNexPositionTask(TelviNexPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Nothing is emitted while not prepared. The flag is set only between buffer start and
        // buffer stop in TelviNexPlayerListener.
        if (player.isPrepared()) {
            TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.UPDATED, (int) TelviNexPlayer.getPlayer(player).getPosition()));
        }
    }
}
