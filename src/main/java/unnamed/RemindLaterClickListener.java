package unnamed;

import android.view.View;

import com.torvatro.android.view.CoreActivity;

/**
 * Click listener fired from the 'Remind Me Later' button on the Application rating dialog.
 * 
 * Resets the rating state and dismisses the dialog.
 * 
 */
public class RemindLaterClickListener implements View.OnClickListener {

	/**
	 * Data members. 
	 */
	final CoreActivity activity;

	public RemindLaterClickListener(final CoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppLogger.logWarning(CoreActivity.getLogTag(this.activity), "Remind me later clicked restore app launch time");
		// Unlike the never-rate listener, this resets the rating state and sets no permanent flag.
		ApplicationRatingHelper.resetRatingState();
		this.activity.ratingDialog.dismiss();
	}
}
