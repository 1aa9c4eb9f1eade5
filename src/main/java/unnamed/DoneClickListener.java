/*
 * Click handler for the done button: once playback has started it configures a MEDIA_CLOSE event
 * tagged done_button, lets the activity fill it, tracks it and closes the activity; before the
 * start the click is ignored.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class DoneClickListener
    implements android.view.View.OnClickListener
{

    final VideoPlayerActivity activity;

    public DoneClickListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void onClick(View view)
    {
        if(VideoPlayerActivity.isStarted(activity))
        {
            // A null mediaClient, as after an HDMI connection, gives the event no player.
            VideoPlayerActivity.getAnalyticsParams(activity).configure(PlayerEvent.MEDIA_CLOSE, VideoPlayerActivity.mediaClient != null ? VideoPlayerActivity.mediaClient.player : null, VideoPlayerActivity.getStreamMeta(activity), true, "done_button");
            activity.fillAnalyticsEvent("done_button", VideoPlayerActivity.getAnalyticsParams(activity));
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(activity));
            // Finishing comes only after the event is tracked, so the close is recorded before the
            // activity goes away.
            activity.finish();
        }
    }
}
