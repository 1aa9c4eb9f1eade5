/*
 * Confirms the cancel-recording dialog: it dispatches the select_2 event, dismisses the dialog the
 * activity holds, shows progress, and sends a cancel request for the recording and body ids, with
 * replies going to a CancelRecordingResultHandler built around this listener.
 */
package unnamed;

import static com.jaltetec.android.view.info.InfoActivity.*;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.InfoActivity;

class CancelRecordingConfirmListener implements View.OnClickListener {

	final InfoButtonClickListener buttonListener;

	CancelRecordingConfirmListener(InfoButtonClickListener wrapper) {
		buttonListener = wrapper;
	}

	// confirms cancelling the recording
	public void onClick(View v) {
		buttonListener.activity.dispatchEvent(R.raw.select_2);
		getSelectedOfferItem(buttonListener.activity).dismiss();
		buttonListener.activity.setProgressVisible(true);
		// The launch intent's recordingId extra is used only when no id is set yet, so an id
		// already stored on the activity wins.
		if(getRecordingId(buttonListener.activity)==null){
			if(buttonListener.activity.getIntent().hasExtra("recordingId")){
				setRecordingId(buttonListener.activity,buttonListener.activity.getIntent().getExtras().getString("recordingId"));
			}
		}
		JsonModel _object = RequestBuilder.cancelledRecordingRequest(getRecordingId(buttonListener.activity), getBodyId(buttonListener.activity));
		final MrpcService service = new MrpcService(new CancelRecordingResultHandler(CancelRecordingConfirmListener.this), buttonListener.activity);
		service.sendRequest(_object, getBodyId(buttonListener.activity));
	}
}
