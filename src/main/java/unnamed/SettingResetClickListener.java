/*
 * First step of an app reset. It flushes analytics and clears body id, user name and user token
 * from its runtime properties, then shows the reset confirmation dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingResetClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingResetClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Analytics is flushed and cleared here on the first tap, before the user has confirmed or
        // cancelled.
        AnalyticsTracker.getInstance().flush2();
        AnalyticsTracker.getInstance().clearRuntimeProperties(SessionField.BODY_ID, SessionField.USER_NAME, SessionField.USER_TOKEN);
        String dialogMessage = this.activity.getString(ResourceIds.RESETTING_APP_REMOVES_ALL_ACCOUNT_INFO_AND_SETTINGS);
        this.activity.showResetDialog(this.activity.getString(ResourceIds.RESET), dialogMessage, this.activity.getString(ResourceIds.RESET), this.activity.getString(ResourceIds.CANCEL));
    }
}
