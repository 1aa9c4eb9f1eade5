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
     * The click is tracked before any state check, and that reads playbackInfo, so mediaClient
     * must be non-null on entry. Zoom toggles only with an active player.
     */
    public void onClick(View view)
    {
        VideoPlayerActivity.getTracker(activity).setEvent(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient.playbackInfo, VideoPlayerActivity.getMediaItem(activity), true, "zoom_button");
        activity.prepareTrackerEvent("zoom_button", VideoPlayerActivity.getTracker(activity));
        AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getTracker(activity));
        if(VideoPlayerActivity.isPlayerActive(activity) && VideoPlayerActivity.mediaClient != null)
        {
            VideoPlayerActivity.mediaClient.toggleZoom();
            TextView textview = VideoPlayerActivity.getZoomLabel(activity);
            int i;
            // The label color follows the state after the toggle: the on color when zoomed, the
            // off color otherwise.
            if(VideoPlayerActivity.mediaClient.isZoomed())
                i = VideoPlayerActivity.getZoomOnColor(activity);
            else
                i = VideoPlayerActivity.getZoomOffColor(activity);
            textview.setTextColor(i);
            AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_ZOOM, VideoPlayerActivity.getMediaItem(activity), VideoPlayerActivity.getSession(activity)));
        }
    }
}
