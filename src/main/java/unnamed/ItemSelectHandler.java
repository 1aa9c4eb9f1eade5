/*
 * Unlike the other offer handlers, it makes no follow-up request when the list is empty; only the
 * cleanup runs. The "getRequest" marker is cleared and the options rebuilt for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/*
 * Handler that takes the first offer of a non-empty offer list and marks the popup busy
 */
class ItemSelectHandler extends Handler
{
        final ProgramPopup owner;
        
        ItemSelectHandler(ProgramPopup owner)
        {
        	super();
        	this.owner = owner;
        }

		public void handleMessage (Message msg) {
			if (msg.obj != null) {
			    if (msg.what != 1000) {

					JsonModel model = (JsonModel) msg.obj;

					if (model instanceof OfferList) {
						OfferList list = (OfferList) model;

						if (!list.getOffers().isEmpty()) {
							owner.currentOffer = (Offer) list.getOffers().get(0);

							// Set before handleProgramList runs, so that call already sees the
							// popup as busy.
							owner.isBusy = true;
							
							owner.handleProgramList(list.getOffers());
						}
					}
				}
			}

			if (!owner.pendingRequests.isEmpty()) {
				owner.pendingRequests.remove("getRequest");
			}

			owner.buildOptionList();
		}
	}
