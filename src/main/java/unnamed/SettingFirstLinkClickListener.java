/*
 * Opens the privacy URL from the global settings through WebLauncher, reading it again on every
 * click.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingFirstLinkClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingFirstLinkClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebLauncher.launch(activity, AppGlobals.getSettings().getPrivacyUrl());
    }
}
