/*
 * Item click handler for the transcoder device list. It stores the tapped device on the activity,
 * then opens one of three screens depending on the activity's flow flags: stream setup, broadband
 * test or system info.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;

public class DeviceItemClickListener implements AdapterView.OnItemClickListener {

   final PhoneStreamDeviceSelectionActivity activity;
   
   public DeviceItemClickListener(PhoneStreamDeviceSelectionActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
      // Selection is stored before branching because every branch reads the device back through
      // getSelectedDevice; position indexes the adapter directly.
      PhoneStreamDeviceSelectionActivity.setSelectedDevice(activity,
            PhoneStreamDeviceSelectionActivity.getDeviceAdapter(activity).getItemAt(position));

      // The setup flow takes precedence over the broadband flag. Outside setup, the broadband flag
      // picks between the test and the system info screen, and both need getTranscoder to be
      // non-null for the alias.
      if (!PhoneStreamDeviceSelectionActivity.isSetupFlow(activity)) {
         if (PhoneStreamDeviceSelectionActivity.isBroadbandTestFlow(activity)) {
            PhoneStreamDeviceSelectionActivity.callOpenBroadbandTest(
                  activity, PhoneStreamDeviceSelectionActivity.getSelectedDevice(activity).getTranscoderName(),
                  PhoneStreamDeviceSelectionActivity.getSelectedDevice(activity).getTranscoder().getAlias());
         }
         else {
            PhoneStreamDeviceSelectionActivity.callOpenSystemInfo(
                  activity, PhoneStreamDeviceSelectionActivity.getSelectedDevice(activity).getTranscoderName(),
                  PhoneStreamDeviceSelectionActivity.getSelectedDevice(activity).getTranscoder().getAlias());
         }

      }
      else {
         // Stream setup only needs the transcoder name, so the alias is not read here.
         PhoneStreamDeviceSelectionActivity.callOpenStreamSetup(
               activity, PhoneStreamDeviceSelectionActivity.getSelectedDevice(activity).getTranscoderName());
      }
   }
}
