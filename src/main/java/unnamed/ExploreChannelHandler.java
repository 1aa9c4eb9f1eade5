/*
 * Handles the reply to a subscription request for the explore screen. Each message first drops the
 * oldest pending request; then, for a non-empty SubscriptionList, it picks one subscription as the
 * season pass record, applies it to the screen, stores its subscription id and shows the HD icon
 * when the record is HD-only. Messages with no payload or whose what is 1000 skip all of that. The
 * popup state is refreshed after every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

import java.util.ArrayList;

public class ExploreChannelHandler extends Handler {
    final ExploreActivity activity;
    public ExploreChannelHandler(final ExploreActivity activity) {
    	this.activity = activity;
    }
    @Override
    public void handleMessage(Message message) {
        // remove the first pending request
        if (!ExploreActivity.getPendingRequests(activity).isEmpty()) {
            ExploreActivity.getPendingRequests(activity).remove(0);
        }
        if (message.obj != null && message.what != 1000) {
            JsonModel payload = (JsonModel) message.obj;
            if (payload instanceof SubscriptionList) {
                SubscriptionList subscriptions = (SubscriptionList) payload;
                if (!subscriptions.getSubscriptions().isEmpty()) {

                    ExploreActivity.getDataProvider(activity).setListener(subscriptions);
                    ArrayList<Subscription> subscrList = subscriptions.getSubscriptions();
                    // With a channelNumber extra, the loop has no break, so the last subscription
                    // whose source channel matches case-insensitively wins: two passes on the same
                    // channel leave the second as the record.
                    if (activity.getIntent().hasExtra("channelNumber")) {
                    	String channelNumber = activity.getIntent().getStringExtra("channelNumber");
                        for (Subscription subscription : subscrList) {
                            if (subscription != null) {
                                SeasonPassSource source = (SeasonPassSource) subscription
                                        .getIdSetSource();
                                if (source.hasChannel() && source.getChannel().getChannelNumber()
                                        .equalsIgnoreCase(channelNumber)) {
                                    ExploreActivity.setSeasonPassRecord(activity, subscription);
                                }
                            }
                        }
                    } else {
                        // Without the extra, the first subscription is used; the list was checked
                        // non-empty above.
                        ExploreActivity.setSeasonPassRecord(activity, subscrList.get(0));
                    }
                    // If no subscription matched the channel, this applies and reads whatever
                    // record the activity already held.
                    ExploreActivity.applyResponse(activity, ExploreActivity.getSeasonPassRecord(activity));
                    ExploreActivity.setSubscriptionId(activity, ExploreActivity.getSeasonPassRecord(activity).getSubscriptionId());
                    if (ExploreActivity.getSeasonPassRecord(activity).hasHdOnly()
                            && ExploreActivity.getSeasonPassRecord(activity).getHdOnly()) {
                        ExploreActivity.getHdIcon(activity).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        ExploreActivity.refreshPopupState(activity);
    }
}
