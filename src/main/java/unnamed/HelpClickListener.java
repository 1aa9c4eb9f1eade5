/*
 * Needs-help button on the reconnect not-found dialog. It closes the dialog, then opens the help
 * URL from global settings.
 */
package unnamed;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
   final ReconnectTimer timer;
   final CustomAlertDialog dialog;

   HelpClickListener(ReconnectTimer timer, CustomAlertDialog dialog) {
      this.timer = timer;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
      // The activity is reached through the timer's listener, because this class holds no activity
      // of its own.
      WebLauncher.launch(timer.listener.activity, AppGlobals.getSettings().getHelpUrl());
   }
}
