/*
 * Handles the episode offer-list reply. A non-empty list is applied with the flag set to true. An
 * empty list falls back to showing channel info, but only when the screen was opened from My
 * Shows, the channel text is not yet shown, a channel offer exists and the content is not IP VOD.
 * The buttons are refreshed in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoEpisodeHandler extends Handler {

	public InfoEpisodeHandler(InfoActivity currentActivity) {
		super();
		activity = currentActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Each reply drops the oldest pending request entry, whichever request it answers.
		if (!InfoActivity.getPendingRequests(activity).isEmpty()) {
			InfoActivity.getPendingRequests(activity).remove(0);
		}
		if (msg.obj != null && msg.what != 1000) {
			JsonModel model = (JsonModel)msg.obj;
			if (model instanceof OfferList) {
				OfferList offers = (OfferList)msg.obj;
		        if (!offers.getOffers().isEmpty()) {
		            InfoActivity.applyOfferList(activity, offers.getOffers(), true);
		        } else if(activity.fromMyShows && !InfoActivity.getChannelInfoText(activity).isShown() && InfoActivity.getChannelOffer(activity) != null && !InfoActivity.isIpVod(activity)) {
		            InfoActivity.applyChannelInfo(activity, InfoActivity.getChannelOffer(activity));
		        }
			}
		}
        InfoActivity.refreshButtons(activity);
	}

	final InfoActivity activity;
}
