/*
 * Runs the popup option picked by its action code and then always dismisses the social popup.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingOptionDialogListener implements View.OnClickListener {

    final SettingActivity activity;
    // 0 = log out, 1 = refresh account status
    final int action;

    public SettingOptionDialogListener(SettingActivity activity, int action) {
        super();
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // A code other than 0 or 1 runs nothing but still closes the popup; case 1 needs no break
        // because it is the last case.
        switch(this.action) {
            case 0:
                SettingActivity.startLogout(this.activity);
                break;
            case 1:
                SettingActivity.refreshAccountStatus(this.activity);
        }

        SettingActivity.getSocialPopup(this.activity).dismiss();
    }
}
