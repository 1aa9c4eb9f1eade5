/*
 * Click handler for the confirm button of the stop-recording prompt. Everything it needs at click
 * time is fixed at construction: the activity owning the prompt, an optional progress dialog, the
 * MrpcService that sends and the body to send.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

/**
 * This confirms stopping a recording: it closes the prompt, shows progress and sends the request.
 */
public class StopRecordingConfirmClickListener implements View.OnClickListener {
	final AbstractActivity activity;
	final ProgressDialog progressDialog;
	final MrpcService recorder;
	/**
	 * This object is what sendRequest sends, whatever the field's name suggests.
	 */
	final JsonModel response;

	public StopRecordingConfirmClickListener(AbstractActivity theActivity, ProgressDialog theProgressDialog, MrpcService theRecorder, JsonModel theResponse) {
		activity = theActivity;
		progressDialog = theProgressDialog;
		recorder = theRecorder;
		response = theResponse;
	}

	@Override
	public void onClick(View v) {
        activity.dispatchEvent(R.raw.select_2);
        // Relies on the activity's stopRecordingDialog being set. It is closed before the progress
        // dialog appears, so the two are not shown together.
        activity.stopRecordingDialog.dismiss();
        // The progress dialog may be null, and it is shown only if not already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The button event is named "stopRecording" and goes to the shared tracker instance.
        ButtonEvent theButtonEvent = new ButtonEvent("stopRecording");
        AnalyticsTracker.getInstance().track2(theButtonEvent);
        // The request goes out last, after the prompt is closed and the event tracked.
        recorder.sendRequest(response, activity.getSubtitle());
    }
}
