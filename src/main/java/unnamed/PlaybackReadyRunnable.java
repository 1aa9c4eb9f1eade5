/*
 * Runnable that lets a posted task call the activity's onPlaybackReady on whichever thread runs
 * it.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class PlaybackReadyRunnable
    implements Runnable
{

    final VideoPlayerActivity activity;

    public PlaybackReadyRunnable(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void run()
    {
        activity.onPlaybackReady();
    }
}
