package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

/**
 * Click handler for the player's info button. The click is always logged, then the info panel and
 * the button color are toggled.
 */
public class InfoButtonListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    public InfoButtonListener(VideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same params object is filled by configure and then fillAnalyticsEvent before track2
        // sends it, so keep this order.
        VideoPlayerActivity.getAnalyticsParams(this.activity)
                .configure(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient.player,
                        VideoPlayerActivity.getStreamMetadata(this.activity), true, "info_button");
        this.activity.fillAnalyticsEvent("info_button",
                VideoPlayerActivity.getAnalyticsParams(this.activity));
        AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(this.activity));

        if (VideoPlayerActivity.isInfoPanelAvailable(this.activity)) {
            // With no media client the panel is left as is, but the click above has already been
            // logged.
            if (VideoPlayerActivity.mediaClient != null) {

                int visibility = VideoPlayerActivity.getInfoPanel(this.activity).isShown() ? View.GONE
                        : View.VISIBLE;
                VideoPlayerActivity.getInfoPanel(this.activity).setVisibility(visibility);

                // isShown() is read after setVisibility, so the color follows the panel's new
                // state.
                int color = VideoPlayerActivity.getInfoPanel(this.activity).isShown() ? VideoPlayerActivity
                        .getActiveColor(this.activity) : VideoPlayerActivity.getInactiveColor(this.activity);
                VideoPlayerActivity.getInfoButton(this.activity).setTextColor(color);

                PlayerEvent playerEvent = PlayerEvent.MEDIA_INFO;
                MediaEvent log = MediaEventImpl.of(playerEvent, VideoPlayerActivity.getStreamMetadata(this.activity),
                        VideoPlayerActivity.getStreamPosition(this.activity));
                AnalyticsTracker.getInstance().track2(log);

            }
        }

    }

}
