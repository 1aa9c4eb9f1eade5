/*
 * Handles a long press on a search result without changing the recent list. It hides the keyboard
 * and opens the timed what's-on popup, passing the filter id and the channel's index from
 * ChannelManager.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.jaltetec.android.view.guide.SearchChannelActivity;

public class SearchChannelLongClickListener implements OnItemLongClickListener {

	final SearchChannelActivity activity;

	public SearchChannelLongClickListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Channel item = (Channel) parent.getItemAtPosition(position);
		// The index is found through ChannelManager from the activity subtitle and is used only as
		// the popup's last argument.
		int indexOfChannel = ChannelManager.indexOfChannel(this.activity.getSubtitle(), 0, item);

		final String channelNumber = item.getChannelNumber();
		final String channel = item.getCallSign();
		
		this.activity.hideSoftKeyboard(SearchChannelActivity.getSearchInput(this.activity));
		SearchChannelActivity.getInputManager(this.activity).hideSoftInputFromWindow(SearchChannelActivity.getSearchInput(this.activity).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		this.activity.showWhatsOnPopupWithTime(channel, channelNumber, this.activity, item, SearchChannelActivity.getFilterId(this.activity), indexOfChannel);
		// Returns false, reporting the long press as not consumed.
		return false;
	}

}
