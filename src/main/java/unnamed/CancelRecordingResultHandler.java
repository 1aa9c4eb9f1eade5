/*
 * Runs on the looper it was created on and handles the reply to a recording cancel request,
 * reaching the info screen's activity through the confirm listener's button listener.
 */
package unnamed;

import static com.jaltetec.android.view.info.InfoActivity.*;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

class CancelRecordingResultHandler extends Handler {

	final CancelRecordingConfirmListener cancelListener;

	CancelRecordingResultHandler(CancelRecordingConfirmListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	/**
	 * Any non-null reply other than code 1000 counts as done. The recording is cleared, a del_rec
	 * event is tracked and the screen closes.
	 */
	public void handleMessage(Message msg) {
		if (msg.obj != null && msg.what != 1000) {
			// The data provider's item is cleared before buildShareInfo is given getDataProvider
			// of the same activity.
			getDataProvider(cancelListener.buttonListener.activity).setItem(null);
			final EpisodeInfo _info = cancelListener.buttonListener.activity.buildShareInfo(getDataProvider(cancelListener.buttonListener.activity), getCurrentOffer(cancelListener.buttonListener.activity), "del_rec");
			AnalyticsTracker.getInstance().track2(_info);
			// finish comes last, after the event has been handed to the tracker.
			cancelListener.buttonListener.activity.finish();
		}
	}
}
