/*
 * Keep action of the delete-recording prompt: it marks the finish as requested, logs the choice
 * and finishes the activity unless it is already finishing, leaving the recording in place.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

class KeepRecordingAction
    implements Action
{

    final DeleteRecordingDialogRunnable prompt;

    KeepRecordingAction(DeleteRecordingDialogRunnable deleterecordingprompt)
    {
        prompt = deleterecordingprompt;
    }

    @Override
    public void execute()
    {
        VideoPlayerActivity.setFinishRequested(prompt.activity, true);
        AppLogger.logWarning("VideoPlayerActivity", "Keep Recording pressed");
        if(!prompt.activity.isFinishing())
            prompt.activity.finish();
    }
}
