/*
 * Runnable that, under the heartbeat lock, schedules a UI refresh and checks the offer, then
 * reposts the position task. Live streams refresh the play icon and wait one minute; other streams
 * wait until the program's end.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

public class OfferRefreshRunnable
    implements Runnable
{

    final VideoPlayerActivity activity;

    public OfferRefreshRunnable(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void run()
    {
        synchronized(VideoPlayerActivity.getHeartbeatLock(activity))
        {
            // The time is read once, so refreshOfferIfNeeded sees the moment this run began.
            long l = TimeUtils.now();
            VideoPlayerActivity.scheduleUiRefresh(activity);
            VideoPlayerActivity.refreshOfferIfNeeded(activity, l);
            long l1;
            if(VideoPlayerActivity.getStreamMeta(activity).isLive())
            {
                VideoPlayerActivity.updatePlayPauseIcon(activity);
                l1 = 60000L;
            } else
            {
                // With no offer, end is the start date plus the duration in seconds; e.g. a 1800 s
                // program read 600 s after its start gives a delay of 1,200,000 ms.
                if(VideoPlayerActivity.getStreamMeta(activity).getOffer() == null)
                    l1 = (VideoPlayerActivity.getStreamMeta(activity).getStartDate().getTime() + TimeUtils.secondsToMillis(VideoPlayerActivity.getStreamMeta(activity).getDuration())) - TimeUtils.now();
                else
                    l1 = FormatUtils.getEndTime(VideoPlayerActivity.getStreamMeta(activity).getOffer()) - TimeUtils.now();
                // An end already reached gives zero or less, so five minutes (300000 ms) is used
                // instead of posting at once.
                if(l1 <= 0L)
                    l1 = 300000L;
            }
            VideoPlayerActivity.getUiHandler(activity).postDelayed(VideoPlayerActivity.getPositionTask(activity), l1);
        }
    }
}
