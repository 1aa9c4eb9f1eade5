/*
 * Compatibility check callback that moves the result onto the UI thread. A supported phone leads
 * to device processing, and an unsupported one leads to the hardware codec dialog.
 */
package unnamed;

class StreamCallback implements SupportListener {

   final StreamStartHandler handler;

   StreamCallback(StreamStartHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onSupported() {
      handler.activity.runOnUiThread(new StreamFailureTask(this));
   }

   @Override
   public void onUnsupported() {
      handler.activity.runOnUiThread(new StreamSuccessTask(this));
   }
}
