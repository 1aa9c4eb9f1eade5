/*
 * Toggles the sound effect setting between ringer mode values 0 and 1. On each tap it updates the
 * label, applies the new value and shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingSoundToggleListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingSoundToggleListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A value of 0 switches to 1 with the label ON, and a value of 1 switches to 0 with the
        // label OFF.
        if(SettingActivity.getRingerModeValue(this.activity) == 0) {
            SettingActivity.getSoundEffectText(this.activity).setText(this.activity.getString(ResourceIds.ON));
            SettingActivity.applyRingerMode(this.activity, 1);
            Toast.makeText(this.activity, this.activity.getString(ResourceIds.SOUND_EFFECT_IS_ON), 0).show();
        } else if(SettingActivity.getRingerModeValue(this.activity) == 1) {
            SettingActivity.getSoundEffectText(this.activity).setText(this.activity.getString(ResourceIds.OFF));
            SettingActivity.applyRingerMode(this.activity, 0);
            Toast.makeText(this.activity, this.activity.getString(ResourceIds.SOUND_EFFECT_IS_OFF), 0).show();
        }

    }
}
