package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.media.VideoPlayerActivity;

public class ActivationHandler extends Handler
{

    final VideoPlayerActivity activity;

    public ActivationHandler(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    /**
     * Applies activation flags from a server reply, or the default flags on an Error reply. It
     * then either switches to streaming mode or reopens the stream.
     */
    public void handleMessage(Message message)
    {
        // With no media client, or with a null message, nothing is applied, not even the default
        // flags.
        if(VideoPlayerActivity.mediaClient == null)
        {
            AppLogger.logInfo("VideoPlayerActivity", "mMediaPlayerClient null.");
        } else
        if(message != null)
        {
            JsonModel jsonmodel = (JsonModel)message.obj;
            // Any other reply type leaves the flags unchanged but still reaches the streaming
            // check below.
            if(jsonmodel instanceof ApplicationActivationList)
            {
                TranscoderUtils.applyApFlags((ApplicationActivationList)message.obj, activity.getApplicationContext());
            } else
            if(jsonmodel instanceof Error)
            {
                AppLogger.logInfo("VideoPlayerActivity", (new StringBuilder()).append("error ").append(((Error)jsonmodel).getErrorMessage()).toString());
                TranscoderUtils.setDefaultApFlags(activity.getApplicationContext());
            }
            // Streaming is switched off for the current (local or away) connection
            if(!PreferenceStore.getBoolean(activity.getApplicationContext(), "StreamingWithLocal") && DeviceManager.getInstance().getCurrentDevice().isLocal() || !PreferenceStore.getBoolean(activity.getApplicationContext(), "StreamingWithAway") && !DeviceManager.getInstance().getCurrentDevice().isLocal())
            {
                VideoPlayerActivity.applyStreamingMode(activity);
            } else
            {
                // The label is "TV-" plus the upper-cased rating, so "pg" becomes "TV-PG".
                if(VideoPlayerActivity.getMediaItem(activity) != null && VideoPlayerActivity.getMediaItem(activity).hasTvRating())
                    VideoPlayerActivity.setRatingLabel(activity, (new StringBuilder()).append("TV-").append(VideoPlayerActivity.getMediaItem(activity).getTvRating().toString().toUpperCase()));
                VideoPlayerActivity.reopenStream(activity);
            }
        }
    }
}
