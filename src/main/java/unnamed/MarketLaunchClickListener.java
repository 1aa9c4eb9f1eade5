/*
 * Opens this app's store page from the rating dialog and records the review as done only when a
 * store app handles the intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvatro.android.view.CoreActivity;

/**
 * Launch the market provider as the application review site
 * 
 */
public class MarketLaunchClickListener implements View.OnClickListener {

	/**
	 * Data members. 
	 */
	final CoreActivity activity;

	// listener to launch market url
	public MarketLaunchClickListener(final CoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		try {
			// With no app for the market scheme, ActivityNotFoundException skips both preference
			// updates below.
			this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="
					+ this.activity.getPackageName())));
			ApplicationPreferences.setAppNeedsReview(false);
			ApplicationPreferences.setRatedAppVersion(UiUtils.getVersionCode(this.activity));
		} catch (final ActivityNotFoundException e) {
			AppLogger.logWarning(CoreActivity.getLogTag(this.activity), "could not find any application to launch market url for application");
		} finally {
			// The finally block closes the rating dialog whether or not the launch succeeded.
			this.activity.ratingDialog.dismiss();
		}
	}
}
