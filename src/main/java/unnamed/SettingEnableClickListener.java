/*
 * Opens the activity's device selection with true, the counterpart of
 * SettingDisableClickListener's false.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingEnableClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingEnableClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openDeviceSelection(true);
    }
}
