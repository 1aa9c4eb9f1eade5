/*
 * Handler that takes a GridRowList result and swaps in its first offer when it differs from the
 * current one. A swap updates the stream metadata from the new offer, logs old and new, tracks
 * MEDIA_CONTENT_CHANGED when a previous offer existed, and refreshes the episode views and
 * periodic update. A null obj, a non-list result, no first offer or the same offer leaves things
 * unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.media.VideoPlayerActivity;

public class OfferUpdateHandler extends Handler
{

    final VideoPlayerActivity activity;

    public OfferUpdateHandler(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void handleMessage(Message message)
    {
        if(message.obj == null || !(message.obj instanceof GridRowList))
            return;
        // The old offer is captured before setOffer so the change log and the analytics check can
        // still refer to it.
        Offer offer = VideoPlayerActivity.getOffer(activity);
        Offer offer1 = FormatUtils.getFirstOffer((GridRowList)message.obj);
        // This branch also covers a first offer equal to the current one, not only an empty
        // result.
        if(offer1 == null || FormatUtils.isSameOffer(offer1, VideoPlayerActivity.getOffer(activity)))
            AppLogger.logVerbose("VideoPlayerActivity", (new StringBuilder()).append("OFFER NOT UPDATED - query returned an empty list, so current offer is left unchanged: ").append(VideoPlayerActivity.getOffer(activity) == null ? "NONE" : JsonModel.serialize(VideoPlayerActivity.getOffer(activity))).toString());
        else
            try
            {
                VideoPlayerActivity.setOffer(activity, offer1);
                VideoPlayerActivity.getStreamMeta(activity).updateFromOffer(VideoPlayerActivity.getOffer(activity));
                AppLogger.logWarning("VideoPlayerActivity", (new StringBuilder()).append("LIVE STREAM OFFER CHANGED:\nFROM: ").append(offer != null ? JsonModel.serialize(offer) : "NONE").append("\n").append("TO  : ").append(JsonModel.serialize(VideoPlayerActivity.getOffer(activity))).toString());
                // Setting the first offer, with no previous one, is not counted as a content
                // change.
                if(offer != null)
                    AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_CONTENT_CHANGED, VideoPlayerActivity.getStreamMeta(activity), VideoPlayerActivity.getCurrentPosition(activity)));
                VideoPlayerActivity.updateEpisodeViews(activity);
                VideoPlayerActivity.periodicUpdate(activity);
                return;
            }
            catch(DataException dataexception)
            {
                // A DataException from a step after setOffer leaves the new offer stored while the
                // later steps, such as the view refresh, are skipped.
                AppLogger.logInfoWithError("VideoPlayerActivity", "Error while setting offer", dataexception);
            }
    }
}
