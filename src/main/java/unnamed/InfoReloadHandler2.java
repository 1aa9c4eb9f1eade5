/*
 * Handler for an offers reply that acts only on a non-null payload whose what is not 1000. Offer
 * lists replace the data provider's items and any other model is logged, with the data provider
 * view refreshed either way.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoReloadHandler2 extends Handler {

   final InfoActivity activity;

   public InfoReloadHandler2(InfoActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      if (msg.obj != null && msg.what != 1000) {
         // msg.obj must be a JsonModel here or the cast throws.
         JsonModel tempModel = (JsonModel)msg.obj;
         if (tempModel instanceof OfferList) {
            OfferList offer = (OfferList)tempModel;
            InfoActivity.getDataProvider(activity).setItems(offer.getOffers());
         }
         else {
            AppLogger.logInfo("InfoActivity", "Invalid response response:" + tempModel);
         }
         InfoActivity.updateDataProviderFor(activity);
      }
   }
}
