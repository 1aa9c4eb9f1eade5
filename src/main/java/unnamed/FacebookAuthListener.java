package unnamed;

import android.content.Context;

import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;

class FacebookAuthListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {
	final FacebookShare owner;
	private Context context;
	private String caption;
	private String link;
	private String title;
	private String subtitle;
	private String description;
	private String picture;

	public FacebookAuthListener(FacebookShare parent, Context context, String caption, String link,
			String title, String subtitle, String description, String picture) {
		this.owner = parent;
		this.context = context;
		this.caption = caption;
		this.link = link;
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.picture = picture;
	}

	/**
	 * The session is saved so that restoreSession can reuse it later. The dialog then reads the
	 * owner's share fields, not the copies held here.
	 */
	public void onAuthSucceed() {
		SessionStore.save(owner.facebook, owner.activity.getApplicationContext());
		owner.postFeedDialog();
	}

	/**
	 * On a failed sign-in nothing is posted.
	 */
	public void onAuthFail(String error) {
	}

	public void onLogoutBegin() {
		// we leave it empty because we don't have
		// something to do while
		// logout is doing other than what's already
		// doing on SessionEvents

	}

	public void onLogoutFinish() {
		// we leave it empty because we don't have
		// something to do while
		// logout is doing other than what's already
		// doing on SessionEvents
	}
}
