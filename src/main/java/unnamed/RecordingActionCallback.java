/*
 * An ActionCallback whose onAction launches the held UiNavigate target through the info activity;
 * unlike the click listener, it makes no after-click call.
 */
package unnamed;

import com.jaltetec.android.view.info.InfoActivity;

public class RecordingActionCallback implements ActionCallback {
    final InfoActivity activity;
    final UiNavigate recording;

    public RecordingActionCallback(InfoActivity activity, UiNavigate recording) {
        this.activity = activity;
        this.recording = recording;
    }

    @Override
    public void onAction() {
        InfoActivity.launchUiNavigate(activity, recording);
    }
}
