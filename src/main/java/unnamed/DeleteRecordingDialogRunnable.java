/*
 * Shows a two-button dialog whose Delete Now button runs DeleteNowAction and whose other button
 * runs KeepRecordingAction. If the activity's exit-from-recording flag is set, the flag is cleared
 * and the dialog uses streaming-problem texts with a continue button. Otherwise it uses the
 * delete-recording texts.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class DeleteRecordingDialogRunnable implements Runnable {
    final VideoPlayerActivity activity;

    public DeleteRecordingDialogRunnable(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        int titleRes;
        int bodyRes;
        int keepButtonRes;
        if (VideoPlayerActivity.isExitFromRecording(this.activity)) {
            // Cleared here so the next run shows the normal delete prompt unless the flag is set
            // again.
            VideoPlayerActivity.setExitFromRecording(this.activity, false);
            titleRes = ResourceIds.PROBLEM_STREAMING_TITLE;
            bodyRes = ResourceIds.MSG_RECORD_AND_WATCH_STREAMING_ERROR;
            keepButtonRes = ResourceIds.CONTINUE_RECORD_AND_WATCH_BUTTON;
        } else {
            titleRes = ResourceIds.DELETE_RECORDING_TITLE;
            bodyRes = ResourceIds.DELETE_RECORDING_BODY;
            keepButtonRes = ResourceIds.KEEP_RECORDING;
        }
        DialogUtils.showTwoButtonDialog(this.activity, titleRes, bodyRes, ResourceIds.DELETE_NOW, new DeleteNowAction(this), keepButtonRes, new KeepRecordingAction(this));
    }
}
