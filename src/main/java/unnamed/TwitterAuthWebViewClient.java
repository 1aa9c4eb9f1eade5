/*
 * Keeps the Twitter authorization page's navigation inside its own WebView and ties a loading
 * dialog and two views to page events. Every finished page closes the dialog and reveals the
 * button and arrow. A load error only closes the dialog and leaves them hidden. Each view
 * reference may be null and is checked before use.
 */
package unnamed;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Web view client of the Twitter authorization page. When the page has loaded, the loading
 * dialog is closed and the see-PIN button and its arrow are shown, so the user can come back to
 * the page for the PIN.
 */
class TwitterAuthWebViewClient extends WebViewClient {

	final TwitterShare owner;
	final ProgressDialog progress;
	final TextView statusText;
	final Button seePinButton;
	final ImageView arrowSeePin;

	TwitterAuthWebViewClient(TwitterShare twitterShare, ProgressDialog progress, TextView statusText,
			Button button, ImageView arrowSeePin) {
		this.owner = twitterShare;
		this.progress = progress;
		this.statusText = statusText;
		this.seePinButton = button;
		this.arrowSeePin = arrowSeePin;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Links open inside the authorization box.
		view.loadUrl(url);
		// Returning true tells the WebView that this method handled the load, so the URL is not
		// also handed to another app.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// onPageFinished runs for every page, redirects included, so the dialog may already be
		// closed; isShowing avoids a second dismiss.
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		if (seePinButton != null) {
			seePinButton.setVisibility(android.view.View.VISIBLE);
		}
		if (arrowSeePin != null) {
			arrowSeePin.setVisibility(android.view.View.VISIBLE);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}
}
