package unnamed;

import static com.jaltetec.android.view.info.InfoActivity.*;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

/**
 * Handles the subscription list response of the info screen. Looks for the
 * subscription whose season pass source matches the channel the screen was
 * launched for and, if season pass is visible, stores that subscription.
 */
public class ChannelMatchHandler extends Handler {

	final InfoActivity activity;
	
	public ChannelMatchHandler(InfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each reply removes one pending request entry, whatever it holds.
	 */
	public void handleMessage(Message msg) {
		if (!getPendingRequests(activity).isEmpty()) {
			getPendingRequests(activity).remove(0);
		}
		if (msg.obj != null && msg.what != 1000) {
			final JsonModel _object = (JsonModel) msg.obj;
			if (_object instanceof SubscriptionList) {
				SubscriptionList subscriptionList = (SubscriptionList) _object;
				if (!subscriptionList.getSubscriptions().isEmpty()) {
					int index = 0;
					// index is declared outside the loop so that after a break it names the
					// matched subscription.
					for (; index < subscriptionList.getSubscriptions().size(); index++) {
						Subscription subItem = (Subscription) subscriptionList.getSubscriptions().get(index);
						Object item = subItem.getIdSetSource();
						if (item instanceof SeasonPassSource) {
							SeasonPassSource seasonPassSource = (SeasonPassSource) item;
							if (getLaunchIntent(activity) != null && getLaunchIntent(activity).hasExtra("channelNumber")) {
								String strChannelNumber = (String) getLaunchIntent(activity)
										.getSerializableExtra("channelNumber");
								Channel channel = seasonPassSource.getChannel();
								// A season pass source without a channel counts as a match, so the
								// first such subscription wins.
								if (channel == null) {
									markRecordingRequested(activity);
									break;
								} else {
									String channelNumber = channel.getChannelNumber();
									// Comparison ignores case, and a channel with no number never
									// matches.
									if (channelNumber != null && channelNumber.equalsIgnoreCase(strChannelNumber)) {
										markRecordingRequested(activity);
										break;
									}
								}
							} else {
								// Without a launch channel number, the first season pass
								// subscription is taken.
								markRecordingRequested(activity);
								break;
							}
						}
					}
					// no match found: fall back to the first subscription
					if (index >= subscriptionList.getSubscriptions().size()) {
						index = 0;
					}
					// The size check keeps get(index) in range, since index is at most the last
					// position or 0 here.
					if (isSeasonPassFlag(activity) && subscriptionList.getSubscriptions().size() > index) {
						setMenuHelper(activity, (Subscription) subscriptionList.getSubscriptions().get(index));
						setPersonId(activity, ((Subscription) subscriptionList.getSubscriptions().get(index)).getSubscriptionId());
						// show the HD icon when the subscription is HD only
						if (getMenuHelper(activity).hasHdOnly() && getMenuHelper(activity).getHdOnly()) {
							getHdIcon(activity).setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		// update info panel control buttons based on subscription status
		refreshButtons(activity);
	}
}
