/*
 * Click handler that, when a current setup step exists, sets its timeout to 100 and resumes the
 * setup manager. It then hides the final-retry layout and shows the state switcher's first child.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class SetupCompleteResetListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public SetupCompleteResetListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StreamSetupStepsActivity.getCurrentStep(activity) != null) {
            StreamSetupStepsActivity.getCurrentStep(activity).setTimeout(100);
            StreamSetupStepsActivity.getSetupManager(activity).resume();
            StreamSetupStepsActivity.getStep2FinalRetryLayout(activity).setVisibility(View.GONE);
            StreamSetupStepsActivity.getStateSwitcher(activity).setDisplayedChild(0);
        }
    }
}
