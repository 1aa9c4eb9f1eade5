/*
 * Runs when the splash finishes. It fills the progress bar to its maximum, then continues setup
 * when the network is up or attaches the activity to the application when it is not.
 */
package unnamed;

import com.torvatro.android.view.setup.AbstractSplashActivity;

public class SplashProgressTask implements Runnable
{

   final AbstractSplashActivity activity;

   public SplashProgressTask(AbstractSplashActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void run()
   {
      // Stores the bar's maximum as the pending version and reads it back into setProgress, so the
      // bar shows full.
      AbstractSplashActivity.setPendingVersion(activity, activity.pb.getMax());
      activity.pb.setProgress(AbstractSplashActivity.getPendingVersion(activity));
      // With skipSetup set, nothing past filling the bar happens.
      if (!activity.skipSetup)
      {
         if (NetworkUtils.isNetworkConnected(activity, true))
         {
            activity.onSplashComplete();
         }
         else
         {
            ((ServiceHost) activity.getApplication()).attachActivity(activity);
         }
      }
   }

}
