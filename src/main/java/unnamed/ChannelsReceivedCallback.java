/*
 * When a channel list finishes loading, logs the step and activates the guide for the owning
 * activity; it ignores the list id and channels that are passed in.
 */
package unnamed;

import com.jaltetec.android.view.guide.GuideActivity;

import java.util.List;

public class ChannelsReceivedCallback extends ChannelCallback {
    final GuideActivity activity;

    public ChannelsReceivedCallback(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChannelsLoaded(int listId, List<Channel> channels) {
        AppLogger.logVerbose("GuideActivity", "onResume->reloadChannels->channelsReceived->onActivate");
        GuideActivity.activateGuideFor(activity);
    }
}
