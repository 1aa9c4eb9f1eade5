/*
 * Handles the continue button of a splash dialog. It records a "continue" preference when the
 * checkbox is ticked, then closes the dialog and reruns the activity's app state check.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.torvatro.android.view.setup.AbstractSplashActivity;

public class SplashContinueClickListener implements DialogInterface.OnClickListener
{

   final AbstractSplashActivity activity;

   final CheckBox checkBox;

   final String prefKey;

   public SplashContinueClickListener(AbstractSplashActivity activity, CheckBox checkBox, String prefKey)
   {
      this.activity = activity;
      this.checkBox = checkBox;
      this.prefKey = prefKey;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      if (checkBox.isChecked())
      {
         // The key is prefKey followed by "continueUse20", e.g. prefKey "legacy" gives
         // "legacycontinueUse20". An unticked box writes nothing and leaves any earlier value as
         // it was.
         PreferenceStore.putBoolean(activity, (prefKey + "continueUse20"), true);
      }
      // The preference is written before runAppStateCheck is called.
      dialog.dismiss();
      AbstractSplashActivity.runAppStateCheck(activity);
   }

}
