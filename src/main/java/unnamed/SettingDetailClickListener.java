/*
 * Click handler whose only job is to run the settings activity's device registration setup; it
 * holds no state beyond the activity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingDetailClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingDetailClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.setupDeviceRegistration(this.activity);
    }
}
