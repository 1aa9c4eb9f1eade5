/*
 * Listener that runs the activity's periodic update when the system UI visibility flags become 0,
 * meaning no hide flags are set; other values are ignored.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class SystemUiVisibilityListener
    implements android.view.View.OnSystemUiVisibilityChangeListener
{

    final VideoPlayerActivity activity;

    public SystemUiVisibilityListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void onSystemUiVisibilityChange(int i)
    {
        if(i == 0)
            VideoPlayerActivity.periodicUpdate(activity);
    }
}
