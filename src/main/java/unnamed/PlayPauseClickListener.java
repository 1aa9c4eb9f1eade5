/*
 * Toggles playback on each tap: if the activity reports it is not playing it calls play, otherwise
 * pause, then it refreshes the play/pause icon. Each branch sends two analytics events. One is a
 * play or pause media event with the current position, and the other is a button-click event built
 * in the shared params. Each branch also records whether a stop was requested.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class PlayPauseClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    public PlayPauseClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        // A tap before the activity has started, or with no media client, does nothing, not even
        // the icon update.
        if (!VideoPlayerActivity.isStarted(this.activity) || VideoPlayerActivity.mediaClient == null) {
            return;
        }
        if (!VideoPlayerActivity.isPlaying(this.activity)) {
            VideoPlayerActivity.mediaClient.play();
            AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_PLAY, VideoPlayerActivity.getStreamMeta(this.activity), VideoPlayerActivity.getCurrentPosition(this.activity)));
            VideoPlayerActivity.getAnalyticsParams(this.activity).configure(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient.player, VideoPlayerActivity.getStreamMeta(this.activity), true, "play_button");
            this.activity.fillAnalyticsEvent("play_button", VideoPlayerActivity.getAnalyticsParams(this.activity));
            // Only the play path sets the params version: the selected device's transcoder name
            // with its TSN prefix removed. With no selected device, the version keeps its earlier
            // value.
            if (DeviceManager.getInstance().getCurrentSelectedDevice() != null) {
                VideoPlayerActivity.getAnalyticsParams(this.activity).setVersion(TivoSeriesUtils.removeTsnPrefix(DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoderName()));
            }
            VideoPlayerActivity.setStopRequested(this.activity, false);
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(this.activity));
        } else {
            VideoPlayerActivity.mediaClient.pause();
            AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_PAUSE, VideoPlayerActivity.getStreamMeta(this.activity), VideoPlayerActivity.getCurrentPosition(this.activity)));
            VideoPlayerActivity.getAnalyticsParams(this.activity).configure(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient.player, VideoPlayerActivity.getStreamMeta(this.activity), true, "pause_button");
            this.activity.fillAnalyticsEvent("pause_button", VideoPlayerActivity.getAnalyticsParams(this.activity));
            VideoPlayerActivity.setStopRequested(this.activity, true);
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(this.activity));
        }
        VideoPlayerActivity.updatePlayPauseIcon(this.activity);
    }
}
