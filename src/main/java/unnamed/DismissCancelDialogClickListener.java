/*
 * Cancel button handler that dismisses the object AbstractActivity.c returns for this activity,
 * with nothing else.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class DismissCancelDialogClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public DismissCancelDialogClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      AbstractActivity.c(activity).dismiss();
   }
}
