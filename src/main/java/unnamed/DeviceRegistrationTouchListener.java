/*
 * Makes a touched view take focus when a finger goes down or up, and leaves the touch itself to
 * the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvatro.android.view.setup.DeviceRegistrationActivity;

public class DeviceRegistrationTouchListener implements View.OnTouchListener
{

   final DeviceRegistrationActivity activity;

   public DeviceRegistrationTouchListener(DeviceRegistrationActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event)
   {
      switch(event.getAction())
      {
         // Both actions fall through to the same focus request, and other actions do nothing.
         case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
        if (!v.hasFocus())
        {
           v.requestFocus();
        }
        break;
      }
      // Returning false leaves the event unconsumed, so the view still handles the touch normally.
      return false;
   }

}
