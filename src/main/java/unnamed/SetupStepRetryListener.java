/*
 * Click handler for the retry action that calls the setup steps activity's static
 * handleOpenActivationPage; the clicked view is unused.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class SetupStepRetryListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public SetupStepRetryListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StreamSetupStepsActivity.handleOpenActivationPage(activity);
    }
}
