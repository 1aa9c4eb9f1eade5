/*
 * Gets the request token and the resulting channels once a channel list request is answered.
 */
package unnamed;

import java.util.List;

public abstract class ChannelCallback
{

    /**
     * Called once a channel list request has been answered.
     */
    public abstract void onChannelsLoaded(int scanToken, List<Channel> channelList);

}
