/*
 * On click, sends the notification activity given at construction back through returnToCaller.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationRetryClickListener implements View.OnClickListener {

    final NotificationActivity activity;

    public NotificationRetryClickListener(NotificationActivity notificationactivity) {
        activity = notificationactivity;
    }

    public void onClick(View view) {
        NotificationActivity.returnToCaller(activity);
    }

}
