/*
 * Countdown timer that polls the device manager's transcoder list on each tick. While the current
 * selection is locked and no discovery is running, it waits until the list stops growing, then
 * stops the scan and starts discovery. The previous list lives in lastDevices, and ScanWaitThread
 * reads deviceManager to stop the scan. The discovery-active flag on the activity keeps later
 * ticks and onFinish from starting discovery again.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanTimer extends CountDownTimer {

   final PhoneStreamDeviceSelectionActivity activity;
   final DeviceManager deviceManager;
   /**
    * Largest non-empty list seen so far; it is replaced only when a tick sees more devices.
    */
   List<ServiceEntry> lastDevices = new ArrayList<ServiceEntry>();

   public DeviceScanTimer(PhoneStreamDeviceSelectionActivity activity, long millisInFuture,
         long countDownInterval, DeviceManager deviceManager) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
      this.deviceManager = deviceManager;
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Copying first means removeUnknownDevices receives this tick's own list rather than the one
      // getTranscoderDevices returned.
      List<ServiceEntry> devices = new ArrayList<ServiceEntry>(PhoneStreamDeviceSelectionActivity
            .getDeviceManager(activity).getTranscoderDevices());
      PhoneStreamDeviceSelectionActivity.getDeviceManager(activity).removeUnknownDevices(devices);
      if (PhoneStreamDeviceSelectionActivity.getDeviceManager(activity).getCurrentSelectedDevice()
            .isSelectionLocked()
            && !PhoneStreamDeviceSelectionActivity.isDiscoveryActive(activity)) {
         // Equal, non-empty counts on two ticks mean the list is stable, for example 3 devices
         // then 3 again; a smaller count or an empty list does nothing.
         if (!devices.isEmpty() && devices.size() == lastDevices.size()) {
            // stopScan runs on its own thread so the UI thread does not wait; the flag is set
            // before discovery starts so later ticks skip this block.
            Thread thread = new ScanWaitThread(this);
            thread.start();
            PhoneStreamDeviceSelectionActivity.setDiscoveryActive(activity, true);
            PhoneStreamDeviceSelectionActivity.callStartDiscovery(activity, true, this);
         }
         else if (!devices.isEmpty() && devices.size() > lastDevices.size()) {
            // A first tick with 3 devices and an empty lastDevices lands here, so a stable list
            // needs at least two ticks.
            lastDevices.clear();
            lastDevices.addAll(devices);
         }
      }
   }

   @Override
   public void onFinish() {

      // If time runs out before discovery started, discovery still starts: forced when the
      // selection is locked, unforced when it is not; if discovery is already active nothing
      // happens.
      if (PhoneStreamDeviceSelectionActivity.getDeviceManager(activity).getCurrentSelectedDevice()
            .isSelectionLocked()
            && !PhoneStreamDeviceSelectionActivity.isDiscoveryActive(activity)) {
         PhoneStreamDeviceSelectionActivity.callStartDiscovery(activity, true, null);
      }
      else if (!PhoneStreamDeviceSelectionActivity.getDeviceManager(activity)
            .getCurrentSelectedDevice().isSelectionLocked()
            && !PhoneStreamDeviceSelectionActivity.isDiscoveryActive(activity)) {
         PhoneStreamDeviceSelectionActivity.callStartDiscovery(activity, false, null);
      }
      else if (PhoneStreamDeviceSelectionActivity.getDeviceManager(activity)
            .getCurrentSelectedDevice().isSelectionLocked()
            && !PhoneStreamDeviceSelectionActivity.isDiscoveryActive(activity)
            && lastDevices.isEmpty()) {
         PhoneStreamDeviceSelectionActivity.callShowDeviceNotFound(activity);
      }

   }
}
