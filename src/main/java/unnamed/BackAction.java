/*
 * Back action for the player: when the panel is shown and an info panel exists, it unlocks and
 * shows the controls instead of leaving; otherwise it falls back to the activity's normal back
 * handling.
 */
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
        if(VideoPlayerActivity.isPanelShown(activity) && VideoPlayerActivity.getInfoPanel(activity) != null)
        {
            VideoPlayerActivity.setControlsLocked(activity, false);
            VideoPlayerActivity.showControls(activity);
            return;
        } else
        {
            activity.onBackPressed();
            return;
        }
    }
}
