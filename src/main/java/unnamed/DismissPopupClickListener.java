/*
 * Closes the popup and switches off automatic stream setup, so a later launch does not show the
 * same setup again.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class DismissPopupClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public DismissPopupClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Both the null check and isShowing() guard the dismiss, so a click after the popup is gone
      // or hidden does nothing harmful.
      if (AbstractActivity.y(activity) != null && AbstractActivity.y(activity).isShowing()) {
         AbstractActivity.y(activity).dismiss();
      }
      // The preference is cleared even when no popup was showing.
      ApplicationPreferences.setAutoLaunchStreamSetup(false);
   }
}
