/*
 * Handles the reply to a recording lookup for the explore screen. Each message drops the oldest
 * pending request. A non-empty RecordingList puts its first recording into the data provider and
 * applies its status and details, while an empty one falls back to loading by the intent's
 * recordingId. The popup state is refreshed after every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

import java.util.ArrayList;

public class ExploreRecordingHandler extends Handler {
    final ExploreActivity activity;
    public ExploreRecordingHandler(final ExploreActivity activity) {
    	this.activity = activity;
    }
    @Override
    public void handleMessage(Message message) {
        // remove the first pending request
        if (!ExploreActivity.getPendingRequests(activity).isEmpty()) {
            ExploreActivity.getPendingRequests(activity).remove(0);
        }
        if (message.obj != null && message.what != 1000) {
            JsonModel payload = (JsonModel) message.obj;
            if (payload instanceof RecordingList) {
                RecordingList results = (RecordingList) payload;
                ArrayList<ProgramEntry> recordings = results.getRecordings();
                if (!recordings.isEmpty()) {
                    ProgramEntry recording = recordings.get(0);
                    ExploreActivity.getDataProvider(activity).setItem(recording);
                    ExploreActivity.applyRecordingStatus(activity, recording);
                    ExploreActivity.applyResponse(activity, recording);
                } else if (activity.getIntent().hasExtra("recordingId") && !activity.getIntent().hasExtra("collectionId")) {
                    ExploreActivity.loadRecordingById(activity, (String) activity.getIntent().getExtras().get("recordingId"));
                }
            }
        }
        ExploreActivity.refreshPopupState(activity);
    }
}
