/*
 * Handles the offer-list reply in the "get from" flow. A non-empty list is stored, shown and
 * cached under the key collectionId + contentId + partnerId. An empty list moves to the next
 * content id. When none remain, the no-upcoming layout may be shown instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;

public class GetFromDataHandler extends Handler {
    final GetFromActivity activity;

    public GetFromDataHandler(GetFromActivity getfromactivity) {
        super();
        activity = getfromactivity;
    }

    @Override
    public void handleMessage(Message message) {
        if(message.obj != null) {
            JsonModel jsonmodel1 = (JsonModel)message.obj;
            if(jsonmodel1 instanceof OfferList) {
                OfferList offerlist = (OfferList)jsonmodel1;
                GetFromActivity.setOffers(activity, offerlist.getOffers());
                if(!GetFromActivity.getOffers(activity).isEmpty()) {
                    GetFromActivity.invokeLaunchOffers(activity);
                    GetFromActivity.getCache(activity).put((new StringBuilder()).append(GetFromActivity.getCollectionId(activity)).append(GetFromActivity.getContentId(activity)).append(GetFromActivity.getPartnerId(activity)).toString(), jsonmodel1);
                } else {
                    // The index moves forward before the checks. With 3 content ids, an empty
                    // reply at index 0 makes it 1, which is below 3, so onStepCancelled runs.
                    GetFromActivity.setContentIndex(activity, 1 + GetFromActivity.getContentIndex(activity));
                    if (GetFromActivity.getContentIndex(activity) < GetFromActivity.getContentIds(activity).size()) {
                        activity.onStepCancelled();
                    } else if (GetFromActivity.getContentIndex(activity) == 1) {
                        activity.setProgressVisible(false);
                        GetFromActivity.getNoUpcomingLayout(activity).setVisibility(View.VISIBLE);
                    } else if (GetFromActivity.getAvailability(activity)) {
                        activity.setProgressVisible(false);
                        GetFromActivity.getNoUpcomingLayout(activity).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

}
