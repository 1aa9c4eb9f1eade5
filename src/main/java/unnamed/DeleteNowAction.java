/*
 * Confirm action of the delete-recording prompt: it marks the activity as finish-requested, logs
 * the current stream's recording id, then asks the activity to delete that recording.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

class DeleteNowAction implements Action
{

    final DeleteRecordingDialogRunnable prompt;

    DeleteNowAction(DeleteRecordingDialogRunnable deleterecordingprompt)
    {
        this.prompt = deleterecordingprompt;
    }

    @Override
    public void execute()
    {
        VideoPlayerActivity.setFinishRequested(prompt.activity, true);
        String s = VideoPlayerActivity.getStreamMeta(prompt.activity).getRecordingId();
        AppLogger.logWarning("VideoPlayerActivity", (new StringBuilder()).append("delete now pressed").append(s).toString());
        VideoPlayerActivity.deleteRecording(prompt.activity, s);
    }
}
