/*
 * Calls the activity's openChannelFilter() and nothing else; it keeps no state beyond the
 * activity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingToggleClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingToggleClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.openChannelFilter(this.activity);
    }
}
