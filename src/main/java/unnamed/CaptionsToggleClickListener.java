package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class CaptionsToggleClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    public CaptionsToggleClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    /**
     * When isSeeking reports true, captions switch off and the label dims. Otherwise they switch
     * on with the normal text colour.
     */
    @Override
    public void onClick(View view) {
        if (VideoPlayerActivity.isSeeking(this.activity)) {
            VideoPlayerActivity.setCaptionsOn(this.activity, false);
            VideoPlayerActivity.getCaptionsLabel(this.activity).setText(ResourceIds.VIDEO_PLAYER_OFF_CAPS);
            VideoPlayerActivity.getCaptionsLabel(this.activity).setTextColor(this.activity.getResources().getColor(ColorRes.video_player_dim_text));
            // Each branch sends exactly one BUTTON_CLICK event, named after the action it took.
            VideoPlayerActivity.getUiEvent(this.activity).configure(MediaEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient.sessionInfo, VideoPlayerActivity.getPlaybackItem(this.activity), true, "captions_off_button");
            this.activity.fillAnalyticsEvent("captions_off_button", VideoPlayerActivity.getUiEvent(this.activity));
            VideoPlayerActivity.getUiEvent(this.activity).setReadOnly(false);
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getUiEvent(this.activity));
        } else {
            VideoPlayerActivity.setCaptionsOn(this.activity, true);
            VideoPlayerActivity.getCaptionsLabel(this.activity).setText(ResourceIds.VIDEO_PLAYER_ON_CAPS);
            VideoPlayerActivity.getCaptionsLabel(this.activity).setTextColor(this.activity.getResources().getColor(ColorRes.video_player_normal_text));
            VideoPlayerActivity.getUiEvent(this.activity).configure(MediaEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient.sessionInfo, VideoPlayerActivity.getPlaybackItem(this.activity), true, "captions_on_button");
            this.activity.fillAnalyticsEvent("captions_on_button", VideoPlayerActivity.getUiEvent(this.activity));
            VideoPlayerActivity.getUiEvent(this.activity).setReadOnly(true);
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getUiEvent(this.activity));
        }
        // This is read after the branch above, so the player gets whatever isSeeking reports once
        // setCaptionsOn has run.
        VideoPlayerActivity.mediaClient.setCaptionsEnabled(Boolean.valueOf(VideoPlayerActivity.isSeeking(this.activity)), this.activity);
    }
}
