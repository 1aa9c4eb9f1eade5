/*
 * Handles a subscription lookup reply for ProgramPopup. A non-empty SubscriptionList is applied to
 * the popup. Then, whatever the message held, the "getRequest" marker is cleared and the option
 * list is rebuilt.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class CollectionResponseHandler extends Handler
{
        final ProgramPopup owner;

        CollectionResponseHandler(ProgramPopup owner)
        {
        	super();
        	this.owner = owner;
        }
        
		// handleMessage
		public void handleMessage (Message msg) {
			if (msg.obj != null) {
				// Messages whose what equals 1000 are not read as a model and go straight to
				// cleanup.
				if (msg.what != 1000) {
					JsonModel model = (JsonModel) msg.obj;
					
					if (model instanceof SubscriptionList) {
						SubscriptionList list = (SubscriptionList) model;
						List subscriptions = list.getSubscriptions();
						
						if (!subscriptions.isEmpty()) {
							owner.applyResultEvent(list);
						}
					}
				}
			}

			// Runs for every message, including null or skipped ones, so the options refresh even
			// when the lookup yields nothing.
			if (!owner.pendingRequests.isEmpty()) {
				owner.pendingRequests.remove("getRequest");
			}
			
			owner.buildOptionList();
		}
	}
