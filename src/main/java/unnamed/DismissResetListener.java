/*
 * When the dialog is dismissed, this puts the two views back to their idle look: the icon_box_off
 * drawable and white text.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class DismissResetListener implements DialogInterface.OnDismissListener {
   final AbstractActivity activity;

   public DismissResetListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      AbstractActivity.e(activity).setImageResource(R.drawable.icon_box_off);
      AbstractActivity.f(activity).setTextColor(Color.WHITE);
   }
}
