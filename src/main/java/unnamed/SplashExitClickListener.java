/*
 * Handles the splash dialog's exit button by closing the activity's shared dialog, if any, and
 * finishing the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.view.setup.AbstractSplashActivity;

public class SplashExitClickListener implements DialogInterface.OnClickListener
{

   final AbstractSplashActivity activity;

   public SplashExitClickListener(AbstractSplashActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      // The shared field is nulled only when it was showing, and finish runs in every case.
      if ((activity.dialog != null) && activity.dialog.isShowing())
      {
         activity.dialog.dismiss();
         activity.dialog = null;
      }
      activity.finish();
   }

}
