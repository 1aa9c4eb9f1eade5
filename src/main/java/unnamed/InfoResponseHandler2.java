/*
 * Handler that, for a non-null payload whose what is not 1000, loads an offer list into the
 * activity's data provider and refreshes it. Any other model is only logged and no refresh
 * happens.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoResponseHandler2 extends Handler {

   final InfoActivity activity;

   public InfoResponseHandler2(InfoActivity activity) {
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
            InfoActivity.updateDataProviderFor(activity);
         }
         else {
            AppLogger.logInfo("InfoActivity", "Invalid response response:" + tempModel);
         }
      }
   }
}
