/*
 * Carries out the confirmed sign-out. It sets login-pending back to true and closes the dialog,
 * then clears the cache and search data. It resets the mode flags and clears terms of use, and
 * finally exits the app and refreshes the connection.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingSignOutConfirmListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingSignOutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.setLoginPending(activity, true);
        SettingActivity.getDialog(activity).dismiss();
        // signStatus is cleared only when neither reconnect nor remote-only applies; in either of
        // those modes keep-alive is set below instead.
        if(!activity.isReconnectAllowed() && !activity.isRemoteOnly()) {
            PreferenceStore.putBoolean(activity, "signStatus", false);
        }

        if(SettingActivity.getDiskCache(activity) != null) {
            SettingActivity.getDiskCache(activity).deleteAll();
        }

        PreferenceStore.remove(activity, "lastKeyword");
        // hasMind is removed through the application context, while the other keys go through the
        // activity.
        PreferenceStore.remove(activity.getApplicationContext(), "hasMind");
        if(activity.isReconnectAllowed() || activity.isRemoteOnly()) {
            SettingActivity.getTivoApplication(activity).setKeepAlive(true);
        }

        PreferenceStore.putBoolean(activity, "isLocalMode", false);
        PreferenceStore.putBoolean(activity, "isSeries3Mode", false);
        PreferenceStore.putBoolean(activity, "myShowSignout", true);
        PreferenceStore.putInt(activity, "firstSeasonPassVisibilityIndex", 0);
        PreferenceStore.remove(activity, "firstVisiblePositon");
        ApplicationPreferences.clearTermsOfUse();
        MainDatabase.getInstance(activity).deleteSearchChannels();
        // exitApp runs before refreshConnection, after all local data has been cleared.
        SettingActivity.exitApp(activity);
        SettingActivity.refreshConnection(activity);
    }
}
