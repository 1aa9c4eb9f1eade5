/*
 * Touch handler that refreshes the UI only for touches on the player view, but stamps the
 * interaction and activity times for any view it is attached to. Returning true consumes every
 * event.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class PlayerTouchListener
    implements android.view.View.OnTouchListener
{

    final VideoPlayerActivity activity;

    public PlayerTouchListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(view.getId() == VideoPlayerActivity.getPlayerView(activity).getId())
            VideoPlayerActivity.refreshUi(activity);
        VideoPlayerActivity.setLastInteractionTime(activity, SystemClock.elapsedRealtime());
        VideoPlayerActivity.updateActivityTime();
        return true;
    }
}
