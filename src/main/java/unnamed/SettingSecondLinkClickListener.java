/*
 * Opens the open source URL from the global settings through WebLauncher, fetching it again on
 * every click.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingSecondLinkClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingSecondLinkClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebLauncher.launch(activity, AppGlobals.getSettings().getOpenSourceUrl());
    }
}
