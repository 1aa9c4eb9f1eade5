/*
 * Click handler that calls the activity's openTermsOfUse() and nothing else; it keeps no state of
 * its own.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingRefreshClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingRefreshClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openTermsOfUse();
    }
}
