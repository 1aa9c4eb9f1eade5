/*
 * Dispatches the select_2 raw resource, then dismisses the object returned by AbstractActivity.m
 * for the activity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class DismissSelectClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public DismissSelectClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.dispatchEvent(R.raw.select_2);
      AbstractActivity.m(activity).dismiss();
   }
}
