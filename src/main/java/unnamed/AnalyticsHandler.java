/*
 * On each message, if the wrapped player exists, reports the playing status and has a stream
 * tracker, this records the video decoding bitrate in the tracker. When analytics are available it
 * also records codec errors and render drop counts. It then fires a VO_ANALYTICS_DATA_UPDATE event
 * through the player.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.media.TelviNexPlayer;
import com.telvinex.OSMPPlayer.VOOSMPAnalyticsInfo;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_STATUS;

public class AnalyticsHandler extends Handler {

    final TelviNexPlayer player;

    public AnalyticsHandler(TelviNexPlayer player) {
        this.player = player;
    }

    @Override
    public void handleMessage(Message message) {
        if (TelviNexPlayer.getPlayer(player) != null && TelviNexPlayer.getPlayer(player).getPlayerStatus() == VOOSMPType$VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING && TelviNexPlayer.getPlayerStreamTracker(player) != null) {
            TelviNexPlayer.getPlayerStreamTracker(player).recordBitrates(TelviNexPlayer.getPlayer(player).getVideoDecodingBitrate());
            VOOSMPAnalyticsInfo analyticsInfo = TelviNexPlayer.getPlayer(player).getAnalytics(TelviNexPlayer.getAnalyticsFilter());
            // getAnalytics may return null; the bitrate is still recorded and the update event
            // still fires.
            if (analyticsInfo != null) {
                TelviNexPlayer.getPlayerStreamTracker(player).addDecoderErrors(analyticsInfo.getCodecErrorsNum());
                TelviNexPlayer.getPlayerStreamTracker(player).addDroppedFrames(analyticsInfo.getRenderDropNum(), analyticsInfo.getRenderNum());
            }

            TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.VO_ANALYTICS_DATA_UPDATE));
        }
    }
}
