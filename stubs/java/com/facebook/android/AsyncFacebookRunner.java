// Stand-in for com.facebook.android.AsyncFacebookRunner of the old Facebook Android SDK: runs
// Facebook calls on a background thread and reports to a RequestListener.
package com.facebook.android;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

	/**
	 * Callbacks of a background Facebook request; they run on the background thread.
	 */
	public static interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	/**
	 * Logs out on a new thread and passes the reply to the listener.
	 */
	public void logout(final Context context, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				// Only FacebookError reaches the listener here; the SDK's runner also calls
				// onIOException and onMalformedURLException on failures, which this one never
				// does.
				try {
					String response = facebook.logout(context);
					listener.onComplete(response, null);
				} catch (FacebookError e) {
					listener.onFacebookError(e, null);
				}
			}
		}.start();
	}
}
