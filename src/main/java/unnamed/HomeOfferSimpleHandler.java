/*
 * Handles an offer list reply for Home, but with no empty-list branch. A non-empty list is cached
 * under the offer id plus "HomeOfferId" and applied, and every OfferList reply refreshes Home.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeOfferSimpleHandler extends Handler {

    final HomeActivity activity;

    public HomeOfferSimpleHandler(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel jsonData = (JsonModel) msg.obj;
            if (jsonData instanceof OfferList) {
                OfferList offerList = (OfferList) jsonData;

                // Cache and apply non-empty results
                if (!offerList.getOffers().isEmpty()) {
                    HomeActivity.getCache(activity).putValue(HomeActivity.getOfferId(activity) + "HomeOfferId", jsonData);
                    HomeActivity.applyOffers(activity, offerList.getOffers(), true);
                }

                HomeActivity.refreshHome(activity);
            }
        }

    }
}
