/*
 * On click, asks the user to confirm stopping the recording when isFromSeasonPassWishlistOf holds;
 * otherwise it only shows a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jaltetec.android.view.info.ExploreActivity;

public class StopRecordingClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	public StopRecordingClickListener(final ExploreActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        // cancel recording
        if (ExploreActivity.isFromSeasonPassWishlistOf(activity)) {
            activity.createConfirmDialog(1, activity.getString(ResourceIds.STOP_RECORDING), activity
                    .getString(ResourceIds.DO_YOU_WANT_TO_STOP_RECORDING_THIS_SHOW),
                    activity.getString(ResourceIds.OK), activity.getString(ResourceIds.CANCEL)).show();
        } else {
            // No recording is stopped on this branch; the toast is its only effect.
            Toast.makeText(activity, activity.getString(ResourceIds.YOU_SELECTED_SEASON_PASS),
                    Toast.LENGTH_SHORT).show();
        }
	}
}
