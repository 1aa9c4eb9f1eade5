/*
 * Feeds every touch on a view to a GestureDetector and always consumes the event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;

public class GestureTouchListener
    implements android.view.View.OnTouchListener
{

    final AbstractPhoneDetailActivity _activity;
    final GestureDetector _detector;

    public GestureTouchListener(AbstractPhoneDetailActivity phoneDetailActivity, GestureDetector gestureDetector)
    {
        _detector = gestureDetector;
        _activity = phoneDetailActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // The detector's own result is ignored; returning true claims each event, so the view
        // keeps receiving the rest of the gesture.
        _detector.onTouchEvent(motionEvent);
        return true;
    }
}
