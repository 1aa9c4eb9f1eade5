/*
 * Shows a content list reply in the sub-content activity; a null reply or one with what 1000 logs,
 * hides progress and shows the empty state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseContentResultHandler extends Handler {


	final BrowseSubContentActivity activity;

	public BrowseContentResultHandler(BrowseSubContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj != null && msg.what != 1000) {
			JsonModel response = (JsonModel) msg.obj;
			// Non-null replies of other types fall through with no change to the view or progress.
			if (response instanceof ContentList) {
				ContentList contents = (ContentList) response;
				BrowseSubContentActivity.showItemList(activity, contents);
			}
		} else {
			AppLogger.logDebug("BrowseSubContentActivity (Tablet)",
					"handleIdSet(): response has error when sendContentSearch");
			activity.setProgressVisible(false);
			BrowseSubContentActivity.showEmptyState(activity, true);
		}
	}
}
