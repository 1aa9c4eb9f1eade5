package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.jaltetec.android.R;
import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class ActivationDoneListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public ActivationDoneListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logWarning("StreamSetupStepsActivity", "Clicked on I've done this buttons");
        // Returns to the first flipper page and swaps the activation view for the waiting view.
        StreamSetupStepsActivity.getViewFlipper(activity).setDisplayedChild(0);
        StreamSetupStepsActivity.getActivationView(activity).setVisibility(View.GONE);
        StreamSetupStepsActivity.getWaitingView(activity).setVisibility(View.VISIBLE);
        // The bar is stored first, because the reset below reads it back through the getter.
        StreamSetupStepsActivity.setActivationProgressBar(activity, (ProgressBar) activity.findViewById(R.id.progress_activation));
        if (StreamSetupStepsActivity.getSetupTask(activity) != null) {
            // Only when a task exists: the bar is reset to zero, 103 is reported to the task, and
            // then the controller advances.
            StreamSetupStepsActivity.getActivationProgress(activity).setProgress(0);
            StreamSetupStepsActivity.getSetupTask(activity).setProgress(103);
            StreamSetupStepsActivity.getStepController(activity).next();
        }
    }
}
