/*
 * Handler that applies the first recording of a RecordingList to the stream metadata. A changed
 * duration updates the metadata and duration text; a changed state recomputes the recorded length
 * as actual end minus start. A DRM check can raise a one-time not-permitted dialog, and any
 * metadata change pauses the heartbeat.
 */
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

    public void handleMessage(Message message)
    {
        // Message code 1000 and a null obj are dropped before any cast.
        if(message.obj == null || message.what == 1000)
            return;
        JsonModel jsonmodel = (JsonModel)message.obj;
        if(!(jsonmodel instanceof RecordingList))
            return;
        ArrayList arraylist = ((RecordingList)jsonmodel).getRecordings();
        if(arraylist.isEmpty())
            return;
        if(VideoPlayerActivity.getStreamMeta(activity) == null)
            return;
        // Only the first entry is read; the rest are ignored.
        ProgramEntry recording = (ProgramEntry)arraylist.get(0);
        if(recording == null)
            return;
        boolean flag = false;
        if(recording.hasDuration() && VideoPlayerActivity.getStreamMeta(activity).getDuration() != recording.getDuration().intValue())
        {
            VideoPlayerActivity.getStreamMeta(activity).setDuration(recording.getDuration().intValue());
            VideoPlayerActivity.getDurationView(activity).setText(activity.getDurationText());
            flag = true;
        }
        if(!VideoPlayerActivity.getStreamMeta(activity).getRecordingState().equals(recording.getState().toString()))
        {
            // The length is a difference of two times in milliseconds, e.g. a 10:00 start and
            // 10:45 actual end give 2,700,000.
            VideoPlayerActivity.getStreamMeta(activity).setRecordedLength((int)(recording.getActualEndTime().getTime() - recording.getStartTime().getTime()));
            flag = true;
        }
        // The stop flag is set before the dialog, so later messages fail this check and the dialog
        // shows once.
        if(!VideoPlayerActivity.isStopRequested(activity) && recording.hasDrm() && FormatUtils.isRecordingAllowed(recording.getDrm(), activity.isReconnectAllowed(), true))
        {
            VideoPlayerActivity.setStopRequested(activity, true);
            StreamingDialogs.showStreamingOrDownloadNotPermitted(activity, true, true, activity.isReconnectAllowed());
        }
        if(flag)
            VideoPlayerActivity.pauseHeartbeat(activity);
    }
}
