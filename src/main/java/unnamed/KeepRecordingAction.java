package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

/**
 * Dialog button that keeps the recording and closes the player activity.
 */
class KeepRecordingAction
    implements DialogAction
{

    final DeleteRecordingPrompt prompt;

    KeepRecordingAction(DeleteRecordingPrompt deleterecordingprompt)
    {
        prompt = deleterecordingprompt;
    }

    @Override
    public void onPressed()
    {
        VideoPlayerActivity.setPlayerActive(prompt.activity, true);
        AppLogger.logWarning("VideoPlayerActivity", "Keep Recording pressed");
        // Skips finish when the activity is already finishing.
        if(!prompt.activity.isFinishing())
            prompt.activity.finish();
    }
}
