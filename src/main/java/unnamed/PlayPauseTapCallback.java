/*
 * Runs the play/pause click handling for a gesture by building a fresh PlayPauseClickListener for
 * the activity on each action.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

/**
 * Gesture action that toggles play and pause, the same way the play/pause button does.
 */
public class PlayPauseTapCallback implements ActionCallback
{
    final VideoPlayerActivity activity;

    public PlayPauseTapCallback(VideoPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAction()
    {
        // Passes null as the view, so this path relies on that onClick not reading its argument.
        new PlayPauseClickListener(activity).onClick(null);
    }
}
