/*
 * Refresh button handler that asks the device selection activity to relaunch itself, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;

public class StreamRefreshClickListener implements View.OnClickListener {

   final PhoneStreamDeviceSelectionActivity activity;

   public StreamRefreshClickListener(PhoneStreamDeviceSelectionActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onClick(View v) {
      PhoneStreamDeviceSelectionActivity.callRelaunch(activity);
   }
}
