package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jaltetec.android.view.home.HomeActivity;

/**
 * Forwards offers found for an asset to the collection info, the same as AssetOfferSearchHandler.
 */
public class AssetOfferSearchRetryHandler extends Handler {

    final HomeActivity activity;

    public AssetOfferSearchRetryHandler(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {

        Log.d("HomeActivity", "handling sendOfferSearchForAsset Message .....");

        if (msg.obj != null && msg.what != 1000) {
            JsonModel jsonData = (JsonModel) msg.obj;
            if (jsonData instanceof OfferList) {
                OfferList offerList = (OfferList) jsonData;
                // Even an empty offer list is forwarded, and Home rebuilds its buttons from it.
                // getProgram must be set before this reply arrives.
                HomeActivity.getProgram(activity).setItems(offerList.getOffers());
                HomeActivity.rebindButtons(activity);
            } else {
                // Replies that are not an OfferList, errors included, are only logged.
                AppLogger.logInfo("HomeActivity", "Invalid response response:" + jsonData);
            }
        }
    }
}
