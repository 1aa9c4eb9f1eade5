/*
 * On click, first dismisses the notification activity's confirm dialog and then calls
 * returnToCaller, in that order, for the activity given at construction.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationDismissAndExitClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    public NotificationDismissAndExitClickListener(NotificationActivity notificationactivity) {
        activity = notificationactivity;
    }

    public void onClick(View view) {
        NotificationActivity.getConfirmDialog(activity).dismiss();
        NotificationActivity.returnToCaller(activity);
    }

}
