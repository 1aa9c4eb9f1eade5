/*
 * Dialog button handler on the setup selection screen that opens the terms of use through the
 * activity, whatever button index which reports.
 */
package unnamed;

import android.content.DialogInterface;

import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

public class SetupSelectionDoneListener implements DialogInterface.OnClickListener {

    final StreamSetupSelectionActivity activity;

    public SetupSelectionDoneListener(StreamSetupSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openTermsOfUse();
    }
}
