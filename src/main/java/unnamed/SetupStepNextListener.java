/*
 * Click handler for the next action that delegates to the setup steps activity's static
 * handleOpenActivationPage; the clicked view is unused.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class SetupStepNextListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public SetupStepNextListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StreamSetupStepsActivity.handleOpenActivationPage(activity);
    }
}
