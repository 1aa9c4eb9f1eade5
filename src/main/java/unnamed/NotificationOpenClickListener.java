/*
 * Click listener whose only action is to call returnToCaller on the notification activity it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationOpenClickListener implements View.OnClickListener {

    final NotificationActivity activity;

    public NotificationOpenClickListener(NotificationActivity notificationactivity) {
        activity = notificationactivity;
    }

    public void onClick(View view) {
        NotificationActivity.returnToCaller(activity);
    }

}
