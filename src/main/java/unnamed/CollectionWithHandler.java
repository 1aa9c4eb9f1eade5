/*
 * Does the same as the plain collection handler for content lists, except that the cache key is
 * the data type followed by "withCollection". A type "x" is stored under "xwithCollection", so it
 * does not overwrite the entry kept under "x" alone.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

public class CollectionWithHandler extends Handler {

	public CollectionWithHandler(InfoActivity currentActivity, String type) {
		super();
		activity = currentActivity;
		dataType = type;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!InfoActivity.getPendingRequests(activity).isEmpty()) {
			InfoActivity.getPendingRequests(activity).remove(0);
		}
		// A what of 1000 or a null payload skips the cache update and UI update; only the button
		// refresh below still runs.
		if (msg.obj != null && msg.what != 1000) {
			JsonModel model = (JsonModel)msg.obj;
			if (model instanceof ContentList) {
		        InfoActivity.getCacheManager(activity).put((new StringBuilder()).append(dataType).append("withCollection").toString(), model);
				ContentList contents = (ContentList)model;
				InfoActivity.applyContentList(activity, contents);
			}
		}
		InfoActivity.refreshButtons(activity);
	}

	final InfoActivity activity;
	final String dataType;
}
