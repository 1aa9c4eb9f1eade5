/*
 * Caches a loaded MixMappingList under key and passes it to the activity's showMenu.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseActivity;

public class BrowseMessageHandler extends Handler {

    final BrowseActivity activity;
    final String key;

    public BrowseMessageHandler(BrowseActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.obj != null && !(msg.what == 1000)) {

            JsonModel model = (JsonModel) msg.obj;

            // Any other model type, a null object, or what equal to 1000 leaves both the cache and
            // the menu unchanged.
            if (model instanceof MixMappingList) {
                BrowseActivity.getResponseCache(activity).put(key, model);
                activity.showMenu((MixMappingList) model);
            }
        }

    }
}
