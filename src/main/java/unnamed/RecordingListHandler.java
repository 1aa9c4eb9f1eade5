/*
 * Handles a recording-list reply by setting the first non-null recording on the existing data
 * provider and applying it to the screen. An empty list instead requests the recording named by
 * the "recordingId" intent extra, when present. The buttons are refreshed in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class RecordingListHandler extends Handler {

	public RecordingListHandler(InfoActivity currentActivity) {
		super();
		activity = currentActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!InfoActivity.getPendingRequests(activity).isEmpty()) {
			InfoActivity.getPendingRequests(activity).remove(0);
		}
		if (msg.obj != null && msg.what != 1000) {
			JsonModel model = (JsonModel)msg.obj;
			if (model instanceof RecordingList) {
				RecordingList recordings = (RecordingList)model;
				ArrayList<ProgramEntry> recordings_1 = recordings.getRecordings();
				if (!recordings_1.isEmpty()) {
					Iterator<ProgramEntry> recordinglist = recordings_1.iterator();
					do {
						if (!recordinglist.hasNext()) {
							break;
						}
						ProgramEntry rl = recordinglist.next();
						if (rl != null) {
				            // Expects a data provider to be set already; unlike the movie/show
				            // handler, this one never creates one.
				            InfoActivity.getDataProvider(activity).setItem(rl);
				            InfoActivity.applyRecordingStatic(activity, rl);
				            break;
						}
					} while (true);
				} else if (activity.getIntent().hasExtra("recordingId")) {
					InfoActivity.requestRecordingStatic(activity, (String)activity.getIntent().getExtras().get("recordingId"));
				}
			}
		}
		InfoActivity.refreshButtons(activity);
	}

	final InfoActivity activity;
}
