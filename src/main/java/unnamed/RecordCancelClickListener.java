/*
 * Handles the cancel dialog's left button. It dispatches the select event, dismisses the dialog,
 * makes sure a recording id is set, and sends a cancelled-recording request. RecordConfirmHandler
 * receives the response.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.home.HomeActivity;

class RecordCancelClickListener implements View.OnClickListener {

    final HomeMenuClickListener owner;

    RecordCancelClickListener(HomeMenuClickListener owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.activity.dispatchEvent(R.raw.select_2);
        // Dismissed before the request is sent, so the dialog is gone whatever the response turns
        // out to be.
        HomeActivity.getCancelDialog(owner.activity).dismiss();

        // The recordingId extra from the launching intent is used only when no recording key is
        // set. Otherwise the id already held by the activity is sent.
        if (HomeActivity.getRecordingKey(owner.activity) == null && owner.activity.getIntent().hasExtra("recordingId"))
            HomeActivity.setRecordingId(owner.activity, owner.activity.getIntent().getExtras().getString("recordingId"));

        JsonModel cancelRequest = RequestBuilder.cancelledRecordingRequest(HomeActivity.getRecordingId(owner.activity),
                owner.activity.getSubtitle());
        MrpcService sender = new MrpcService(new RecordConfirmHandler(this), owner.activity);
        // The activity subtitle goes both into the request body and to sendRequest.
        sender.sendRequest(cancelRequest, owner.activity.getSubtitle());
    }

}
