/*
 * Handles an offer list reply for Home. A non-empty list is cached under Home's offer id plus
 * "HomeOfferId" and applied to Home. An empty list hides the watch now button when a collection id
 * is set. Home is refreshed for every OfferList reply, whether empty or not.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeOfferHandler extends Handler {

    final HomeActivity activity;

    public HomeOfferHandler(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Null replies, what 1000 and other reply types also skip the refresh.
        if (msg.obj != null && msg.what != 1000) {

            JsonModel jsonData = (JsonModel) msg.obj;
            if (jsonData instanceof OfferList) {
                OfferList offerList = (OfferList) jsonData;

                // If the response has valid result
                if (!offerList.getOffers().isEmpty()) {
                    HomeActivity.getCache(activity).putValue(HomeActivity.getOfferId(activity) + "HomeOfferId",
                            jsonData);
                    HomeActivity.applyOffers(activity, offerList.getOffers(), true);

                } else {

                    // No offers: hide the watch now button if a collection is shown
                    if (HomeActivity.getCollectionId(activity) != null)
                        HomeActivity.hideWatchNowButton(activity);
                }
                HomeActivity.refreshHome(activity);
            }
        }
    }
}
