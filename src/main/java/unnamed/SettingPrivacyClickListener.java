/*
 * Launches WebLauncher with the getAndroidUrl() value from the global settings, looked up again on
 * every click.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingPrivacyClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingPrivacyClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebLauncher.launch(this.activity, AppGlobals.getSettings().getAndroidUrl());
    }
}
