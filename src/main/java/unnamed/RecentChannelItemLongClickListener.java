/*
 * On a long press, reads the Channel at the pressed position, hides the keyboard of the activity's
 * search input and opens the what's-on popup. The popup gets the channel's call sign and number
 * and the activity's filter id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.jaltetec.android.view.guide.SearchChannelActivity;

/**
 * Long press on a recent channel search: shows what is on that channel. The channel is already
 * among the recent searches, so unlike SearchChannelItemLongClickListener nothing is stored.
 */
public class RecentChannelItemLongClickListener implements OnItemLongClickListener {
	final SearchChannelActivity activity;

	public RecentChannelItemLongClickListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// Every adapter item must be a Channel, or the cast throws ClassCastException.
		Channel item = (Channel) parent.getItemAtPosition(position);
		this.activity.hideSoftKeyboard(SearchChannelActivity.getSearchInput(this.activity));
		this.activity.showWhatsOnPopup(item.getCallSign(), item.getChannelNumber(), this.activity, item, SearchChannelActivity.getFilterId(this.activity));
		// Returning false reports the long press as not consumed, so the list may still run its
		// default long-press handling.
		return false;
	}
}
