/*
 * Handles a collection-list reply stored under the held key. It drops the oldest pending request,
 * copies the first collection's broadband offer groups into the data provider's cast list, and
 * caches the response. It then updates details and refreshes the display for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

import java.util.ArrayList;

public class ExploreListResponseHandler extends Handler {
    final ExploreActivity activity;
    final String key;

    public ExploreListResponseHandler(ExploreActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!ExploreActivity.getPendingRequests(activity).isEmpty()) {
            ExploreActivity.getPendingRequests(activity).remove(0);
        }
        if (msg.obj != null && msg.what != 1000) {
            JsonModel response = (JsonModel) msg.obj;
            if (response instanceof CollectionList) {
                CollectionList sGroup = (CollectionList) response;
                ArrayList<Collection2> collection = sGroup.getCollection();
                // The cast list is set only when a data provider exists and the list has a first
                // entry; a null or empty collection skips this step but still caches the response.
                if (ExploreActivity.getDataProvider(activity) != null && collection != null && !collection.isEmpty()) {
                    Collection2 cCollection = collection.get(0);
                    if (cCollection != null) {
                        ExploreActivity.getDataProvider(activity).setCastList(cCollection.getBroadbandOfferGroupsForContent());
                    }
                }

                activity.responseCache.put(key, response);
            }
        }
        ExploreActivity.updateDetails(activity);
        ExploreActivity.refreshDisplay(activity);
    }
}
