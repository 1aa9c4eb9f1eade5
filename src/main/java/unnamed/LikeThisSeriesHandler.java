/*
 * Handles the collection-based response for a LikeThisActivity. A CollectionList is cached under
 * the key prefix plus "ifYouLikeThis". If the first collection has correlated collections, they
 * become the list items and are shown; otherwise the no-data state appears. Null payloads, what
 * code 1000 and other model types are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.LikeThisActivity;

import java.util.ArrayList;

public class LikeThisSeriesHandler extends Handler {
    final LikeThisActivity activity;
    final String keyPrefix;

    public LikeThisSeriesHandler(LikeThisActivity activity, String keyPrefix) {
        this.activity = activity;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel likeThisJsonModel = (JsonModel) msg.obj;
            if (likeThisJsonModel instanceof CollectionList) {
                LikeThisActivity.getCache(activity).put(keyPrefix + "ifYouLikeThis", likeThisJsonModel);
                ArrayList<Collection2> collection = ((CollectionList) likeThisJsonModel).getCollection();
                if (!collection.isEmpty()) {
                    Collection2 firstCollection = collection.get(0);
                    if (firstCollection.getCorrelatedCollections() != null && !firstCollection.getCorrelatedCollections().isEmpty()) {
                        LikeThisActivity.setItems(activity, collection.get(0).getCorrelatedCollections());
                        LikeThisActivity.invokeShowList(activity);
                    } else {
                        LikeThisActivity.invokeShowNoData(activity);
                    }
                } else {
                    // Unlike the content handler, an empty collection list calls invokeLoadContent
                    // instead of showing the no-data state.
                    LikeThisActivity.invokeLoadContent(activity);
                }
            }
        }
    }
}
