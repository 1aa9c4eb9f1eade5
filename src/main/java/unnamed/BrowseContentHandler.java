/*
 * Stores a mix mapping list reply in the activity's cache under its content name, makes it the
 * current item and shows it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

/** wait handler, receive message will trigger showItemList() */
public class BrowseContentHandler extends Handler {
	final BrowseSubContentActivity activity;

	public BrowseContentHandler(BrowseSubContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null reply, what 1000 or a reply of another type does nothing, so progress is left as
		// is.
		if (msg.obj != null && msg.what != 1000) {
			JsonModel mixMappings = (JsonModel) msg.obj;
			if (mixMappings instanceof MixMappingList) {
				// add to cache
				BrowseSubContentActivity.getCache(activity).put(BrowseSubContentActivity.getContentName(activity), mixMappings);
				BrowseSubContentActivity.setCurrentItem(activity, mixMappings);
				BrowseSubContentActivity.showItemList(activity, mixMappings);
			}
		}
	}
}
