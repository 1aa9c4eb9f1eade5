// Stand-in for com.facebook.android.Util of the old Facebook Android SDK (only the alert helper).
package com.facebook.android;

import android.app.AlertDialog;
import android.content.Context;

public final class Util {

	private Util() {
	}

	/**
	 * Shows a simple alert with a title and a message.
	 */
	public static void showAlert(Context context, String title, String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(text);
		builder.create().show();
	}
}
