/*
 * Starts sign-out. It flushes analytics, clears the user fields and builds the message, but shows
 * the sign-out dialog only while login-pending is true.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingSignOutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingSignOutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().flush2();
        AnalyticsTracker.getInstance().clearRuntimeProperties(SessionField.BODY_ID, SessionField.USER_NAME, SessionField.USER_TOKEN);
        // %s becomes the account email, and each literal backslash followed by n in the resource
        // text becomes a real line break.
        String dialogMessage = activity.getString(ResourceIds.SIGNING_OUT_AS_A_USER_INFO).replace("%s", SettingActivity.getAccountEmail(activity)).replace("\\n", "\n");
        // Clearing the flag blocks a second dialog until a confirm listener sets it back;
        // analytics is cleared even when no dialog appears.
        if(SettingActivity.isLoginPending(activity)) {
            SettingActivity.setLoginPending(activity, false);
            activity.showSignOutDialog(activity.getString(ResourceIds.SIGN_OUT), dialogMessage, activity.getString(ResourceIds.SIGN_OUT), activity.getString(ResourceIds.CANCEL));
        }
    }
}
