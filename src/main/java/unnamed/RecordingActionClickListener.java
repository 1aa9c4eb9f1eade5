/*
 * On click, launches the held UiNavigate target through the info activity and then calls
 * afterNavigateClick; the callback variant performs only the launch.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

public class RecordingActionClickListener implements View.OnClickListener {
    final InfoActivity activity;
    final UiNavigate recording;

    public RecordingActionClickListener(InfoActivity activity, UiNavigate recording) {
        this.activity = activity;
        this.recording = recording;
    }

    @Override
    public void onClick(View v) {
        InfoActivity.launchUiNavigate(activity, recording);
        InfoActivity.afterNavigateClick(activity);
    }
}
