/*
 * Handles a dialog cancel by updating the objects that the static calls AbstractActivity.e and
 * AbstractActivity.f return for the stored activity; the DialogInterface argument is never read.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

/**
 * On cancel, sets the select box icon to off and the title to white. DismissResetListener does the
 * same on dismiss.
 */
public class DeviceSelectCancelListener implements DialogInterface.OnCancelListener {
   /**
    * Set once by the constructor and passed to both static calls on every cancel.
    */
   final AbstractActivity activity;

   public DeviceSelectCancelListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      AbstractActivity.e(activity).setImageResource(R.drawable.icon_box_off);
      AbstractActivity.f(activity).setTextColor(Color.WHITE);
   }
}
