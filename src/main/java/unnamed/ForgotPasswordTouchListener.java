/*
 * Makes a touched view request focus when a finger goes down or up, without consuming the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvatro.android.view.setup.ForgotPasswordActivity;

public class ForgotPasswordTouchListener implements View.OnTouchListener
{

   final ForgotPasswordActivity activity;

   public ForgotPasswordTouchListener(ForgotPasswordActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event)
   {
      switch(event.getAction())
      {
         case MotionEvent.ACTION_DOWN:
         // Down and up share one branch, and other actions skip it.
         case MotionEvent.ACTION_UP:
        if (!v.hasFocus())
        {
           v.requestFocus();
        }
        break;
      }
      // False leaves the event unconsumed, so normal touch handling still runs.
      return false;
   }

}
