/*
 * Click handler for the skip action that delegates to the static handleOpenActivationPage on the
 * setup steps activity; the view is unused.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class SetupStepSkipListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public SetupStepSkipListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StreamSetupStepsActivity.handleOpenActivationPage(activity);
    }
}
