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
        // Acts only once a setup task exists. Progress is set to 100 before the controller
        // advances. Then the step list is hidden and the flipper returns to its first page.
        if (StreamSetupStepsActivity.getSetupTask(activity) != null) {
            StreamSetupStepsActivity.getSetupTask(activity).setProgress(100);
            StreamSetupStepsActivity.getStepController(activity).next();
            StreamSetupStepsActivity.getStepContainer(activity).setVisibility(View.GONE);
            StreamSetupStepsActivity.getViewFlipper(activity).setDisplayedChild(0);
        }
    }
}
