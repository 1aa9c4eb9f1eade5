/*
 * Handles the cancel dialog's right button. It dispatches the select_2 raw-resource event through
 * the home activity, then dismisses the cancel dialog cached on that activity, and nothing more.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.home.HomeActivity;

class CancelDialogClickListener implements View.OnClickListener {

    final HomeMenuClickListener owner;

    CancelDialogClickListener(HomeMenuClickListener owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.activity.dispatchEvent(R.raw.select_2);
        HomeActivity.getCancelDialog(owner.activity).dismiss();
    }

}
