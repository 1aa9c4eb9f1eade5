/*
 * Handler for offer replies to a detail activity. An OfferList is stored on the activity and
 * onOffersReceived is then called. Any other non-null reply is logged as an error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;

public class PhoneDetailHandler extends Handler {
	
	final AbstractPhoneDetailActivity activity; 
	
	public PhoneDetailHandler(AbstractPhoneDetailActivity activity) {
		super();
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages with code 1000 or a null payload are dropped without logging.
		if (msg.obj != null && msg.what != 1000) {
			JsonModel response = (JsonModel)msg.obj;
			
			if (response instanceof OfferList) {	
				activity.setOffers(((OfferList)response).getOffers());
				activity.onOffersReceived();
				
			}
			else {
				AppLogger.logError("AbstractPhoneDetailActivity", "Invalid response response:"+response);				
			}
					
		}
	}
	

}
