/*
 * Countdown that runs while the app waits to reconnect to a device. On each tick it passes the
 * currently selected device to the activity. Once reconnecting is allowed, it stops the scan and
 * returns to the splash screen. When time runs out it either goes to splash or shows a not-found
 * dialog whose buttons are wired to two separate listeners.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

class ReconnectTimer extends CountDownTimer {
   final ConnectClickListener listener;
   final DeviceManager deviceManager;
   final ProgressDialogHelper progressHelper;
   /**
    * Set after the first successful tick handling, so the stop-scan and splash steps in onTick run
    * at most once per timer.
    */
   private boolean handled = false;

   ReconnectTimer(
         ConnectClickListener listener, long millisInFuture, long countDownInterval, DeviceManager deviceManager, ProgressDialogHelper progressHelper) {
      super(millisInFuture, countDownInterval);
      this.listener = listener;
      this.deviceManager = deviceManager;
      this.progressHelper = progressHelper;
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // The cast drops the remainder: 4999 ms is logged as 4.
      AppLogger.logInfo("TivoDefaultTag", "OnTick " + (int) (millisUntilFinished / 1000));
      // This runs on every tick, even after handled is set.
      AbstractActivity.b(listener.activity, deviceManager.getCurrentSelectedDevice());
      if (listener.activity.isReconnectAllowed() && !handled) {
         progressHelper.dismissIfShowing();
         deviceManager.stopScan();
         listener.activity.goToSplash();
         handled = true;
      }
   }

   @Override
   public void onFinish() {
      // The progress dialog is dismissed on finish whether or not a tick already did so.
      progressHelper.dismissIfShowing();
      if (listener.activity.isReconnectAllowed()) {
         listener.activity.goToSplash();
      } else {
         showNotFoundDialog();
      }
   }

   private void showNotFoundDialog() {
      final CustomAlertDialog dialog = new CustomAlertDialog(
            listener.activity,
            listener.activity.getString(ResourceIds.TIVO_DVR_NOT_FOUND_IN_RECONNECT_TITLE),
            listener.activity.getString(ResourceIds.BOX_NOT_FOUND_IN_RECONNECT),
            listener.activity.getString(ResourceIds.OK),
            listener.activity.getString(ResourceIds.NEED_HELP));
      // The dialog cannot be cancelled, so the user must pick one of its two buttons.
      dialog.setCancelable(false);
      dialog.show();

      listener.activity.dispatchEvent(R.raw.bonk_2);
      dialog.getLeftButton().setOnClickListener(new ReconnectNotFoundDismissListener(this, dialog));
      dialog.getRightButton().setOnClickListener(new HelpClickListener(this, dialog));
   }
}
