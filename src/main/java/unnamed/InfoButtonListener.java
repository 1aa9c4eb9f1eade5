/*
 * Handles the info button. It always reports a button-click analytics event first. Then, only if
 * the activity has an info panel and a media client exists, it toggles the panel, recolours the
 * button text to match, and reports a media-info event with the current position.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class InfoButtonListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    public InfoButtonListener(VideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The params are configured with the client's player, or with null when no client exists,
        // then filled by the activity and tracked.
        VideoPlayerActivity.getAnalyticsParams(this.activity)
                .configure(PlayerEvent.BUTTON_CLICK,
                        VideoPlayerActivity.mediaClient != null ? VideoPlayerActivity.mediaClient.player : null,
                        VideoPlayerActivity.getStreamMeta(this.activity), true, "info_button");
        this.activity.fillAnalyticsEvent("info_button",
                VideoPlayerActivity.getAnalyticsParams(this.activity));
        AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(this.activity));

        if (VideoPlayerActivity.getInfoPanel(this.activity) != null) {
            if (VideoPlayerActivity.mediaClient != null) {

                // isShown is true only while the panel and its ancestors are visible, so a shown
                // panel becomes GONE and a hidden one becomes VISIBLE.
                int visibility = VideoPlayerActivity.getInfoPanel(this.activity).isShown() ? View.GONE
                        : View.VISIBLE;
                VideoPlayerActivity.getInfoPanel(this.activity).setVisibility(visibility);

                // This reads isShown after setVisibility, so it reflects the new state: opening
                // the panel gives the selected colour and closing it gives the normal colour.
                int color = VideoPlayerActivity.getInfoPanel(this.activity).isShown() ? VideoPlayerActivity
                        .getSelectedTextColor(this.activity) : VideoPlayerActivity.getNormalTextColor(this.activity);
                VideoPlayerActivity.getInfoButtonText(this.activity).setTextColor(color);

                // This is logged only when the panel actually toggles, unlike the button-click
                // event above.
                PlayerEvent playerEvent = PlayerEvent.MEDIA_INFO;
                MediaEventImpl log = MediaEventImpl.of(playerEvent, VideoPlayerActivity.getStreamMeta(this.activity),
                        VideoPlayerActivity.getCurrentPosition(this.activity));
                AnalyticsTracker.getInstance().track2(log);

            }
        }

    }

}
