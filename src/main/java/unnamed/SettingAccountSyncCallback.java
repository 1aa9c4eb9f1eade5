/*
 * Facebook request callback that, on completion, posts a LogoutRunnable built with itself to the
 * settings activity's handler. The follow-up work therefore runs on that handler's thread rather
 * than in the callback.
 */
package unnamed;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingAccountSyncCallback extends FacebookErrorLogger {

    final SettingActivity activity;

    private SettingAccountSyncCallback(SettingActivity activity) {
        this.activity = activity;
    }

    public SettingAccountSyncCallback(SettingActivity activity, SettingSignOutClickListener signOutClickListener) {
        this(activity);
    }

    @Override
    public void onComplete(String response, Object state) {
        SettingActivity.getHandler(this.activity).post(new LogoutRunnable(this));
    }

}
