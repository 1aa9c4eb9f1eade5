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

    /**
     * Only an active player logs a close event tagged "done_button" and finishes. Otherwise the
     * tap is ignored.
     */
    public void onClick(View view)
    {
        if(VideoPlayerActivity.isPlayerActive(activity))
        {
            // mediaClient must be non-null here because its playbackInfo feeds the event.
            VideoPlayerActivity.getTracker(activity).setEvent(PlayerEvent.MEDIA_CLOSE, VideoPlayerActivity.mediaClient.playbackInfo, VideoPlayerActivity.getMediaItem(activity), true, "done_button");
            activity.prepareTrackerEvent("done_button", VideoPlayerActivity.getTracker(activity));
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getTracker(activity));
            activity.finish();
        }
    }
}
