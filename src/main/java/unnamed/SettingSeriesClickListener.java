/*
 * With Twitter linked, opens the social popup in mode 1. Otherwise it shows the Twitter auth
 * dialog, passing true and the activity's Twitter status text.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingSeriesClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingSeriesClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(TwitterAuthStore.isTwitterLinked()) {
            SettingActivity.openSocialPopup(this.activity, 1);
        } else {
            SettingActivity.getDialogHelper(this.activity).showTwitterAuth(true, SettingActivity.getTwitterStatusText(this.activity));
        }

    }
}
