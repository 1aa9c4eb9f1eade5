/*
 * Action that, when the panel is shown and an info panel exists, flips that panel between visible
 * (0) and gone (8). The controls are always unlocked afterwards, even when nothing was toggled.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class InfoPanelToggleAction
    implements ActionCallback
{

    final VideoPlayerActivity activity;

    public InfoPanelToggleAction(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    @Override
    public void onAction()
    {
        if(VideoPlayerActivity.isPanelShown(activity) && VideoPlayerActivity.getInfoPanel(activity) != null && VideoPlayerActivity.getInfoPanel(activity) != null)
            if(VideoPlayerActivity.getInfoPanel(activity).getVisibility() == 0)
                VideoPlayerActivity.getInfoPanel(activity).setVisibility(8);
            else
                VideoPlayerActivity.getInfoPanel(activity).setVisibility(0);
        VideoPlayerActivity.setControlsLocked(activity, false);
    }
}
