/*
 * Opens DeviceRegistrationActivity from settings with a plain explicit intent that carries no
 * extras and requests no result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvatro.android.view.setup.DeviceRegistrationActivity;
import com.jaltetec.android.view.more.SettingActivity;

public class SettingDeviceRegisterClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingDeviceRegisterClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent deviceIntent = new Intent(activity, DeviceRegistrationActivity.class);
        activity.startActivity(deviceIntent);
    }
}
