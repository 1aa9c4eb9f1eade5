/*
 * Handles the confirm button of the "do not record" dialog: it closes the dialog, shows progress
 * and sends a cancel-recording request. The reply goes to a DeleteRecordingHandler that holds this
 * listener, and that handler reaches the activity through this listener's parent click listener.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;

class ConfirmCancelClickListener implements View.OnClickListener {

    final ExploreItemClickListener parent;

    ConfirmCancelClickListener(ExploreItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

        parent.activity.dispatchEvent(R.raw.select_2);
        ExploreActivity.getConfirmDialog(parent.activity).dismiss();
        parent.activity.setProgressVisible(true);

        // When the activity has no recording id yet, the id from the launching intent is used and
        // stored on the activity, so later calls see it too.
        if (ExploreActivity.getRecordingId(parent.activity) == null && parent.activity.getIntent().hasExtra("recordingId")) {
            ExploreActivity.setRecordingId(parent.activity, parent.activity.getIntent().getExtras().getString("recordingId"));
        }

        JsonModel deleterec = RequestBuilder.cancelledRecordingRequest(ExploreActivity.getRecordingId(parent.activity), ExploreActivity.getBodyId(parent.activity));
        new MrpcService(new DeleteRecordingHandler(this), parent.activity).sendRequest(deleterec, parent.activity.getSubtitle());
    }
}
