/*
 * Handles a collection-list reply during an explore refresh. It drops the oldest pending request
 * and records whether the first collection has correlated collections. For every message it then
 * finishes the refresh with the held flag and refreshes both the display and navigation.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

import java.util.ArrayList;

public class ExploreRefreshHandler extends Handler {
    final ExploreActivity activity;
    final boolean refresh;

    public ExploreRefreshHandler(ExploreActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void handleMessage(Message msg) {

        if (!ExploreActivity.getPendingRequests(activity).isEmpty()) {
            ExploreActivity.getPendingRequests(activity).remove(0);
        }
        if (msg.obj != null && msg.what != 1000) {
            JsonModel response = (JsonModel) msg.obj;

            if (response instanceof CollectionList) {
                CollectionList episodeDataset = (CollectionList) response;
                ArrayList<Collection2> collection = episodeDataset.getCollection();
                // An empty collection leaves the correlated flag as it was. For example, a first
                // entry with two correlated collections sets the flag to true, and a first entry
                // with none sets it to false.
                if (!collection.isEmpty()) {
                    if (!collection.get(0).getCorrelatedCollections().isEmpty()) {
                        ExploreActivity.setHasCorrelated(activity, true);
                    } else {
                        ExploreActivity.setHasCorrelated(activity, false);
                    }
                }

            }
        }
        ExploreActivity.finishRefresh(activity, this.refresh);
        ExploreActivity.refreshDisplay(activity);
        activity.refreshNavigation();
    }
}
