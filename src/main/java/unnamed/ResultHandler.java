/*
 * Receives a browse request's result on the handler's thread. Any MixMappingList is cached under
 * this handler's name and shown as the activity's menu.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseContentActivity;

public class ResultHandler extends Handler {
    final BrowseContentActivity activity;
    final String name;
    
    public ResultHandler(BrowseContentActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Null results and what code 1000 are dropped without touching the cache or the menu.
        // Other response types are ignored as well.
        if (msg.obj == null || msg.what == 1000) {
            return;
        }
        JsonModel response = (JsonModel) msg.obj;
        if (response instanceof MixMappingList) {
            MixMappingList mixMappings = (MixMappingList) response;
            BrowseContentActivity.getResponseCache(activity).put(name, mixMappings);
            BrowseContentActivity.showMenu(activity, mixMappings);
        }
    }
}
