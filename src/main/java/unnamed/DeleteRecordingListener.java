/*
 * On click, plays the select sound, closes the delete dialog, shows the shows screen's progress
 * indicator, tracks a "delete" button event and sends a delete request for the given recording id.
 * The reply goes to a DismissHandler built on this listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.jaltetec.android.R;

class DeleteRecordingListener implements View.OnClickListener {
    final Activity activity;
    final ProgramPopup outer;
    final String recordingId;

    DeleteRecordingListener(ProgramPopup outer, String recordingId, Activity activity) {
        this.outer = outer;
        this.recordingId = recordingId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.tivoShowsActivity.dispatchEvent(R.raw.select_2);
        this.outer.deleteDialog.dismiss();
        this.outer.tivoShowsActivity.setProgressVisible(true);
        AnalyticsTracker.getInstance().track2(new ButtonEvent("delete"));
        JsonModel request = RequestBuilder.deletedRecordingRequest(this.recordingId, this.outer.sessionKey);
        new MrpcService(new DismissHandler(this), this.activity).sendRequest(request, this.outer.sessionKey);
        // The short toast appears right after the request is sent, without waiting for the reply;
        // the surrounding spaces pad the message.
        Toast.makeText(this.activity, "         " + this.activity.getString(ResourceIds.RECORDING_DELETED) + "         ", 0).show();
    }
}
