package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

/**
 * Dialog button that deletes the recording of the media item shown in the prompt's activity.
 */
class DeleteNowAction implements DialogAction
{

    final DeleteRecordingPrompt prompt;

    DeleteNowAction(DeleteRecordingPrompt deleterecordingprompt)
    {
        this.prompt = deleterecordingprompt;
    }

    @Override
    public void onPressed()
    {
        // The player is marked active again before the delete request is issued.
        VideoPlayerActivity.setPlayerActive(prompt.activity, true);
        String s = VideoPlayerActivity.getMediaItem(prompt.activity).getRecordingId();
        AppLogger.logWarning("VideoPlayerActivity", (new StringBuilder()).append("delete now pressed").append(s).toString());
        VideoPlayerActivity.deleteRecording(prompt.activity, s);
    }
}
