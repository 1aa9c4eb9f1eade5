/*
 * Checks its inputs, then starts an ACTION_VIEW intent for the parsed URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address in the device's browser.
 */
public class WebLauncher {

	/**
	 * @throws IllegalArgumentException when context is null or url is blank
	 */
	public static void launch(Context context, String url) {
		if (context == null || !StringHelper.isNotBlank(url)) {
			throw new IllegalArgumentException("Cannot open url " + url);
		}
		// Uri.parse does not validate, so a malformed but non-blank URL still reaches
		// startActivity.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity)) {
			// Android requires a new task when an activity is started from a context that is not
			// an Activity, such as the application, and throws otherwise.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
