/*
 * Runnable that, when posted, refreshes the player's static activity time; run never reads the
 * activity it holds.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class ActivityTimeRunnable
    implements Runnable
{

    final VideoPlayerActivity activity;

    public ActivityTimeRunnable(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void run()
    {
        VideoPlayerActivity.updateActivityTime();
    }
}
