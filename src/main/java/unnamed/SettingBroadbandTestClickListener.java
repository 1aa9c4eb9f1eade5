/*
 * Click handler on the settings screen that opens the streaming device selection screen. Extras on
 * the intent put that screen in its non-setup, broadband-test mode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;
import com.jaltetec.android.view.more.SettingActivity;

public class SettingBroadbandTestClickListener implements View.OnClickListener {

    /**
     * Used both as the intent's context and to start the new screen, so the selection screen opens
     * over settings.
     */
    final SettingActivity activity;

    public SettingBroadbandTestClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The device selection outside setup, in its broadband-test flow: the picked box's
        // bandwidth test opens instead of its system info.
        Intent intent = new Intent(activity, PhoneStreamDeviceSelectionActivity.class);
        // Both flags are set on every click, so each launch carries the same mode.
        intent.putExtra("isSetup", false);
        intent.putExtra("isBroadbandTest", true);
        activity.startActivity(intent);
    }
}
