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

    /**
     * On release, a pending seek jumps to the dragged position and restarts playback. The progress
     * is converted to ms with TimeUtils.toMillis.
     */
    public void onStopTrackingTouch(SeekBar seekbar)
    {
        VideoPlayerActivity.setSeeking(activity, false);
        VideoPlayerActivity.applySeekPosition(activity);
        if(VideoPlayerActivity.isPlayerActive(activity) && VideoPlayerActivity.mediaClient != null)
            if(VideoPlayerActivity.isSeekPending(activity))
            {
                VideoPlayerActivity.setSeekPending(activity, false);
                VideoPlayerActivity.setLastActivityTime(activity, SystemClock.elapsedRealtime());
                VideoPlayerActivity.seekToPosition(activity, (int)TimeUtils.toMillis(VideoPlayerActivity.getSeekProgress(activity)));
                VideoPlayerActivity.mediaClient.start();
                VideoPlayerActivity.getSeekBar(activity).setProgress(VideoPlayerActivity.getSeekProgress(activity));
            } else
            {
                VideoPlayerActivity.seekToPosition(activity, VideoPlayerActivity.mediaClient.release());
            }
        // The seek event is tracked even when the player is inactive or has no client.
        AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_SEEK, VideoPlayerActivity.getMediaItem(activity), VideoPlayerActivity.getSession(activity)));
        VideoPlayerActivity.finishSeek(activity);
    }

    /**
     * Pauses playback and marks a seek as pending while the user drags.
     */
    public void onStartTrackingTouch(SeekBar seekbar)
    {
        if(VideoPlayerActivity.mediaClient != null)
            VideoPlayerActivity.mediaClient.pause();
        VideoPlayerActivity.setSeeking(activity, true);
        VideoPlayerActivity.setSeekPending(activity, true);
        VideoPlayerActivity.beginSeek(activity);
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        if(VideoPlayerActivity.isPlayerActive(activity) && flag && VideoPlayerActivity.mediaClient != null)
        {
            int j = i;
            VideoPlayerActivity.setSeekProgress(activity, j);
            // The label shows absolute time: progress plus start offset, in seconds times 1000.
            // Progress 90 with offset 600 gives 690000 ms.
            if(VideoPlayerActivity.getMediaItem(activity).getStartOffset() > 0)
                j += VideoPlayerActivity.getMediaItem(activity).getStartOffset();
            VideoPlayerActivity.getPositionText(activity).setText(VideoPlayerActivity.formatTime(activity, (long)(j * 1000)));
        }
    }
}
