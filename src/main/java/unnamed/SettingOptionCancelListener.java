/*
 * Dismisses the social popup without running any popup action; SettingOptionDialogListener also
 * dismisses it, but only after running its action.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingOptionCancelListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingOptionCancelListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.getSocialPopup(this.activity).dismiss();
    }
}
