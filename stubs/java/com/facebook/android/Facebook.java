// Stand-in for com.facebook.android.Facebook of the old Facebook Android SDK, which cannot be had
// here. It keeps the session token and reports sign-in and dialogs as unavailable.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Facebook {

	/**
	 * Listener of the sign-in and feed dialogs.
	 */
	public static interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onCancel();
	}

	private final String appId;
	private String accessToken = null;
	private long accessExpires = 0;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/**
	 * The Facebook sign-in page is not part of this stand-in, so the listener gets an error.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		listener.onFacebookError(new FacebookError("Facebook sign-in is not available (app id " + appId + ")"));
	}

	/**
	 * The Facebook dialogs are not part of this stand-in, so the listener gets an error.
	 */
	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		listener.onFacebookError(new FacebookError("Facebook dialog '" + action + "' is not available"));
	}

	/**
	 * A session is valid while it has a token that has not expired; an expiry of 0 never
	 * expires.
	 */
	public boolean isSessionValid() {
		return accessToken != null
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * Ends the session locally and returns the reply text.
	 */
	public String logout(Context context) {
		// The SDK's logout also clears cookies and makes a network request to end the session;
		// this one only forgets the token locally and always returns the fixed text true.
		accessToken = null;
		accessExpires = 0;
		return "true";
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}
}
