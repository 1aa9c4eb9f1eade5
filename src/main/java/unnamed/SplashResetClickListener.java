package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.view.setup.AbstractSplashActivity;

public class SplashResetClickListener implements DialogInterface.OnClickListener
{
   final AbstractSplashActivity activity;

   public SplashResetClickListener(AbstractSplashActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      // Both DeviceName and deviceBodyId are removed before runAppStateCheck is called. The dialog is
      // dismissed last.
      PreferenceStore.remove(activity.getApplicationContext(), "DeviceName");
      PreferenceStore.remove(activity.getApplicationContext(), "deviceBodyId");
      AbstractSplashActivity.runAppStateCheck(activity);
      dialog.dismiss();
   }
}
