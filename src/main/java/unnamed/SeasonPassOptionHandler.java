/*
 * Handles service replies for the season-pass options screen, skipping messages with no payload or
 * with what 1000. A non-empty SubscriptionList narrows the allowed channels. Any SubscriptionList
 * sends a channel recording request for the subscription origin and collection id, with replies
 * going to the activity's handler. A SeasonPassListResponse sets the loaded flag and, when it
 * carries offer groups, stores them as the channel list and drops unselected channels.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

/**
 * Loading happens in two steps. A subscription list triggers a channel request, and the
 * SeasonPassListResponse reply to it fills the channel list.
 */
public class SeasonPassOptionHandler extends Handler {

	final SeasonPassOptionActivity activity;

	public SeasonPassOptionHandler(SeasonPassOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		MrpcService service;
		if ((message.obj == null) || (message.what == 1000)) {
			return;
		}
		JsonModel response = (JsonModel) message.obj;
		if ((response instanceof SubscriptionList)) {
			SubscriptionList subscriptionList = (SubscriptionList) response;
			if ((subscriptionList != null) && (!subscriptionList.getSubscriptions().isEmpty())) {
				SeasonPassOptionActivity.setAllowedChannels(this.activity, SeasonPassOptionActivity
						.filterChannels(this.activity, subscriptionList.getSubscriptions()));
			}

			String bodyId = SeasonPassOptionActivity.getSubscriptionOrigin(this.activity);
			String collId = SeasonPassOptionActivity.getCollectionId(this.activity);
			JsonModel request = RequestBuilder.channelRecordingRequest(bodyId, collId);
			service = new MrpcService(SeasonPassOptionActivity.getHandler(this.activity),
					this.activity.getApplicationContext());
			service.sendRequest(request, this.activity.getSubtitle());
		}

		if ((response instanceof SeasonPassListResponse)) {
			SeasonPassOptionActivity.setChannelsLoaded(this.activity, true);
			SeasonPassListResponse offerGroupList = (SeasonPassListResponse) response;

			if ((offerGroupList.getOfferGroups() != null) && (!offerGroupList.getOfferGroups().isEmpty())) {

				SeasonPassOptionActivity.setChannelList(this.activity, offerGroupList.getOfferGroups());
				SeasonPassOptionActivity.removeUnselectedChannels(this.activity);

			}

		}
		// Once the loaded flag is set, every later message also ends the progress display.
		if (SeasonPassOptionActivity.isChannelsLoaded(this.activity)) {
			this.activity.onStepCancelled();
			this.activity.setProgressVisible(false);
		}
	}

}
