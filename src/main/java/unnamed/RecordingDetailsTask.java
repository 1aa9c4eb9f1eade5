/*
 * Runnable wrapper whose run calls VideoPlayerActivity.loadRecordingDetails for the activity given
 * at construction; it keeps no other state.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

/**
 * Requests the recording's details for the player; run on the UI thread.
 */
public class RecordingDetailsTask implements Runnable
{
    final VideoPlayerActivity activity;

    public RecordingDetailsTask(VideoPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        VideoPlayerActivity.loadRecordingDetails(activity);
    }
}
