package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.media.VideoPlayerActivity;

import java.util.ArrayList;

public class RecordingUpdateHandler extends Handler
{

    final VideoPlayerActivity activity;

    public RecordingUpdateHandler(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    /**
     * Syncs the duration, recorded length and DRM lock from the first recording in a RecordingList
     * reply. Messages with what 1000, null or empty replies, and a missing media item are ignored.
     */
    public void handleMessage(Message message)
    {
        if(message.obj == null || message.what == 1000)
            return;
        JsonModel jsonmodel = (JsonModel)message.obj;
        if(!(jsonmodel instanceof RecordingList))
            return;
        ArrayList arraylist = ((RecordingList)jsonmodel).getRecordings();
        if(arraylist.isEmpty())
            return;
        if(VideoPlayerActivity.getMediaItem(activity) == null)
            return;
        Recording recording = (Recording)arraylist.get(0);
        if(recording == null)
            return;
        boolean flag = false;
        if(recording.hasDuration() && VideoPlayerActivity.getMediaItem(activity).getDuration() != recording.getDuration().intValue())
        {
            VideoPlayerActivity.getMediaItem(activity).setDuration(recording.getDuration().intValue());
            VideoPlayerActivity.getTitleView(activity).setText(activity.getTitleText());
            flag = true;
        }
        // A state change recomputes the recorded length as end minus start in ms, so one hour
        // gives 3600000.
        if(!VideoPlayerActivity.getMediaItem(activity).getState().equals(recording.getState()))
        {
            VideoPlayerActivity.getMediaItem(activity).setRecordedLength((int)(recording.getEndTime().getTime() - recording.getStartTime().getTime()));
            flag = true;
        }
        // The lock and its dialog happen only once, because the locked flag blocks repeats.
        if(!VideoPlayerActivity.isPlaybackLocked(activity) && recording.hasDrm() && OfferUtils.isRestricted(recording.getDrm(), activity.getStreamingContext(), true))
        {
            VideoPlayerActivity.setPlaybackLocked(activity, true);
            StreamingDialogs.showStreamingOrDownloadNotPermitted(activity, true, true, activity.getStreamingContext());
        }
        // The heartbeat stops only when the duration or the recorded length changed.
        if(flag)
            VideoPlayerActivity.stopHeartbeat(activity);
    }
}
