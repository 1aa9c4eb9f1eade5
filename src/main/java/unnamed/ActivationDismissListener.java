/*
 * Dialog button handler that logs at error level and then closes the activation activity. It does
 * this whichever button was pressed, since the button index is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.jaltetec.android.view.more.ActivationStepActivity;

public class ActivationDismissListener implements DialogInterface.OnClickListener {

   final ActivationStepActivity activity;
   
   public ActivationDismissListener(ActivationStepActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onClick(DialogInterface dialog, int which) {
      AppLogger.logError("ActivationStepActivity", "Dismmiss the dialogs");
      activity.finish();
   }

}
