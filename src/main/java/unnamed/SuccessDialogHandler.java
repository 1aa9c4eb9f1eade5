/*
 * Handles a message carrying a JsonModel. On a success type it refreshes the season pass activity
 * when the host's isSeasonPass flag is set and dismisses the progress dialog; any other type
 * leaves the dialog open.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class SuccessDialogHandler extends Handler {
	
	final ProgramPopup host;
	private ProgressDialog progressDialog;
	
	public SuccessDialogHandler(final ProgramPopup host, final ProgressDialog progressDialog) {
		super();
		this.host = host;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		if ((msg.obj != null) && (msg.what != 1000)) {
			final JsonModel response = (JsonModel) msg.obj;
			// progressDialog must be non-null when a success arrives, as it is used here without a
			// check.
			if (response.getType().equals("success")) {
				if (this.host.isSeasonPass) {
					this.host.seasonPassActivity.refresh();
				}
				this.progressDialog.dismiss();
			}
		}
	}
}
