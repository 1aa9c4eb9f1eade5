/*
 * Click handler for the zoom button: with a player present it tracks a zoom_button click, then, if
 * playback has started, toggles trick play, recolors the button text to show whether trick play is
 * now active, and tracks MEDIA_ZOOM.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torvatro.android.media.VideoPlayerActivity;

public class ZoomClickListener
    implements android.view.View.OnClickListener
{

    final VideoPlayerActivity activity;

    public ZoomClickListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    /**
     * The click is tracked before any state check, and that reads playbackInfo, so the click is
     * ignored while mediaClient is null. Zoom toggles only with an active player.
     */
    public void onClick(View view)
    {
        if(VideoPlayerActivity.mediaClient == null)
            return;
        VideoPlayerActivity.getAnalyticsParams(activity).configure(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient.player, VideoPlayerActivity.getStreamMeta(activity), true, "zoom_button");
        activity.fillAnalyticsEvent("zoom_button", VideoPlayerActivity.getAnalyticsParams(activity));
        AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(activity));
        // The click is tracked either way; start state alone decides whether anything toggles.
        if(VideoPlayerActivity.isStarted(activity) && VideoPlayerActivity.mediaClient != null)
        {
            VideoPlayerActivity.mediaClient.toggleTrickPlay();
            TextView textview = VideoPlayerActivity.getZoomButtonText(activity);
            int i;
            // The color is read after toggling, so it shows the new state: selected color when
            // active, normal otherwise.
            if(VideoPlayerActivity.mediaClient.isTrickPlayActive())
                i = VideoPlayerActivity.getSelectedTextColor(activity);
            else
                i = VideoPlayerActivity.getNormalTextColor(activity);
            textview.setTextColor(i);
            // The zoom event carries the position at the moment of the toggle.
            AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_ZOOM, VideoPlayerActivity.getStreamMeta(activity), VideoPlayerActivity.getCurrentPosition(activity)));
        }
    }
}
