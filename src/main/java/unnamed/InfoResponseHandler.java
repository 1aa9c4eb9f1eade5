/*
 * Handles a reply for the info screen. It drops the oldest pending request, caches a
 * CollectionList or ContentList under the held tag, and passes that result to handleResultStatic.
 * It then refreshes the display for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoResponseHandler extends Handler {
    final InfoActivity activity;
    final String tag;
    public InfoResponseHandler(InfoActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!InfoActivity.getPendingRequests(activity).isEmpty()) {
            InfoActivity.getPendingRequests(activity).remove(0);
        }
        if (msg.obj != null && msg.what != 1000) {
            JsonModel response = (JsonModel) msg.obj;
            // Both accepted types take the same path, caching first and then handling. Any other
            // response type is neither cached nor handled, and a what of 1000 skips both steps.
            if (response instanceof CollectionList) {
                InfoActivity.getCacheManager(activity).put(tag, response);
                CollectionList dataset = (CollectionList) response;
                InfoActivity.handleResultStatic(activity, dataset);
            } else if (response instanceof ContentList) {
                InfoActivity.getCacheManager(activity).put(tag, response);
                ContentList dataset = (ContentList) response;
                InfoActivity.handleResultStatic(activity, dataset);
            }
        }
        InfoActivity.refreshDisplay(activity);
    }

}
