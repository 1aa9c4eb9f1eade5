/*
 * Action that does nothing until playback has started; then, with the panel shown, it refreshes
 * the UI and hides the system bars, and with the panel hidden it runs a periodic update instead.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class ControlsToggleAction
    implements ActionCallback
{

    final VideoPlayerActivity activity;

    public ControlsToggleAction(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    @Override
    public void onAction()
    {
        if(VideoPlayerActivity.isStarted(activity))
        {
            if(VideoPlayerActivity.isPanelShown(activity))
            {
                VideoPlayerActivity.refreshUi(activity);
                VideoPlayerActivity.hideSystemUi(activity);
                return;
            }
            VideoPlayerActivity.periodicUpdate(activity);
        }
    }
}
