/*
 * Shares the current item to a Facebook feed through the Facebook SDK client. setShareData stores
 * the values; a click then opens the feed dialog at once when the session is valid, or first
 * authorizes, leaving a FacebookAuthListener to save the session and open the dialog after a
 * successful login. restoreSession and logoutSession are the only methods here that build the
 * facebook client, from the configured app id and the saved session, so one of them must run
 * before a click.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.facebook.android.Facebook;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class FacebookShare implements View.OnClickListener {

	private String caption;
	private String link;
	private String title;
	private String subtitle;
	private String description;
	private String picture;

	AbstractActivity activity;
	Facebook facebook;

	public FacebookShare(AbstractActivity activity) {
		this.activity = activity;
	}

	public void setShareData(final String caption, final String link, final String title, final String subtitle,
			final String description, final String picture) {
		this.caption = caption;
		this.link = link;
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.picture = picture;
	}

	public void authorizeAndShare(final String caption, final String link, final String title, final String subtitle,
			final String description, final String picture) {

		final String[] permissions = new String[] {};
		// On success the registered listener saves the session and calls postFeedDialog, which
		// reads this object's fields, not the values passed here.
		SessionEvents.addAuthListener(new FacebookAuthListener(this, activity, caption, link, title,
				subtitle, description, picture));
		facebook.authorize(activity, permissions, new FacebookAuthDialogListener(this));
	}

	public void postFeedDialog() {
		final Bundle params = new Bundle();
		final AppConfig settings = AppGlobals.getSettings();
		final String urlShared = settings.getShareUrl(link);
		params.putString("link", urlShared);
		params.putString("caption", urlShared);
		params.putString("href", urlShared);
		// Picture falls back to the shared URL when picture is null or empty; when both are empty,
		// no picture key is set.
		if (picture != null && picture.length() > 0)
			params.putString("picture", picture);
		else if (urlShared != null && urlShared.length() > 0)
			params.putString("picture", urlShared);
		// Without a title, neither name nor description is set; with one, a null or empty
		// description picks the format that takes only the title.
		if (title != null) {
			params.putString("name", String.format(activity.getString(ResourceIds.FACEBOOK_TITLE), title));
			if (description == null || description.length() <= 0)
				params.putString("description",
						String.format(activity.getString(ResourceIds.FACEBOOK_DESCRIPTION_TITLE_NO_CAST), title));
			else
				params.putString(
						"description",
						String.format(activity.getString(ResourceIds.FACEBOOK_DESCRIPTION_TITLE_CAST), title,
								description));
		}
		params.putString("user_message_prompt", activity.getString(ResourceIds.SHARED_FROM_TIVO));
		params.putString("preview", "1");
		// The actions entry, a JSON object with a label and the shared URL, is added only when the
		// settings report the feature as enabled.
		if (settings.isFeatureEnabled()) {
			params.putString(
					"actions",
					UiUtils.buildJsonObject("name", activity.getString(ResourceIds.RECORD_ON_TIVO), "link", urlShared));
		}

		try {
			facebook.dialog(activity, "feed", params, new FacebookPostListener(this));
		} catch (WindowManager.BadTokenException e) {
		}
	}

	@Override
	public void onClick(View view) {
		activity.dispatchEvent(R.raw.select_2);
		if (facebook.isSessionValid())
			postFeedDialog();
		else
			authorizeAndShare(caption, link, title, subtitle, description, picture);
	}

	public void restoreSession() {

		final String appId = AppGlobals.getSettings().getFacebookAppId();
		facebook = new Facebook(appId);

		SessionStore.restore(facebook, activity.getApplicationContext());
	}

	public void logoutSession() {
		final String appId = AppGlobals.getSettings().getFacebookAppId();
		facebook = new Facebook(appId);

		SessionStore.restore(facebook, activity);
		SessionEvents.addLogoutListener(new FacebookLogoutListener(this));
		// if logged in then log out and clear the session
		if (facebook.isSessionValid()) {
			SessionEvents.onLogoutBegin();
			SessionEvents.onLogoutFinish();
		}

	}

}
