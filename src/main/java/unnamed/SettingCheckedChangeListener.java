/*
 * Writes the cellular streaming setting straight from the switch: each check or uncheck stores
 * isChecked in ApplicationPreferences, and nothing else is kept here.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    public SettingCheckedChangeListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ApplicationPreferences.setCellularStreamingSettings(isChecked);
    }
}
