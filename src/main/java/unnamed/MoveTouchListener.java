/*
 * Returns true only for ACTION_MOVE, which consumes drags so the view never handles them. Down and
 * up events return false, so taps still reach the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class MoveTouchListener implements View.OnTouchListener {
   final AbstractActivity activity;

   public MoveTouchListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      return (event.getAction() == MotionEvent.ACTION_MOVE);
   }
}
