/*
 * Handles the end of a Facebook logout by clearing the stored session and logging the owner's
 * client out, dropping any exception that logout throws.
 */
package unnamed;

import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;

public class FacebookLogoutListener implements SessionEvents.LogoutListener {

	final FacebookShare owner;

	public FacebookLogoutListener(FacebookShare parent) {
		owner = parent;
	}
	public void onLogoutBegin() {
	}

	public void onLogoutFinish() {

		SessionStore.clear(this.owner.activity);
		try
		{
			owner.facebook.logout(owner.activity);
		}
		catch(Exception exc)
		{
		}
	}
	

}
