/*
 * Leaves the current screen for device selection.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class ExitClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public ExitClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Device selection is opened before finish(), so the new screen starts before this activity
      // goes away.
      activity.openDeviceSelection(true);
      activity.finish();
   }
}
