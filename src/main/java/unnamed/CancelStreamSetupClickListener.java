/*
 * Works on the object that AbstractActivity.y returns for the held activity, then writes the
 * stream setup auto-launch preference.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

/**
 * Cancel button of the stream setup dialog: closes the dialog without starting setup, and stops
 * the setup from being offered again on its own.
 */
public class CancelStreamSetupClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public CancelStreamSetupClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // dismiss is called only when y returns an object that is showing.
      if (AbstractActivity.y(activity) != null && AbstractActivity.y(activity).isShowing()) {
         AbstractActivity.y(activity).dismiss();
      }
      // The preference is set to false even when nothing was showing.
      ApplicationPreferences.setAutoLaunchStreamSetup(false);
   }
}
