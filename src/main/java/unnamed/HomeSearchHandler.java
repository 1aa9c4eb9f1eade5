/*
 * Handles a subscription list reply for Home by looking for a season pass whose channel number
 * matches the channel Home requested. If a pass matches and Home reports a requested channel, that
 * subscription and its id are stored on Home. The HD-only badge is shown if the subscription is HD
 * only. Whatever the reply, the handler then requests a refresh under "requestSubscriptionId" and
 * refreshes Home.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeSearchHandler extends Handler {

    final HomeActivity activity;

    public HomeSearchHandler(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel jsonData = (JsonModel) msg.obj;

            if (jsonData instanceof SubscriptionList) {
                SubscriptionList subList = (SubscriptionList) jsonData;

                if (!subList.getSubscriptions().isEmpty()) {
                    // index stays -1 when nothing matches, so no subscription is applied.
                    int index = -1;

                    // The loop checks every subscription without breaking, so when several passes
                    // match, the last one wins; for example, matches at 1 and 3 leave index at 3.
                    for (int i = 0; i < subList.getSubscriptions().size(); i++) {
                        JsonModel idSetSource = subList.getSubscriptions().get(i).getIdSetSource();

                        if (idSetSource instanceof SeasonPassSource) {

                            SeasonPassSource pass = (SeasonPassSource) idSetSource;

                            if (HomeActivity.getRequestedChannelNumber(activity) != null) {

                                Channel channel = pass.getChannel();
                                if (channel != null) {
                                    String channelNumberObtained = channel.getChannelNumber();

                                    // Channel numbers are compared without regard to case, and a
                                    // pass with no channel or no number is passed over.
                                    if (channelNumberObtained != null && channelNumberObtained.equalsIgnoreCase(HomeActivity.getRequestedChannelNumber(activity))) {
                                        // The matched flag is set on each match, before the
                                        // requested-channel check below decides whether anything
                                        // is applied.
                                        HomeActivity.setChannelMatched(activity, true);
                                        index = i;
                                    }
                                }
                            }
                        }
                    }
                    // This applies only when a channel was requested and a pass matched it.
                    if (HomeActivity.hasRequestedChannel(activity) && index >= 0 && (index < subList.getSubscriptions().size())) {
                        HomeActivity.setSubscription(activity, subList.getSubscriptions().get(index));
                        HomeActivity.setSubscriptionId(activity, subList.getSubscriptions().get(index).getSubscriptionId());
                        // hasHdOnly guards getHdOnly, so an unset value counts as not HD only.
                        if (HomeActivity.getCurrentSubscription(activity).hasHdOnly() && HomeActivity.getCurrentSubscription(activity).getHdOnly()) {
                            HomeActivity.getHdOnlyBadge(activity).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // Always request the subscription id and refresh the screen
        HomeActivity.requestRefresh(activity, "requestSubscriptionId");
        HomeActivity.refreshHome(activity);
    }
}
