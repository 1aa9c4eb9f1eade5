package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.view.setup.AbstractSplashActivity;

public class DeviceNameDialogListener implements DialogInterface.OnClickListener
{
   final AbstractSplashActivity activity;

   public DeviceNameDialogListener(AbstractSplashActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      dialog.dismiss();
      // Clears the stored DeviceName first. The flow then launches com.jaltetec.android if it is
      // installed, or opens its market page otherwise.
      PreferenceStore.remove(activity.getApplicationContext(), "DeviceName");
      if (UiUtils.isPackageInstalled(activity, "com.jaltetec.android"))
      {
         UiUtils.launchPackage(activity, "com.jaltetec.android");
      }
      else
      {
         UiUtils.openInMarket(activity, "com.jaltetec.android");
      }
   }
}
