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
        StreamSetupStepsActivity.getStateSwitcher(activity).setDisplayedChild(0);
        StreamSetupStepsActivity.getStep2FailLayout(activity).setVisibility(View.GONE);
        StreamSetupStepsActivity.getStep2RetryLayout(activity).setVisibility(View.VISIBLE);
        // The progress bar is looked up again by id and stored on the activity before the guarded
        // block reads it back through getProgressBar.
        StreamSetupStepsActivity.setProgressBar(activity, (ProgressBar) activity.findViewById(R.id.progress_activation));
        if (StreamSetupStepsActivity.getCurrentStep(activity) != null) {
            StreamSetupStepsActivity.getProgressBar(activity).setProgress(0);
            StreamSetupStepsActivity.getCurrentStep(activity).setTimeout(103);
            StreamSetupStepsActivity.getSetupManager(activity).resume();
        }
    }
}
