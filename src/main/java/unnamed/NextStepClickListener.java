/*
 * On click, asks the application, treated as a ServiceHost, to detach the login activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * "Shows on device" button: opens the shows stored on this device without signing in.
 */
public class NextStepClickListener implements View.OnClickListener
{
   final AbstractLoginActivity activity;

   public NextStepClickListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   /**
    * The cast assumes the application object implements ServiceHost; if it does not, the click
    * throws ClassCastException.
    */
   @Override
   public void onClick(View v)
   {
      ((ServiceHost) activity.getApplication()).detachActivity(activity);
   }
}
