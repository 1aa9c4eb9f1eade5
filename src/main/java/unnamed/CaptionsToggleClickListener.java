/*
 * Toggles captions on each tap. It flips the activity's caption flag, then sets the CC button
 * label and colour, builds a button-click analytics event named after the new state and sends it
 * through AnalyticsTracker. Last, it pushes the resulting flag to the media client when one
 * exists.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class CaptionsToggleClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    public CaptionsToggleClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    /**
     * When isCaptionsEnabled reports true, captions switch off and the label dims. Otherwise they switch
     * on with the normal text colour.
     */
    @Override
    public void onClick(View view) {
        if (VideoPlayerActivity.isCaptionsEnabled(this.activity)) {
            VideoPlayerActivity.setCaptionsEnabled(this.activity, false);
            VideoPlayerActivity.getCcButtonText(this.activity).setText(ResourceIds.VIDEO_PLAYER_OFF_CAPS);
            VideoPlayerActivity.getCcButtonText(this.activity).setTextColor(this.activity.getResources().getColor(ColorRes.video_player_dim_text));
            // Both branches use the same order: configure, fillAnalyticsEvent, setReadOnly, then
            // track2. The one shared params object is refilled before each send. When mediaClient
            // is null, a null player is passed and nothing fails.
            VideoPlayerActivity.getAnalyticsParams(this.activity).configure(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient != null ? VideoPlayerActivity.mediaClient.player : null, VideoPlayerActivity.getStreamMeta(this.activity), true, "captions_off_button");
            this.activity.fillAnalyticsEvent("captions_off_button", VideoPlayerActivity.getAnalyticsParams(this.activity));
            VideoPlayerActivity.getAnalyticsParams(this.activity).setReadOnly(false);
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(this.activity));
        } else {
            VideoPlayerActivity.setCaptionsEnabled(this.activity, true);
            VideoPlayerActivity.getCcButtonText(this.activity).setText(ResourceIds.VIDEO_PLAYER_ON_CAPS);
            VideoPlayerActivity.getCcButtonText(this.activity).setTextColor(this.activity.getResources().getColor(ColorRes.video_player_normal_text));
            VideoPlayerActivity.getAnalyticsParams(this.activity).configure(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient != null ? VideoPlayerActivity.mediaClient.player : null, VideoPlayerActivity.getStreamMeta(this.activity), true, "captions_on_button");
            this.activity.fillAnalyticsEvent("captions_on_button", VideoPlayerActivity.getAnalyticsParams(this.activity));
            // Unlike the off branch, this leaves the params marked read-only after the event is
            // built.
            VideoPlayerActivity.getAnalyticsParams(this.activity).setReadOnly(true);
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(this.activity));
        }
        // This is read after the branch above, so the player gets whatever isCaptionsEnabled reports once
        // setCaptionsOn has run.
        if (VideoPlayerActivity.mediaClient != null)
            VideoPlayerActivity.mediaClient.setAudioDevice(Boolean.valueOf(VideoPlayerActivity.isCaptionsEnabled(this.activity)), this.activity);
    }
}
