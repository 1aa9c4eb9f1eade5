/*
 * On each run, sends an empty message with what=0 from the timer thread to the player's UI
 * handler.
 */
package unnamed;

import com.torvatro.android.media.TelviNexPlayer;

import java.util.TimerTask;

public class PollTask extends TimerTask {

    final TelviNexPlayer player;

    public PollTask(TelviNexPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        TelviNexPlayer.getUiHandler(player).sendEmptyMessage(0);
    }
}
