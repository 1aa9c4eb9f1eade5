package unnamed;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;

/**
 * When streaming is unsupported, shows the hardware codec dialog, whose OK closes the selection.
 */
class StreamSuccessTask implements Runnable {

   final StreamCallback callback;

   StreamSuccessTask(StreamCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      PhoneStreamDeviceSelectionActivity.callShowHardwareCodecDialog(callback.handler.activity);
   }
}
