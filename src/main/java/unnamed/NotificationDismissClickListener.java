/*
 * On click, only dismisses the confirm dialog of the notification activity given at construction;
 * the activity stays open.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.NotificationActivity;

public class NotificationDismissClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    public NotificationDismissClickListener(NotificationActivity notificationactivity) {
        activity = notificationactivity;
    }

    public void onClick(View view) {
        NotificationActivity.getConfirmDialog(activity).dismiss();
    }

}
