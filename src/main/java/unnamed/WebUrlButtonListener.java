package unnamed;

import android.content.Context;

/**
 * Listener for launching a URL.
 */
class WebUrlButtonListener extends DialogButtonListener {

	public WebUrlButtonListener(Context context, String webUrl) {

		// The URL is checked again by WebUrlAction.prepare() when the button is clicked.
		super(context, new WebUrlAction(context, webUrl));
	}
}
