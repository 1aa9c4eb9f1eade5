/*
 * Handles the authenticate reply during a reconnect: a success status finishes the reconnect
 * activity, a failed status restarts the app, and any other reply, including a null one, goes to
 * ReconnectDialogActivity.reconnectAppFrom.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.view.CoreActivity;
import com.torvatro.android.view.ReconnectDialogActivity;

/**
 * Handler for the authenticate response received while reconnecting.
 * 
 */
public class ReconnectHandler extends Handler {

	/**
	 * Data members. 
	 */
	final ReconnectDialogActivity activity;

	public ReconnectHandler(final ReconnectDialogActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The flag is cleared first so that every outcome below leaves reconnecting false.
		CoreActivity.reconnecting = false;

		final JsonModel response = (JsonModel) msg.obj;
		if (response instanceof BodyAuthenticateResponse) {
			final BodyAuthenticateResponse bdResponse = (BodyAuthenticateResponse)response;
			if(bdResponse.getStatus() == ResultStatus.SUCCESS) {
				AppLogger.logWarning("ReconnectDialogActivity", "Reconnect successful");
				// authenticated successfully, close this activity
				if(this.activity.getTivoApplication().isInitialized()) {
					this.activity.getTivoApplication().setInitialized(false);
					CoreActivity.appRatingShown = true;
				}
				this.activity.finish();
			} else {
				AppLogger.logWarning("ReconnectDialogActivity", "Body authenticate error....going back to login");
				this.activity.restartApp();
			}
		} else  {
			ReconnectDialogActivity.reconnectAppFrom(this.activity);
		}
	}
}
