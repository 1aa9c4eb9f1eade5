/*
 * On a tap, sends a switch-on-TV button-click analytics event. It then sends an MrpcService
 * playback-page request for the current stream's recording id with the activity's body id. The
 * FinishActivityHandler given to the service finishes the activity on any message it handles while
 * the activity is started.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class SwitchOnTvClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    public SwitchOnTvClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        VideoPlayerActivity.getAnalyticsParams(this.activity).configure(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient != null ? VideoPlayerActivity.mediaClient.player : null, VideoPlayerActivity.getStreamMeta(this.activity), true, "switch_on_tv_button");
        this.activity.fillAnalyticsEvent("switch_on_tv_button", VideoPlayerActivity.getAnalyticsParams(this.activity));
        AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(this.activity));
        new MrpcService(new FinishActivityHandler(this), this.activity).sendRequest(RequestBuilder.playbackPageRequest(VideoPlayerActivity.getStreamMeta(this.activity).getRecordingId()), 14, VideoPlayerActivity.getBodyId(this.activity));
    }
}
