/*
 * Handles a refreshed recording reply for the explore screen: it drops the oldest pending request
 * and, for a non-empty RecordingList, puts the first recording into the data provider and applies
 * its status and details. The popup state is refreshed after every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

import java.util.ArrayList;

public class ExploreRecordingUpdateHandler extends Handler {
    final ExploreActivity activity;
    public ExploreRecordingUpdateHandler(final ExploreActivity activity) {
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
                // Unlike the initial recording handler, this one does nothing without a data
                // provider, and an empty result triggers no lookup by id.
                if (!recordings.isEmpty() && ExploreActivity.getDataProvider(activity) != null) {
                    ProgramEntry rec = recordings.get(0);
                    ExploreActivity.getDataProvider(activity).setItem(rec);
                    ExploreActivity.applyRecordingStatus(activity, rec);
                    ExploreActivity.applyResponse(activity, rec);
                }
            }
        }
        ExploreActivity.refreshPopupState(activity);
    }
}
