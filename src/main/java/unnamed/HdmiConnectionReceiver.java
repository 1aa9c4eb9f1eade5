/*
 * Receiver that, after the base class reads the HDMI state, reacts once to a connected display: it
 * shows a streaming notice, then pauses, closes with code 2 and clears the shared media client.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torvatro.android.media.VideoPlayerActivity;
import com.torvatro.android.utils.HDMIReceiver;

public class HdmiConnectionReceiver extends HDMIReceiver
{

    final VideoPlayerActivity activity;
    /**
     * Set on the first connected event and never reset, so later connects are ignored for this
     * receiver's life.
     */
    private boolean handled;

    public HdmiConnectionReceiver(VideoPlayerActivity videoplayeractivity)
    {
        handled = false;
        activity = videoplayeractivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        if(getHdmiConnected() && !handled)
        {
            StreamingDialogs.showStreamingOnHdmiDetected(context);
            handled = true;
            if(VideoPlayerActivity.mediaClient != null)
            {
                VideoPlayerActivity.mediaClient.pause();
                VideoPlayerActivity.mediaClient.close(2);
                // Clearing the static field lets other handlers, such as the done and zoom
                // buttons, see that no player exists.
                VideoPlayerActivity.mediaClient = null;
            }
        }
    }
}
