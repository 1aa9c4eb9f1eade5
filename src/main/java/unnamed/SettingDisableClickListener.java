/*
 * Opens the activity's device selection with false; SettingEnableClickListener makes the same call
 * with true.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingDisableClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingDisableClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openDeviceSelection(false);
    }
}
