/*
 * Handles the save button on the notification screen. For a season pass with conflicts, it builds
 * a lineup recording request from the activity's fields, shows the progress dialog, and sends the
 * request through a new MrpcService whose result goes to a NotificationResultHandler. Otherwise it
 * returns straight to the caller.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationSaveClickListener implements View.OnClickListener {
    final NotificationActivity     activity;

    public NotificationSaveClickListener(NotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {

        if (NotificationActivity.isSeasonPass(activity) && NotificationActivity.hasConflicts(activity)) {
            // The request must be stored on the activity before it is read back for sending below.
            // Both trailing flags are true here.
            NotificationActivity.setRecordRequest(activity, RequestBuilder
                .lineupRecordingRequest(NotificationActivity.getChannel(activity), NotificationActivity.getCollectionId(activity),
                    NotificationActivity.getSubscriptionId(activity), NotificationActivity.getQuality(activity),
                    NotificationActivity.getStartRec(activity), NotificationActivity.getEndRec(activity),
                    NotificationActivity.getKeepUntil(activity), NotificationActivity.getKeepAtMost(activity),
                    NotificationActivity.getParamRecord(activity), NotificationActivity.getSourceId(activity),true,
                    true));
            NotificationActivity.getProgressDialog(activity).show();

            // A new service is created on each click and stored on the activity, replacing any
            // earlier one.
            NotificationActivity.setDataLoader(activity, new MrpcService(new NotificationResultHandler(activity, null), activity));
            NotificationActivity.getDataLoader(activity).sendRequest(NotificationActivity.getRecordRequest(activity), activity.getSubtitle());
        } else {
            NotificationActivity.returnToCaller(activity);
        }
    }
}
