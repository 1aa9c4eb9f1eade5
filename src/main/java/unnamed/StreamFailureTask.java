package unnamed;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;

/**
 * When streaming is supported, processes devices with the handler's original forceScan and
 * timer.
 */
class StreamFailureTask implements Runnable {

   final StreamCallback callback;

   StreamFailureTask(StreamCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      PhoneStreamDeviceSelectionActivity.callProcessDevices(callback.handler.activity,
            callback.handler.forceScan, callback.handler.timer);
   }
}
