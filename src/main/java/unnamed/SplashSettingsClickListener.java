package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.torvatro.android.view.setup.AbstractSplashActivity;

public class SplashSettingsClickListener implements DialogInterface.OnClickListener
{
   final Context context;

   final AbstractSplashActivity activity;

   public SplashSettingsClickListener(AbstractSplashActivity activity, Context context)
   {
      this.activity = activity;
      this.context = context;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      // Always uninstalls com.torvatro.android. The activity's shared dialog is then dismissed and
      // cleared, but only if it is still showing.
      UiUtils.uninstallPackage(context, "com.torvatro.android");
      if ((activity.dialog != null) && activity.dialog.isShowing())
      {
         activity.dialog.dismiss();
         activity.dialog = null;
      }
   }
}
