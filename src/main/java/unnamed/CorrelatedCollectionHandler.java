/*
 * Handles the home screen's correlated-collection reply. A CollectionList whose first collection
 * has correlated collections is cached under prefix + suffix + "Correlated". If the activity is
 * still active, the correlated view and its divider are then made visible. For any reply, an
 * active activity then gets a refresh tagged "requestCorrelatedCollection" and reloads its
 * correlated collections.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

import java.util.ArrayList;

public class CorrelatedCollectionHandler extends Handler {
    final HomeActivity activity;
    final String keyPrefix;
    final String keySuffix;

    public CorrelatedCollectionHandler(HomeActivity activity, String keyPrefix, String keySuffix) {
        this.activity = activity;
        this.keyPrefix = keyPrefix;
        this.keySuffix = keySuffix;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj == null || msg.what == 1000)) {
            JsonModel result = (JsonModel) msg.obj;
            if (result instanceof CollectionList) {
                ArrayList<Collection2> collections = ((CollectionList) result).getCollection();
                // Only the first collection is checked; an empty list skips caching and leaves the
                // views as they were.
                if (!collections.isEmpty() && !((Collection2) collections.get(0)).getCorrelatedCollections().isEmpty()) {
                    HomeActivity.getCache(this.activity).putValue(new StringBuilder(String.valueOf(this.keyPrefix)).append(this.keySuffix).append("Correlated").toString(), result);
                    if (HomeActivity.isActive(this.activity)) {
                        HomeActivity.getCorrelatedView(this.activity).setVisibility(0);
                        HomeActivity.getCorrelatedDivider(this.activity).setVisibility(0);
                    }
                }
            }
        }
        if (HomeActivity.isActive(this.activity)) {
            HomeActivity.requestRefresh(this.activity, "requestCorrelatedCollection");
            HomeActivity.loadCorrelatedCollections(this.activity);
        }
    }
}
