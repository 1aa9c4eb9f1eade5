/*
 * Shows any non-null reply not flagged 1000, then points the activity's scroll listener at
 * contentId, as its alternate query when add is true and otherwise as its main query.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseUpdateHandler extends Handler {

	final BrowseSubContentActivity activity;
	final String contentId;
	final boolean add;

	public BrowseUpdateHandler(BrowseSubContentActivity activity, boolean add,
			String contentId) {
		this.activity = activity;
		this.add = add;
		this.contentId = contentId;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.obj != null && message.what != 1000) {
			JsonModel response = (JsonModel) message.obj;
			// No type check is made here, so any JsonModel reply goes to showItemList.
			BrowseSubContentActivity.showItemList(activity, response);
			// With no scroll listener only the list is shown and no query is set.
			if (BrowseSubContentActivity.getScrollListener(activity) != null) {
				if(add){
					BrowseSubContentActivity.getScrollListener(activity).setAlternateQuery(contentId);
				}else{
					BrowseSubContentActivity.getScrollListener(activity).setQuery(contentId);
				}
			}
		}
	}

}
