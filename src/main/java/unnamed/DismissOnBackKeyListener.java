/*
 * Dialog key listener that, for the back key, dismisses the helper's dialog first and then
 * notifies the cancel callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
   final ProgressDialogHelper holder;
   final ProgressDialogHelper.CancelListener callback;

   DismissOnBackKeyListener(ProgressDialogHelper holder, ProgressDialogHelper.CancelListener callback) {
      this.holder = holder;
      this.callback = callback;
   }

   @Override
   public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      // 4 is the back key
      if(keyCode == 4) {
         this.holder.dialog.dismiss();
         this.callback.onCancel();
      }

      // Returning true for every key consumes all key events, so none reaches the dialog's default
      // key handling.
      return true;
   }
}
