package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class HideClickListener
    implements android.view.View.OnClickListener
{

    final VideoPlayerActivity activity;

    public HideClickListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    /**
     * The click is tracked before the panel hides, even when no panel exists. Tracking is skipped
     * when mediaClient is null because its playbackInfo is read.
     */
    public void onClick(View view)
    {
        if(VideoPlayerActivity.mediaClient != null)
        {
            VideoPlayerActivity.getAnalyticsParams(activity).configure(PlayerEvent.BUTTON_CLICK, VideoPlayerActivity.mediaClient.player, VideoPlayerActivity.getStreamMeta(activity), true, "hide_button");
            activity.fillAnalyticsEvent("hide_button", VideoPlayerActivity.getAnalyticsParams(activity));
            AnalyticsTracker.getInstance().track2(VideoPlayerActivity.getAnalyticsParams(activity));
        }
        if(VideoPlayerActivity.getInfoPanel(activity) != null)
            VideoPlayerActivity.getInfoPanel(activity).setVisibility(8);
    }
}
