/*
 * Turns the three dialog outcomes into session login events: completion becomes success, while an
 * error and a cancel both become login errors carrying a message.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.android.BaseDialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;

/**
 * Listens to the Facebook sign-in started by FacebookShare.authorizeAndShare and passes the result
 * to the session listeners, where FacebookAuthListener posts the feed dialog.
 */
public class FacebookAuthDialogListener extends BaseDialogListener {

	private final FacebookShare owner;

	public FacebookAuthDialogListener(final FacebookShare parent) {
		super();
		this.owner = parent;
	}

	@Override
	public void onComplete(Bundle values) {
		SessionEvents.onLoginSuccess();
	}

	@Override
	public void onFacebookError(FacebookError error) {
		SessionEvents.onLoginError(error.getMessage());
	}

	@Override
	public void onCancel() {
		// A cancel is reported as a login error with fixed text, so session listeners see no
		// separate cancel event.
		SessionEvents.onLoginError("Action Canceled");
	}
}
