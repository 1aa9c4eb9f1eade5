/*
 * Handles the send button on the notification screen and always builds and sends exactly one
 * request. With conflicts on a record or wish-list notification, it builds a lineup schedule
 * request for a record or a schedule request for a wish list. In every other case it builds a
 * lineup recording request. The request is stored on the activity, a progress dialog is shown, and
 * a new MrpcService with a NotificationResultHandler sends it with the activity's subtitle.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationSendClickListener implements View.OnClickListener {
    final NotificationActivity     activity;

    public NotificationSendClickListener(NotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {

        if (NotificationActivity.hasConflicts(activity) && (NotificationActivity.isRecord(activity) || NotificationActivity.isWishlist(activity))) {

            // isRecord takes precedence, so when record and wish list are both true the lineup
            // schedule request is built. Example: conflicts true, record false and wish list true
            // give scheduleRequest.
            NotificationActivity.setRecordRequest(activity, NotificationActivity.isRecord(activity) ? RequestBuilder
                .lineupScheduleRequest(NotificationActivity.getChannel(activity), NotificationActivity.getContentId(activity),
                    NotificationActivity.getOfferId(activity), NotificationActivity.getQuality(activity),
                    NotificationActivity.getStartRec(activity), NotificationActivity.getEndRec(activity),
                    NotificationActivity.getKeepUntil(activity), NotificationActivity.getSourceId(activity), true) : RequestBuilder
                .scheduleRequest(NotificationActivity.getSourceId(activity), NotificationActivity.isAutoRecord(activity),
                    NotificationActivity.getWishlistSource(activity), NotificationActivity.getHdFlag(activity),
                    NotificationActivity.getQuality(activity), NotificationActivity.getParamRecord(activity),
                    NotificationActivity.getKeepAtMost(activity), NotificationActivity.getKeepUntil(activity),
                    NotificationActivity.getStartRec(activity), NotificationActivity.getEndRec(activity), true));

        } else {
            // The last flag is false here, while the save listener passes true.
            NotificationActivity.setRecordRequest(activity, RequestBuilder.lineupRecordingRequest(NotificationActivity.getChannel(activity),
                NotificationActivity.getCollectionId(activity), NotificationActivity.getSubscriptionId(activity),
                NotificationActivity.getQuality(activity), NotificationActivity.getStartRec(activity),
                NotificationActivity.getEndRec(activity), NotificationActivity.getKeepUntil(activity),
                NotificationActivity.getKeepAtMost(activity), NotificationActivity.getParamRecord(activity),
                NotificationActivity.getSourceId(activity),true, false));

        }
        
        // Runs for all three request kinds, after the request has been stored on the activity.
        NotificationActivity.getProgressDialog(activity).show();

        NotificationActivity.setDataLoader(activity, new MrpcService(new NotificationResultHandler(activity, null), activity));
        NotificationActivity.getDataLoader(activity).sendRequest(NotificationActivity.getRecordRequest(activity), activity.getSubtitle());
    }
}
