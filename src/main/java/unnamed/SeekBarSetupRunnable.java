/*
 * Runnable that registers a layout listener to pad the scrub bar once it has a width, and sets the
 * bar's max to the stream duration, so progress counts the same units as duration.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class SeekBarSetupRunnable
    implements Runnable
{

    final VideoPlayerActivity activity;

    public SeekBarSetupRunnable(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void run()
    {
        VideoPlayerActivity.getSeekbarLayout(activity).getViewTreeObserver().addOnGlobalLayoutListener(new SeekBarLayoutListener(this));
        VideoPlayerActivity.getScrubBar(activity).setMax(VideoPlayerActivity.getStreamMeta(activity).getDuration());
    }
}
