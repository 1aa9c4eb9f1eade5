/*
 * Click listener that calls returnToCaller on the notification activity given at construction; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationCancelClickListener implements View.OnClickListener {

    final NotificationActivity activity;

    public NotificationCancelClickListener(NotificationActivity notificationactivity) {
        activity = notificationactivity;
    }

    public void onClick(View view) {
        NotificationActivity.returnToCaller(activity);
    }

}
