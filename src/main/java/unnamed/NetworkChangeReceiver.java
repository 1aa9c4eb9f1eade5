/*
 * Receiver for two kinds of intent: connectivity changes, and background responses for any other
 * action. With no active network it reattaches the activity to the application's service host; on
 * a WAN network without cellular streaming enabled it shows a problem dialog. A response is
 * handled only with errorCode 0 and a response that is not an Error.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvatro.android.media.VideoPlayerActivity;

public class NetworkChangeReceiver extends BroadcastReceiver
{

    final VideoPlayerActivity activity;

    public NetworkChangeReceiver(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
        {
            if(NetworkUtils.getActiveNetworkType(context) == null)
                ((ServiceHost)activity.getApplication()).attachActivity(activity);
            else
            if(NetworkUtils.getActiveNetworkType(context).equals(ConnectionType.WAN) && !Boolean.TRUE.equals(ApplicationPreferences.getCellularStreamingSettings()))
                StreamingDialogs.showCellularNetworkProblem(context);
        } else
        {
            JsonModel jsonmodel = (JsonModel)intent.getSerializableExtra("response");
            // A missing errorCode defaults to 0 and counts as success.
            if(intent.getIntExtra("errorCode", 0) == 0 && !(jsonmodel instanceof Error))
            {
                // A missing type defaults to -1, which never matches 10001.
                int i = intent.getIntExtra("bg.res.type", -1);
                JsonModel jsonmodel1 = (JsonModel)intent.getSerializableExtra("response");
                // Only result type 10001 with a WhatsOnList is checked for the same recording
                // playing on the TV, and the recording details are loaded.
                if(i == 10001 && jsonmodel1 instanceof WhatsOnList)
                {
                    VideoPlayerActivity.setPlayingOnTv(activity, VideoPlayerActivity.isSameChannel(activity, (WhatsOnList)jsonmodel1));
                    VideoPlayerActivity.loadRecordingDetails(activity);
                }
            }
        }
    }
}
