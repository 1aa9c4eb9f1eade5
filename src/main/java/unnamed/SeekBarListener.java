/*
 * Seek bar callbacks: a touch start pauses the player, locks the controls, marks a pending seek
 * and stops auto-hide; a drag updates the progress and time text; a release unlocks, seeks and
 * resumes, then tracks MEDIA_SEEK and allows auto-hide again.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.SeekBar;

import com.torvatro.android.media.VideoPlayerActivity;

public class SeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    final VideoPlayerActivity activity;

    public SeekBarListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
        VideoPlayerActivity.setControlsLocked(activity, false);
        VideoPlayerActivity.updateProgress(activity);
        if(VideoPlayerActivity.isStarted(activity) && VideoPlayerActivity.mediaClient != null)
            if(VideoPlayerActivity.isPendingSeek(activity))
            {
                VideoPlayerActivity.setPendingSeek(activity, false);
                VideoPlayerActivity.setLastInteractionTime(activity, SystemClock.elapsedRealtime());
                VideoPlayerActivity.seekToPosition(activity, (int)TimeUtils.secondsToMillis(VideoPlayerActivity.getScrubBar(activity).getProgress()));
                VideoPlayerActivity.mediaClient.play();
                VideoPlayerActivity.getScrubBar(activity).setProgress(VideoPlayerActivity.getScrubBar(activity).getProgress());
            } else
            {
                // Without a pending seek, the player is sent back to its current position.
                VideoPlayerActivity.seekToPosition(activity, VideoPlayerActivity.getCurrentPosition(activity));
            }
        // The seek is tracked even when the player is not started or is null.
        AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_SEEK, VideoPlayerActivity.getStreamMeta(activity), VideoPlayerActivity.getCurrentPosition(activity)));
        VideoPlayerActivity.setAllowAutoHide(activity, true);
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
        // A drag can still start with no player; release then skips the seek.
        if(VideoPlayerActivity.mediaClient != null)
            VideoPlayerActivity.mediaClient.pause();
        VideoPlayerActivity.setControlsLocked(activity, true);
        VideoPlayerActivity.setPendingSeek(activity, true);
        VideoPlayerActivity.setAllowAutoHide(activity, false);
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        // flag is fromUser, so programmatic setProgress calls don't rewrite the time text.
        if(VideoPlayerActivity.isStarted(activity) && flag && VideoPlayerActivity.mediaClient != null)
        {
            int j = i;
            VideoPlayerActivity.getScrubBar(activity).setProgress(j);
            // The text shows absolute time: progress 120 with position 600 shows 720 s, passed as
            // 720000 ms.
            if(VideoPlayerActivity.getStreamMeta(activity).getPositionSeconds() > 0)
                j += VideoPlayerActivity.getStreamMeta(activity).getPositionSeconds();
            VideoPlayerActivity.getCurrentTimeText(activity).setText(VideoPlayerActivity.formatDuration(activity, (long)(j * 1000)));
        }
    }
}
