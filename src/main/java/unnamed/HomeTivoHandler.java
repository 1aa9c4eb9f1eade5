/*
 * Handles the home screen's content reply. A ContentList is stored in the given disk cache under
 * the key prefix plus "HomeTivo", then bound and applied to the activity if it is still active.
 * Other or empty replies are not cached, but an active activity always gets a refresh tagged
 * "requestContentOrCollection".
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeTivoHandler extends Handler {
    final HomeActivity activity;
    final DiskCache cache;
    final String keyPrefix;

    public HomeTivoHandler(HomeActivity activity, DiskCache cache, String keyPrefix) {
        this.activity = activity;
        this.cache = cache;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel result = (JsonModel) msg.obj;
            if (result instanceof ContentList) {
                // The list is cached before the activity check, so it is stored even when the
                // activity is no longer active.
                this.cache.putValue(new StringBuilder(String.valueOf(this.keyPrefix)).append("HomeTivo").toString(), result);
                ContentList contentList = (ContentList) result;
                if (HomeActivity.isActive(this.activity)) {
                    HomeActivity.bindContentList(this.activity, contentList);
                    HomeActivity.applyContentList(this.activity, contentList);
                }
            }
        }
        if (HomeActivity.isActive(this.activity)) {
            HomeActivity.requestRefresh(this.activity, "requestContentOrCollection");
        }
    }
}
