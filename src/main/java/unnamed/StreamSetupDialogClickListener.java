/*
 * On click, shows a two-button stream setup popup whose close button does nothing and whose start
 * button opens device selection, then refreshes recording state.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

/** shows stream setup dialog */
public class StreamSetupDialogClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	public StreamSetupDialogClickListener(final ExploreActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        // Both button listeners get this listener as owner, which is how the confirm button
        // reaches the activity.
        ExploreActivity.showTwoButtonPopup(activity, ResourceIds.STREAM_SETUP_TITLE,
        		ResourceIds.STREAM_SETUP_DLG_FOR_STREAMING, ResourceIds.CLOSE,
        		ResourceIds.START_SETUP, new EmptyClickListener(this), new StreamSetupConfirmClickListener(this),
                null, null);
        ExploreActivity.refreshRecordingState(activity);
    }
}
