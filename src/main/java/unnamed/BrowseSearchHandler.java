/*
 * Caches a search reply under the activity's full title, makes it current and loads its items for
 * the stored search term with the false flag; an Error reply only hides progress, and a null reply
 * or what 1000 is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseSearchHandler extends Handler{

	final BrowseSubContentActivity activity;
	/**
	 * Fixed at construction, so each distinct search needs its own handler.
	 */
	final String searchTerm;
	
	public BrowseSearchHandler(BrowseSubContentActivity activity, String searchTerm) {
		this.activity = activity;
		this.searchTerm = searchTerm;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj != null && msg.what != 1000) {
			JsonModel response = (JsonModel) msg.obj;
			if (response instanceof Error) {
				activity.setProgressVisible(false);

			} else {
				// add to cache
				BrowseSubContentActivity.getCache(activity).put(BrowseSubContentActivity.getFullTitle(activity), response);
				BrowseSubContentActivity.setCurrentItem(activity, response);
				BrowseSubContentActivity.loadItems(activity, response, searchTerm, false);
			}
		}
	}
}
