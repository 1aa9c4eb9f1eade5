package unnamed;

import android.view.View;
import android.widget.Button;

import com.jaltetec.android.view.info.InfoActivity;

/**
 * Sends a recording request whose keep policy depends on the button's current label.
 */
public class KeepUntilClickListener implements View.OnClickListener {
    final InfoActivity activity;
    final Button keepUntilButton;

    public KeepUntilClickListener(InfoActivity activity, Button keepUntilButton) {
        this.activity = activity;
        this.keepUntilButton = keepUntilButton;
    }

    @Override
    public void onClick(View v) {
        activity.playSound(com.jaltetec.android.R.raw.select_2);
        InfoActivity.getHostView(activity).show();

        RecordingKeepPolicy keep;

        // Only an exact match with the KEEP_UNTIL_I_DELETE text gives FOREVER. Any other label
        // gives FIFO.
        if (keepUntilButton.getText().equals(activity.getString(com.jaltetec.android.R.string.KEEP_UNTIL_I_DELETE))) {
            keep = RecordingKeepPolicy.FOREVER;
        } else {
            keep = RecordingKeepPolicy.FIFO;
        }

        // Collection info must be non-null here.
        JsonModel request = RequestFactory.recordingFromItemRequest(InfoActivity.getCollectionInfo(activity).getCurrentItem(), keep, false, InfoActivity.getBodyIdCopy(activity));
        ActionRunner runner = new ActionRunner(new ActivityCallback(activity), activity);
        runner.sendRequest(request, InfoActivity.getBodyIdAlt(activity));
    }
}
