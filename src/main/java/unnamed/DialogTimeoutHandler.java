/*
 * Handles a message carrying a JsonModel for a ProgramPopup. It schedules the progress dialog to
 * close three seconds later, shows an error dialog when the payload is an Error, and calls
 * onResume on the upcoming activity when the host's isUpComing flag is set.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

class DialogTimeoutHandler extends Handler {

	final ProgramPopup host;
	ProgressDialog progressDialog;
	
	public DialogTimeoutHandler(final ProgramPopup host, final ProgressDialog progressDialog) {
		super();
		this.host = host;
		this.progressDialog = progressDialog;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Messages with no payload, or with what equal to 1000, are ignored.
		if ((msg.obj != null) && (msg.what != 1000)) {
			final JsonModel response = (JsonModel) msg.obj;
			if (this.progressDialog != null) {
				try {
					final CountDownTimer timer = new DismissDialogTimer(this, 3000, 1000);
					timer.cancel();
					timer.start();
				} catch (Exception ex) {
				}
			}
			if (response instanceof Error) {
				UiUtils2.showErrorDialog((Error) response, this.host.activity);
			}
			if (this.host.isUpComing) {
				this.host.upComingActivity.onResume();
			}
		}
	}
}
