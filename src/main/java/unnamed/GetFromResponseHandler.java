/*
 * Merges each per-offer detail reply into the offer list. arg1 names the pending offer that the
 * reply belongs to, and that offer is taken off the pending set. From a MixList reply it loads the
 * partner logo once and copies entitlement, transports and price from the first mix that carries
 * an offer. Once nothing is pending, or the reply has no payload, the offer list is shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.GetFromActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class GetFromResponseHandler extends Handler {
    final GetFromActivity activity;
    /**
     * Used only for the context when loading the logo; every other call goes through the strong
     * activity field.
     */
    final WeakReference activityRef;

    public GetFromResponseHandler(GetFromActivity getfromactivity, WeakReference weakref) {
        super();
        activity = getfromactivity;
        activityRef = weakref;
    }

    @Override
    public void handleMessage(Message message) {
        if(message.obj != null) {
            JsonModel jsonmodel1 = (JsonModel)message.obj;
            // arg1 is the key for the pending offer this reply belongs to.
            int i = message.arg1;
            Offer offer1 = (Offer)GetFromActivity.getPendingOffers(activity).get(i);
            GetFromActivity.getPendingOffers(activity).remove(Integer.valueOf(i));
            if(jsonmodel1 instanceof MixList) {
                ArrayList arraylist1 = ((MixList)jsonmodel1).getMixes();
                if(arraylist1 != null && !arraylist1.isEmpty()) {
                    Iterator iterator1 = arraylist1.iterator();
                    while(iterator1.hasNext()) {
                        Mix mix1 = (Mix)iterator1.next();
                        // The showing flag is checked per mix, so once one mix has loaded a logo,
                        // later mixes skip this step. Every partner-source logo inside that one
                        // mix is still loaded.
                        if(!GetFromActivity.isShowingOffers(activity) && mix1.hasPartnerInfo()) {
                            ArrayList arraylist3 = mix1.getPartnerInfo().getImages();
                            if(arraylist3 != null && !arraylist3.isEmpty()) {
                                Iterator iterator2 = arraylist3.iterator();
                                while(iterator2.hasNext()) {
                                    Image image = (Image)iterator2.next();
                                    if(ImageType.PARTNER_SOURCE_LOGO == image.getImageType()) {
                                        ProgramUtils.loadLogoInto(((GetFromActivity) activityRef.get()).getBaseContext(), image.getImageUrl(), GetFromActivity.getPartnerIcon(activity), 0);
                                        GetFromActivity.setShowingOffers(activity, true);
                                    }
                                }
                            }
                        }
                        if(!mix1.hasOfferForOffer())
                            continue;
                        // Only the first mix carrying an offer is merged into the pending offer
                        int j = GetFromActivity.getOffers(activity).indexOf(offer1);
                        Offer offer = mix1.getOfferForOffer();
                        if(offer.hasEntitlement()) {
                            offer1.setEntitlement(offer.getEntitlement());
                        }
                        ArrayList arraylist4;
                        if ((arraylist4 = offer.getTransports()) != null && !arraylist4.isEmpty()) {
                            Iterator iterator3 = arraylist4.iterator();
                            while(iterator3.hasNext()) {
                                JsonModel jsonmodel = (JsonModel)iterator3.next();
                                // Transports are appended to the existing offer, not replacing its
                                // current ones.
                                offer1.addTransport(jsonmodel);
                            }
                        }
                        if(offer.hasPrice()) {
                            offer1.setPrice(offer.getPrice());
                        }
                        // Puts the merged offer back at the position where it was found in the
                        // offer list.
                        GetFromActivity.getOffers(activity).set(j, offer1);
                        break;
                    }
                }
            } else if(jsonmodel1 instanceof Error) {
                AppLogger.logWarning("GetFromActivity", "Handled ERROR response");
            }
            // The list is shown only after the last pending reply arrives.
            if(GetFromActivity.getPendingOffers(activity).isEmpty()) {
                GetFromActivity.invokeShowOfferList(activity);
            }
        } else
            GetFromActivity.invokeShowOfferList(activity);
    }

}
