/*
 * Handles an offers reply for the explore screen, first dropping the oldest pending request. An
 * OfferList with offers is applied to the data provider, or stored as deferred offers when there
 * is no provider yet, and an empty list triggers onNoOffers. The display is refreshed only when a
 * data provider exists.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreDataHandler extends Handler {
    final ExploreActivity activity;

    public ExploreDataHandler(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Removing index 0 drops the oldest entry, and the isEmpty guard keeps a reply that
        // arrives with no pending entry from throwing.
        if (!ExploreActivity.getPendingRequests(activity).isEmpty()) {
            ExploreActivity.getPendingRequests(activity).remove(0);
        }

        if (msg.obj != null && msg.what != 1000) {
            JsonModel response = (JsonModel) msg.obj;

            if (response instanceof OfferList) {
                OfferList sResult = (OfferList) response;

                if (!sResult.getOffers().isEmpty()) {
                    // Without a detail model yet, the offers are kept until one exists
                    if (ExploreActivity.getDataProvider(activity) == null) {
                        ExploreActivity.setDeferredOffers(activity, sResult.getOffers());
                    } else {
                        ExploreActivity.applyOffers(activity, sResult.getOffers());
                    }
                } else {
                    ExploreActivity.onNoOffers(activity);
                }
            }
        }
        if (ExploreActivity.getDataProvider(activity) != null) {
            ExploreActivity.refreshDisplay(activity);
        }
    }
}
