/*
 * Updates the settings screen in response to Facebook login and logout events, using its Facebook
 * section, a status label and toast messages. A successful login saves the stored session after
 * the screen is updated. When logout finishes, the stored session is cleared. A failed login and
 * the start of a logout only show a toast.
 */
package unnamed;

import com.facebook.android.SessionEvents.AuthListener;
import com.facebook.android.SessionEvents.LogoutListener;
import com.facebook.android.SessionStore;
import com.jaltetec.android.view.more.SettingActivity;

/**
 * This class listens for Facebook login and logout events of the settings screen.
 */
public class SettingsAuthListener implements AuthListener, LogoutListener {
	
	final SettingActivity settingsActivity;
	
	public SettingsAuthListener(SettingActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onAuthSucceed() {
		// The Facebook section is refreshed before the toast and the status label change.
		SettingActivity.refreshFacebookSettings(this.settingsActivity);
		SettingActivity.showToastMessage(this.settingsActivity,
			this.settingsActivity.getString(ResourceIds.YOU_HAVE_LOGGED_IN));
		SettingActivity.getFacebookStatusText(this.settingsActivity).setText(ResourceIds.SIGNED_IN);
		// The session is saved with the application context, not with the activity itself.
		SessionStore.save(SettingActivity.getFacebook(this.settingsActivity), this.settingsActivity.getApplicationContext());
	}
	
	@Override
	public void onAuthFail(String error) {
		// The error text passed in is not shown. The user sees only a fixed localized message.
		SettingActivity.showToastMessage(this.settingsActivity, 
			this.settingsActivity.getString(ResourceIds.SORRY_LOGIN_FAILED));
	}

	@Override
	public void onLogoutBegin() {
		// The ellipsis is added to the localized string here in code.
		SettingActivity.showToastMessage(this.settingsActivity, 
			this.settingsActivity.getString(ResourceIds.LOGGING_OUT)+"...");		
	}

	@Override
	public void onLogoutFinish() {
		SettingActivity.refreshFacebookSettings(this.settingsActivity);
		SettingActivity.getFacebookStatusText(this.settingsActivity).setText(ResourceIds.NOT_SIGNED_IN);
		SettingActivity.showToastMessage(this.settingsActivity, 
			this.settingsActivity.getString(ResourceIds.YOU_HAVE_LOGGED_OUT));
		// Clear the stored session.
		SessionStore.clear(this.settingsActivity);
	}
}
