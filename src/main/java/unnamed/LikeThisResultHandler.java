/*
 * Receives the content response for a LikeThisActivity. A ContentList is cached under the key
 * prefix plus "ifYouLikeThis". If its first content has correlated collections, those become the
 * activity's items and the list is shown. An empty list, or a first entry without correlated
 * collections, shows the no-data state. Null payloads, what code 1000 and other model types are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.LikeThisActivity;

import java.util.ArrayList;

public class LikeThisResultHandler extends Handler {
    final LikeThisActivity activity;
    final String keyPrefix;

    public LikeThisResultHandler(LikeThisActivity activity, String keyPrefix) {
        this.activity = activity;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel likeThisJsonModel = (JsonModel) msg.obj;
            if (likeThisJsonModel instanceof ContentList) {
                // The response is cached before any check, so empty responses are stored as well.
                LikeThisActivity.getCache(activity).put(keyPrefix + "ifYouLikeThis", likeThisJsonModel);
                ArrayList<Content> content = ((ContentList) likeThisJsonModel).getContent();
                if (!content.isEmpty()) {
                    Content firstContent = content.get(0);
                    if (firstContent.getCorrelatedCollections() != null && !firstContent.getCorrelatedCollections().isEmpty()) {
                        LikeThisActivity.setItems(activity, content.get(0).getCorrelatedCollections());
                        LikeThisActivity.invokeShowList(activity);
                    } else {
                        LikeThisActivity.invokeShowNoData(activity);
                    }
                } else {
                    LikeThisActivity.invokeShowNoData(activity);
                }
            }
        }
    }
}
