/*
 * Hides the soft keyboard for the touched view on every touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jaltetec.android.widget.RemoteActivity;

public class HideKeyboardTouchListener implements View.OnTouchListener {
    final RemoteActivity outer;

    public HideKeyboardTouchListener(RemoteActivity outer) { this.outer = outer; }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        outer.hideSoftKeyboard(v);
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
