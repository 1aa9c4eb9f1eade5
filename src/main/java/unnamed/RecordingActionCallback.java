package unnamed;

import com.jaltetec.android.view.info.InfoActivity;

/**
 * Callback form of the same navigate action, without the post-click step.
 */
public class RecordingActionCallback implements ActionCallback2 {
    final InfoActivity activity;
    final NavigateRequest recording;

    public RecordingActionCallback(InfoActivity activity, NavigateRequest recording) {
        this.activity = activity;
        this.recording = recording;
    }

    @Override
    public void onAction() {
        InfoActivity.launchUiNavigate(activity, recording);
    }
}
