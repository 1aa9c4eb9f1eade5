/*
 * Confirm button for a CustomAlertDialog. It always closes the dialog, and it sends the activity
 * back to the splash screen only when it was built with refresh set.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class DialogConfirmClickListener implements View.OnClickListener {
   final AbstractActivity activity;
   final CustomAlertDialog dialog;
   final boolean refresh;

   public DialogConfirmClickListener(AbstractActivity activity, CustomAlertDialog dialog, boolean refresh) {
      this.activity = activity;
      this.dialog = dialog;
      this.refresh = refresh;
   }

   @Override
   public void onClick(View v) {
      activity.dispatchEvent(R.raw.select_2);
      dialog.dismiss();
      // With refresh false the click only dismisses, and the user stays on the current screen.
      if (refresh) {
         activity.goToSplash();
      }
   }
}
