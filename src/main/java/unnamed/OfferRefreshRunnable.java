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

    /**
     * Schedules the next periodic update. Live items use 60 s; other items wait until the current
     * offer or the item's scheduled end.
     */
    public void run()
    {
        synchronized(VideoPlayerActivity.getLock(activity))
        {
            long l = TimeUtils.now();
            VideoPlayerActivity.scheduleUiRefresh(activity);
            VideoPlayerActivity.setNextUpdate(activity, l);
            long l1;
            if(VideoPlayerActivity.getMediaItem(activity).isLive())
            {
                VideoPlayerActivity.updatePlayPauseIcon(activity);
                l1 = 60000L;
            } else
            {
                if(VideoPlayerActivity.getMediaItem(activity).getCurrentOffer() == null)
                    l1 = (VideoPlayerActivity.getMediaItem(activity).getStartTime().getTime() + TimeUtils.toMillis(VideoPlayerActivity.getMediaItem(activity).getDuration())) - TimeUtils.now();
                else
                    l1 = OfferUtils.getEndTime(VideoPlayerActivity.getMediaItem(activity).getCurrentOffer()) - TimeUtils.now();
                // An end already in the past would post at once, so 300000 ms (5 min) is used
                // instead.
                if(l1 <= 0L)
                    l1 = 300000L;
            }
            VideoPlayerActivity.getRefreshHandler(activity).postDelayed(VideoPlayerActivity.getPeriodicRunnable(activity), l1);
        }
    }
}
