/*
 * On click, calls returnToCaller on the notification activity it was built with; the clicked view
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationRefreshClickListener implements View.OnClickListener {

    final NotificationActivity activity;

    public NotificationRefreshClickListener(NotificationActivity notificationactivity) {
        activity = notificationactivity;
    }

    public void onClick(View view) {
        NotificationActivity.returnToCaller(activity);
    }


}
