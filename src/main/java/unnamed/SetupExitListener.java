/*
 * Click handler that ends setup. With a current step present, it sets that step's timeout to 100,
 * hides the step-2 error layout and finishes the activity; with no current step the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class SetupExitListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public SetupExitListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StreamSetupStepsActivity.getCurrentStep(activity) != null) {
            StreamSetupStepsActivity.getCurrentStep(activity).setTimeout(100);
            StreamSetupStepsActivity.getStep2ErrorLayout(activity).setVisibility(View.GONE);
            activity.finish();
        }
    }
}
