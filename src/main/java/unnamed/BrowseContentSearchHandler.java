/*
 * Caches a content search reply under the activity's full title, makes it current and loads its
 * items for the detail mix's id; an Error reply only hides progress.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseContentSearchHandler extends Handler {

	final BrowseSubContentActivity activity;
	final Mix detailItem;

	public BrowseContentSearchHandler(BrowseSubContentActivity activity, Mix detailItem) {
		this.activity = activity;
		this.detailItem = detailItem;
	}

	@Override
	public void handleMessage(Message msg) {
		// Null replies or what 1000 are dropped without any view change.
		if (msg.obj != null && msg.what != 1000) {
			JsonModel response = (JsonModel) msg.obj;
			if (response instanceof Error) {
				activity.setProgressVisible(false);

			} else {
				BrowseSubContentActivity.getCache(activity).put(BrowseSubContentActivity.getFullTitle(activity), response);
				BrowseSubContentActivity.setCurrentItem(activity, response);
				// detailItem must be non-null here; the true flag differs from
				// BrowseSearchHandler, which passes false.
				BrowseSubContentActivity.loadItems(activity, response, detailItem.getMixId(), true);
			}
		}
	}
}
