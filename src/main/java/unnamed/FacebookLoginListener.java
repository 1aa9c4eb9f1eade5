/*
 * Converts the result of the settings-screen sign-in dialog into session events. Completion raises
 * login success, while a Facebook error or a cancel raises login error with the error's message or
 * fixed text.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.android.BaseDialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;
import com.jaltetec.android.view.more.SettingActivity;

/**
 * Listens to the Facebook sign-in started from the settings screen and passes the result to the
 * session listeners, where SettingsAuthListener updates the screen.
 */
public class FacebookLoginListener extends BaseDialogListener {

	final SettingActivity activity;

	/**
	 * Only the public two-argument constructor calls this one.
	 */
	private FacebookLoginListener(SettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Second argument is unused.
	 */
	public FacebookLoginListener(SettingActivity activity, SettingAccountClickListener accountClickListener) {
		this(activity);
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
		// A cancel takes the same login-error path as a failure.
		SessionEvents.onLoginError("Action Canceled");
	}
}
