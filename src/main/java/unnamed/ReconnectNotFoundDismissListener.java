/*
 * Click handler bound to one CustomAlertDialog at construction; any click dismisses exactly that
 * dialog, whichever view the click came from.
 */
package unnamed;

import android.view.View;

/**
 * Left button of the reconnect not-found dialog. It only closes the dialog, and no retry starts.
 */
class ReconnectNotFoundDismissListener implements View.OnClickListener {
   final ReconnectTimer timer;
   final CustomAlertDialog dialog;

   ReconnectNotFoundDismissListener(ReconnectTimer timer, CustomAlertDialog dialog) {
      this.timer = timer;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
   }
}
