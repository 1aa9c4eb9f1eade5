/*
 * Handles option 1 of the cancel-recording dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class ModeOneClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public ModeOneClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.dispatchEvent(R.raw.select_2);
      // The cancel request is made before the dialog is dismissed.
      activity.cancelRecordingRequest(1);
      AbstractActivity.o(activity).dismiss();
      // The flag from p is checked only after dismissal; when it is set, it is cleared through
      // a(activity, false).
      if (AbstractActivity.p(activity)) {
         AbstractActivity.a(activity, false);
      }
   }
}
