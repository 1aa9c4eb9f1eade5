/*
 * Caches any non-Error reply under the full title and makes it current, then opens a collection
 * page only when the reply is an IdSequence; Error replies and other types just hide progress, and
 * a null reply or what 1000 does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseSeriesHandler extends Handler {
	
	final BrowseSubContentActivity activity;
	
	public BrowseSeriesHandler(BrowseSubContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String mappingId = null;
		if (msg.obj != null && msg.what != 1000) {
			JsonModel response = (JsonModel) msg.obj;
			if (response instanceof Error) {
				activity.setProgressVisible(false);

			} else {
				// add to cache
				BrowseSubContentActivity.getCache(activity).put(BrowseSubContentActivity.getFullTitle(activity), response);
				BrowseSubContentActivity.setCurrentItem(activity, response);
				if (response instanceof IdSequence) {
					// Without a stored mapping the page loads with a null mix id instead of
					// failing on getMixId.
					if (BrowseSubContentActivity.getMapping(activity) == null) {
						mappingId = null;
					} else {
						mappingId = BrowseSubContentActivity.getMapping(activity).getMixId();
					}
					activity.loadCollectionPage((IdSequence) response, mappingId, true);
				} else {
					// The reply was still cached and made current above before progress is hidden
					// here.
					activity.setProgressVisible(false);

				}
			}
		}
	}
	
}
