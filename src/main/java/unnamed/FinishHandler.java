/*
 * Handler that, on any message, pauses the shared media client, sets result 1001 unless a finish
 * was already requested, and finishes the activity if it is not already finishing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.media.VideoPlayerActivity;

public class FinishHandler extends Handler
{

    final VideoPlayerActivity activity;

    public FinishHandler(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void handleMessage(Message message)
    {
        VideoPlayerActivity.mediaClient.pause();
        if(!VideoPlayerActivity.isFinishRequested(activity))
            activity.setResult(1001);
        if(!activity.isFinishing())
            activity.finish();
    }
}
