package unnamed;

import android.view.View;

import com.torvatro.android.view.CoreActivity;

/**
 * Click listener fired from the 'Never Rate' button on the Application rating dialog.
 * 
 * 
 */
public class NeverRateClickListener implements View.OnClickListener {

	/**
	 * Data members. 
	 */
	final CoreActivity activity;

	public NeverRateClickListener(final CoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppLogger.logWarning(CoreActivity.getLogTag(this.activity), "Never Rate restore app launch time");
		// Saves the never-rate choice before dismissing. Unlike remind-later, the rating state is
		// not reset.
		ApplicationPreferences.setRateNever(true);
		this.activity.ratingDialog.dismiss();
	}
}
