/*
 * Cancel counterpart of the stop-recording confirm listener. It plays the select sound through the
 * activity's dispatchEvent and closes the activity's stopRecordingDialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

/**
 * This closes the stop-recording prompt without sending any request.
 */
public class StopRecordingDismissClickListener implements View.OnClickListener {
	final AbstractActivity activity;

	public StopRecordingDismissClickListener(AbstractActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public void onClick(View v) {
		activity.dispatchEvent(R.raw.select_2);
		// Assumes the activity's stopRecordingDialog is set when the click arrives.
		activity.stopRecordingDialog.dismiss();
	}
}
