/*
 * Handles the reply to an offer request for the explore screen. Each message drops the oldest
 * pending request. A non-empty OfferList is stored as the offers when no data provider exists yet,
 * or applied to the screen when one does.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreResponseHandler extends Handler {
    final ExploreActivity activity;
    public ExploreResponseHandler(final ExploreActivity activity) {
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
            if (payload instanceof OfferList) {
                OfferList deal = (OfferList) payload;
                if (!deal.getOffers().isEmpty()) {
                    if (ExploreActivity.getDataProvider(activity) == null) {
                        ExploreActivity.setOffers(activity, deal.getOffers());
                    } else {
                        ExploreActivity.applyOffers(activity, deal.getOffers());
                    }
                }
            }
        }
        // The popup state is refreshed only when a data provider exists; without one, the offers
        // are only stored.
        if (ExploreActivity.getDataProvider(activity) != null)
            ExploreActivity.refreshPopupState(activity);
    }
}
