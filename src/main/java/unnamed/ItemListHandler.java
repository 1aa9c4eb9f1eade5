/*
 * Handles an offer-list reply. A non-empty list sets the popup's current offer to its first
 * element and passes the whole list to handleProgramList. An empty list falls back to
 * requestByContentId.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ItemListHandler extends Handler
{
        final ProgramPopup owner;
        
        ItemListHandler(ProgramPopup owner)
        {
        	super();
        	this.owner = owner;
        }

		// handleMessage
		public void handleMessage (Message msg) {
			if (msg.obj != null) {
			    if (msg.what != 1000) {

					JsonModel model = (JsonModel) msg.obj;

					if (model instanceof OfferList) {
						OfferList list = (OfferList) model;

						if (!list.getOffers().isEmpty()) {
							owner.currentOffer = (Offer) list.getOffers().get(0);

							owner.handleProgramList(list.getOffers());
						}
						else {
							owner.requestByContentId();
						}
					}
				}
			}

			if (!owner.pendingRequests.isEmpty()) {
				owner.pendingRequests.remove("getRequest");
			}

			// Also reached for null, skipped and non-offer messages, after "getRequest" is
			// cleared.
			owner.buildOptionList();
		}
	}
