/*
 * Opens the support URL from the global settings through WebLauncher, reading it again on every
 * click.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingTermsClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingTermsClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebLauncher.launch(this.activity, AppGlobals.getSettings().getSupportUrl());
    }
}
