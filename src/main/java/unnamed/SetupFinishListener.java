package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class SetupFinishListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public SetupFinishListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while no setup task exists. Otherwise it sets progress to 100, hides the
        // close button and closes the screen.
        if (StreamSetupStepsActivity.getSetupTask(activity) != null) {
            StreamSetupStepsActivity.getSetupTask(activity).setProgress(100);
            StreamSetupStepsActivity.getCloseButton(activity).setVisibility(View.GONE);
            activity.finish();
        }
    }
}
