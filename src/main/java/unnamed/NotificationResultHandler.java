/*
 * Handles the reply to a subscribe request for the notification activity. It always dismisses the
 * progress indicator first, then ignores a null reply or what code 1000. A SubscribeResult without
 * conflicts stores the subscription's id-set source as the record request and opens a
 * confirmation. One with conflicts stores them, sets a 10000 ms record timeout and refreshes disk
 * usage. An Error reply shows a dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationResultHandler extends Handler {

    final NotificationActivity activity;

    private NotificationResultHandler(NotificationActivity notificationactivity) {
        activity = notificationactivity;
    }

    /**
     * The listener argument is not used; this public constructor only delegates to the private
     * one.
     */
    public NotificationResultHandler(NotificationActivity notificationactivity, NotificationSaveClickListener notificationsaveclicklistener) {
        this(notificationactivity);
    }

    public void handleMessage(Message message) {
        NotificationActivity.dismissProgress(activity);
        if (message.obj == null || message.what == 1000) {
            return;
        }


        JsonModel model = (JsonModel) message.obj;
        if (model instanceof SubscribeResult) {

            SubscribeResult subresult = (SubscribeResult) model;


            // A non-null getConflicts means conflicts; otherwise an empty SubscriptionConflicts is
            // stored, so the activity gets a non-null value either way.
            NotificationActivity.setHasConflicts(activity, subresult.getConflicts() != null);

            NotificationActivity.setConflictResult(activity,
                    NotificationActivity.hasConflicts(activity) ? subresult.getConflicts() : new SubscriptionConflicts());

            if (!NotificationActivity.hasConflicts(activity)) {
                NotificationActivity.setRecordRequest(activity, subresult.getSubscription().getIdSetSource());
                openNextScreen();
            } else {
                NotificationActivity.setRecordTimeoutMs(activity, 10000);
                activity.refreshDiskUsage();
            }
        } else if (model instanceof Error) {
            Error error = (Error) model;
            if (error.hasCause())
                showScheduleError(error);
            else
                NotificationActivity.showConfirmDialog(activity, activity.getString(ResourceIds.PROBLEM_OCCURRED), activity.getString(ResourceIds.APP_HAS_ENCOUNTERED_A_PROBLEM_PROGRAM_CANT_BERECORDED), activity.getString(ResourceIds.OK), null);
        }

    }

    /**
     * Checks season pass, then record, then wishlist, and shows only the first matching
     * confirmation; if none match, nothing is shown.
     */
    private void openNextScreen() {


        if (NotificationActivity.isSeasonPass(activity)) {

            NotificationActivity.showSeriesConfirmation(activity);

        } else if (NotificationActivity.isRecord(activity)) {

            NotificationActivity.showRecordConfirmation(activity);

        } else if (NotificationActivity.isWishlist(activity)) {

            NotificationActivity.showWishlistConfirmation(activity);

        }


    }


    /**
     * Only a MiddlemindErrorCause with the BODY_NOT_CONNECTED_ERROR code gets the not-connected
     * message, with %s replaced by the stored DeviceName preference. Every other cause gets the
     * generic problem dialog.
     */
    private void showScheduleError(Error error) {
        if (error.getCause() instanceof MiddlemindErrorCause) {
            MiddlemindErrorCause middlemindApplicationError = (MiddlemindErrorCause) error.getCause();
            if (null != middlemindApplicationError && MiddlemindErrorCode.BODY_NOT_CONNECTED_ERROR.equals(middlemindApplicationError.getCode())) {
                String deviceName = PreferenceStore.getString(activity, "DeviceName");

                NotificationActivity.showConfirmDialog(activity, activity.getString(ResourceIds.SCHEDULE_ERROR), activity.getString(ResourceIds.SCHEDULING_REQUEST_NOT_COMPLETED_NOT_CONNECTED_TO_INTERNET).replace("%s", deviceName), activity.getString(ResourceIds.OK), null);
            } else {
                NotificationActivity.showConfirmDialog(activity, activity.getString(ResourceIds.PROBLEM_OCCURRED), activity.getString(ResourceIds.APP_HAS_ENCOUNTERED_A_PROBLEM_PROGRAM_CANT_BERECORDED), activity.getString(ResourceIds.OK), null);
            }
        } else
            NotificationActivity.showConfirmDialog(activity, activity.getString(ResourceIds.PROBLEM_OCCURRED), activity.getString(ResourceIds.APP_HAS_ENCOUNTERED_A_PROBLEM_PROGRAM_CANT_BERECORDED), activity.getString(ResourceIds.OK), null);


    }


}
