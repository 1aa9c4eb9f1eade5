/*
 * Handles an offer reply for a given key by passing an OfferList, with the key and the pending
 * DiskCache, to Home's applyHomeOffer. After that, and only while Home is active, it requests a
 * refresh under the key and refreshes Home. This happens even when the reply was null or of
 * another type.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeSubscriptionHandler extends Handler {

    final HomeActivity activity;
    final String key;
    final DiskCache pending;

    public HomeSubscriptionHandler(HomeActivity activity, String key, DiskCache pending) {
        super();
        this.activity = activity;
        this.key = key;
        this.pending = pending;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel jsonData = (JsonModel) msg.obj;
            if (jsonData instanceof OfferList) {
                activity.applyHomeOffer(key, pending, jsonData);
            }
        }

        if (HomeActivity.isActive(activity)) {
            HomeActivity.requestRefresh(activity, key);
            HomeActivity.refreshHome(activity);
        }
    }

}
