/*
 * Handles the splash prompt's button, which either uninstalls com.torvatro.android or opens the
 * activity's old package in the market. Afterwards it closes the activity's shared dialog if that
 * is still showing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.torvatro.android.view.setup.AbstractSplashActivity;

public class SplashPromptClickListener implements DialogInterface.OnClickListener
{
   /**
    * Used for the uninstall and market calls, while activity supplies the old package name and the
    * shared dialog.
    */
   final Context context;

   final AbstractSplashActivity activity;

   final boolean useTivoApp;

   public SplashPromptClickListener(AbstractSplashActivity activity, boolean useTivoApp, Context context)
   {
      this.activity = activity;
      this.useTivoApp = useTivoApp;
      this.context = context;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      // useTivoApp chooses the action. True uninstalls com.torvatro.android, and false opens the
      // activity's oldAppPackage in the market.
      if (useTivoApp)
      {
         UiUtils.uninstallPackage(context, "com.torvatro.android");
      }
      else
      {
         UiUtils.openInMarket(context, activity.oldAppPackage);
      }
      // Runs after either action, and the field is cleared only when the dialog was showing.
      if ((activity.dialog != null) && activity.dialog.isShowing())
      {
         activity.dialog.dismiss();
         activity.dialog = null;
      }
   }
}
