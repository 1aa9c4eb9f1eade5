/*
 * Closes the settings activity's current dialog and does nothing else; unlike the confirm
 * listener, it leaves the login-pending flag untouched.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingDialogDismissListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingDialogDismissListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.getDialog(this.activity).dismiss();
    }
}
