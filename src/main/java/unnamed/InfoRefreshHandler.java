/*
 * Handles an offer-list reply. A non-empty list is applied with the flag set to false; an empty
 * one triggers a lookup of the content by id. The buttons are refreshed whatever the reply.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoRefreshHandler extends Handler {

	public InfoRefreshHandler(InfoActivity currentActivity) {
		super();
		activity = currentActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!InfoActivity.getPendingRequests(activity).isEmpty()) {
			InfoActivity.getPendingRequests(activity).remove(0);
		}
		// Replies with what 1000 or no payload change nothing but the buttons.
		if (msg.obj != null && msg.what != 1000) {
			JsonModel model = (JsonModel)msg.obj;
			if (model instanceof OfferList) {
				OfferList offers = (OfferList)model;
				if (!offers.getOffers().isEmpty()) {
					InfoActivity.applyOfferList(activity, offers.getOffers(), false);
				} else {
					InfoActivity.requestContentById(activity);
				}
			}
		}
		InfoActivity.refreshButtons(activity);
	}

	final InfoActivity activity;
}
