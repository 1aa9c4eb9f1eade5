/*
 * Receives the reply to the cancel-recording request; on a usable reply it logs a "del_rec"
 * analytics event and closes the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

class DeleteRecordingHandler extends Handler {

    final ConfirmCancelClickListener parent;

    DeleteRecordingHandler(ConfirmCancelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void handleMessage(Message message) {
        // Any non-null reply whose what is not 1000 counts; the type of the reply object is not
        // checked.
        if (message.obj != null && message.what != 1000) {
            // Reaches the activity through the confirm listener and then its parent click
            // listener.
            EpisodeInfo info = parent.parent.activity.buildShareInfo(ExploreActivity.getDataProvider(parent.parent.activity), ExploreActivity.getCurrentOffer(parent.parent.activity),
                    "del_rec");
            AnalyticsTracker.getInstance().track2(info);
            parent.parent.activity.finish();
        }
    }
}
