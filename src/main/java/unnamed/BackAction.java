package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class BackAction
    implements ActionCallback
{

    final VideoPlayerActivity activity;

    public BackAction(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    @Override
    public void onAction()
    {
        // With the controls visible and info available, back only restores the controls. Otherwise
        // the normal back handling runs.
        if(VideoPlayerActivity.isControlsVisible(activity) && VideoPlayerActivity.getMediaItem(activity).isInfoAvailable())
        {
            VideoPlayerActivity.setPanelShown(activity, false);
            VideoPlayerActivity.showControls(activity);
            return;
        } else
        {
            VideoPlayerActivity.handleBackPress(activity);
            return;
        }
    }
}
