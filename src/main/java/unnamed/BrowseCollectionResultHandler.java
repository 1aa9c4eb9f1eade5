/*
 * Shows a collection search reply in the sub-content activity's item list; a null reply or one
 * with what 1000 logs, hides the progress indicator and shows the empty state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseCollectionResultHandler extends Handler {

	final BrowseSubContentActivity activity;

	public BrowseCollectionResultHandler(BrowseSubContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj != null && msg.what != 1000) {
			JsonModel collections = (JsonModel) msg.obj;
			// A non-null reply of another type is ignored, leaving progress and the view
			// unchanged.
			if (collections instanceof CollectionList) {
				BrowseSubContentActivity.showItemList(activity, collections);
			}
		} else {
			AppLogger.logDebug("BrowseSubContentActivity (Tablet)",
					"handleIdSet(): response has error when sendCollectionSearch");
			activity.setProgressVisible(false);
			BrowseSubContentActivity.showEmptyState(activity, true);
		}
	}
}
