/*
 * Handles a credit collection reply. A CollectionList is cached under the key plus the suffix
 * "collection", then passed to the credit screen's loadCollection with the same key. After that
 * the progress indicator is hidden.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.CreditCollectionActivity;

public class CreditCollectionHandler extends Handler {

    final CreditCollectionActivity activity;
    final String key;

    public CreditCollectionHandler(CreditCollectionActivity activity, String key) {
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Other reply types, null replies and what 1000 leave the progress indicator showing.
        if (msg.obj != null && msg.what != 1000) {
            JsonModel jsonData = (JsonModel) msg.obj;
            if (jsonData instanceof CollectionList) {
                CreditCollectionActivity.getCache(activity).putValue(key + "collection", jsonData);
                final CollectionList collectionList = (CollectionList) jsonData;
                CreditCollectionActivity.loadCollection(activity, key, collectionList);
                activity.setProgressVisible(false);
            }
        }
    }
}
