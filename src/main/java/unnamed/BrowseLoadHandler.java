/*
 * Receives a loaded JsonModel for one browse position, caches it under key, and then has
 * BrowseActivity apply it to that position in items.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseActivity;

import java.util.List;

public class BrowseLoadHandler extends Handler {

    final BrowseActivity activity;
    final String key;
    final int position;
    final List items;

    public BrowseLoadHandler(BrowseActivity activity, String key, int position, List items) {
        this.activity = activity;
        this.key = key;
        this.position = position;
        this.items = items;
    }

    @Override
    public void handleMessage(Message msg) {

        // Messages with no object, or with what equal to 1000, are dropped without touching the
        // cache or the list.
        if (msg.obj != null && !(msg.what == 1000)) {

            JsonModel model = (JsonModel) msg.obj;

            // update cache
			BrowseActivity.getResponseCache(activity).put(key, model);

            BrowseActivity.applyResponseTo(activity, model, position, items);
        }

    }
}
