/*
 * Gets the answer to one channel list request on the thread that created it. It stores the
 * channels under its map name through ChannelManager.setChannelList, then passes them with the
 * request id to the callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class ChannelResponseHandler extends Handler {
    final String channelMapName;
    final ChannelCallback callback;
    
    ChannelResponseHandler(String channelMapName, ChannelCallback callback) {
        super();
        this.channelMapName = channelMapName;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        int requestId = -1;
        List<Channel> channels;
        // Only a ChannelList answer supplies channels and an id from arg1; any other object gives
        // an empty list and id -1.
        if (msg.obj instanceof ChannelList) {
            requestId = msg.arg1;
            channels = ((ChannelList)msg.obj).getChannels();
            AppLogger.logVerbose("ChannelManager", "RECEIVED " + channels.size() + " CHANNELS {" + channelMapName + "} - " + JsonModel.serialize(msg.obj));
        } else if(msg.obj instanceof JsonModel) {
            channels = new ArrayList<Channel>();
            AppLogger.logVerbose("ChannelManager", "NO CHANNELS RECEIVED {" + channelMapName + "} - response=" + JsonModel.serialize(msg.obj));
        } else {
            channels = new ArrayList<Channel>();
            AppLogger.logVerbose("ChannelManager", "UNRECOGNIZED RESPONSE {" + channelMapName + "} - msg.obj=" + msg.obj);
        }

        // Runs for every answer, so an empty or unrecognized one still clears all stored maps and
        // leaves an empty map under this name.
        ChannelManager.setChannelList(channelMapName, channels);

        if (callback != null) {
            callback.onChannelsLoaded(requestId, channels);
        }

    }
}
