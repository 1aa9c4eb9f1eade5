/*
 * Thread that stops the device manager's scan for DeviceScanTimer away from the UI thread.
 */
package unnamed;

class ScanWaitThread extends Thread {

   final DeviceScanTimer timer;

   ScanWaitThread(DeviceScanTimer timer) {
      super();
      this.timer = timer;
   }

   @Override
   public void run() {
      timer.deviceManager.stopScan();
   }
}
