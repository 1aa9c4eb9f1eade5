/*
 * Action that hands the exit request to the activity's static handleExitRequest, with no checks of
 * its own.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class ExitAction
    implements ActionCallback
{

    final VideoPlayerActivity activity;

    public ExitAction(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    @Override
    public void onAction()
    {
        VideoPlayerActivity.handleExitRequest(activity);
    }
}
