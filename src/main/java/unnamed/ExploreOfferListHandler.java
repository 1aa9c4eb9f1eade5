/*
 * Takes an offer-list reply, hands its offers to the activity's detail model and refreshes
 * navigation; a null object or what code 1000 is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

/**
 * Stores the recording offers from a detail reply in the detail model.
 */
public class ExploreOfferListHandler extends Handler {
    /**
     * Activity whose detail model receives the offers.
     */
    final ExploreActivity activity;

    public ExploreOfferListHandler(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Unlike the lookup handlers, this leaves the pending-request list alone. Any other
        // response type is logged and not applied.
        if (msg.obj != null && msg.what != 1000) {
            // Throws ClassCastException if the object is not a JsonModel.
            JsonModel response = (JsonModel) msg.obj;
            if (response instanceof OfferList) {
                OfferList sResult = (OfferList) response;
                // A detail model has to exist by the time this reply arrives.
                ExploreActivity.getDataProvider(activity).setItems(sResult.getOffers());
                // Navigation is refreshed only after the model holds the new offers.
                activity.refreshNavigation();
            } else {
                AppLogger.logError("ExploreActivity",
                        "Invalid response response:" + response);
            }
        }
    }
}
