/*
 * Carries out the confirmed app reset by wiping local state in a fixed order. It closes the
 * dialog, sets resetFlag, and clears the access token, disk cache and all preferences. It then
 * writes a set of flags back to starting values, removes several one-time keys, and erases web
 * credentials and cookies. Finally it empties database tables and resets session data, then
 * finishes the activity and resets the connection.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebViewDatabase;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingResetConfirmListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingResetConfirmListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.getDialog(this.activity).dismiss();
        PreferenceStore.putBoolean(this.activity, "resetFlag", true);
        UnableTokenErrorHandler.clearAccessToken();
        // The disk cache may be absent, in which case this step is skipped.
        if(SettingActivity.getDiskCache(this.activity) != null) {
            SettingActivity.getDiskCache(this.activity).deleteAll();
        }

        this.activity.clearAllPreferences((Activity) this.activity);
        // These flags are written after clearAllPreferences, so they hold known values instead of
        // being left absent.
        PreferenceStore.putBoolean(this.activity, "isLocalMode", false);
        PreferenceStore.putBoolean(this.activity, "isSeries3Mode", false);
        PreferenceStore.putBoolean(this.activity, "signStatus", false);
        PreferenceStore.putBoolean(this.activity, "myShowSignout", true);
        PreferenceStore.putBoolean(this.activity, "check", true);
        PreferenceStore.putInt(this.activity, "firstSeasonPassVisibilityIndex", 0);
        // These keys are removed rather than written, so later reads find them absent.
        PreferenceStore.remove(this.activity, "oneTimeToDoListGuide");
        PreferenceStore.remove(this.activity, "oneTimeSeasonPassGuide");
        PreferenceStore.remove(this.activity, "oneTimeMyShowsGuide");
        PreferenceStore.remove(this.activity, "hasMind");
        PreferenceStore.remove(this.activity, "pscc");
        ApplicationPreferences.clearTermsOfUse();
        MainDatabase database = MainDatabase.getInstance(this.activity);
        WebViewDatabase webViewDatabase = WebViewDatabase.getInstance(this.activity);
        webViewDatabase.clearUsernamePassword();
        // CookieSyncManager is created before CookieManager is used, as older Android versions
        // require.
        CookieSyncManager.createInstance(this.activity);
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();
        // Device keys, devices, search keys, search channels and credentials are all deleted from
        // the same MainDatabase instance.
        database.deleteDeviceKeys();
        database.deleteDevices();
        database.deleteSearchKeys();
        database.deleteSearchChannels();
        database.deleteCredentials();
        SettingActivity.getSessionData(this.activity).reset();
        // finishAndExit runs before resetConnection, after every local store has been cleared.
        SettingActivity.finishAndExit(this.activity);
        SettingActivity.resetConnection(this.activity);
    }
}
