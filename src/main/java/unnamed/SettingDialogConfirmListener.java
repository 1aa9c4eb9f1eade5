/*
 * Dialog confirm handler. It sets the activity's login-pending flag to true, which
 * SettingSignOutClickListener checks before showing its dialog, and then dismisses the current
 * dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingDialogConfirmListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingDialogConfirmListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.setLoginPending(this.activity, true);
        SettingActivity.getDialog(this.activity).dismiss();
    }
}
