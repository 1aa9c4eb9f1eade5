/*
 * Handles option 0 of the cancel-recording dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class ModeZeroClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public ModeZeroClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.dispatchEvent(R.raw.select_2);
      // Unlike the option 1 handler, both flags, p and q, are checked and cleared before the
      // cancel request is made and the dialog is dismissed.
      if (AbstractActivity.p(activity)) {
         AbstractActivity.a(activity, false);
      }
      if (AbstractActivity.q(activity)) {
         AbstractActivity.b(activity, false);
      }
      activity.cancelRecordingRequest(0);
      AbstractActivity.o(activity).dismiss();
   }
}
