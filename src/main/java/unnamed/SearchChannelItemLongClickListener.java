/*
 * Handles a long press on a search result. It adds the channel to the recent searches and saves
 * them as the tap listener does, hides the keyboard and opens the what's-on popup for the channel,
 * staying on this screen.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.jaltetec.android.view.guide.SearchChannelActivity;

public class SearchChannelItemLongClickListener implements OnItemLongClickListener {
	final SearchChannelActivity activity;

	public SearchChannelItemLongClickListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		Channel item = (Channel) parent.getItemAtPosition(position);
		int indexOfChannel = ChannelManager.indexOfChannel(this.activity.getSubtitle(), 0, item);

		// Same field mapping as the tap listener: number in name, source type in address, logo
		// index in port, name in serial, call sign in model, index in version.
		DeviceInfo di = new DeviceInfo();
		di.setName(item.getChannelNumber());
		di.setAddress(item.hasSourceType() ? item.getSourceType().toString() : null);
		if (item.hasLogoIndex()) {
			di.setPort(item.getLogoIndex());
		}
		di.setSerial(item.getName());
		di.setModel(item.getCallSign());
		di.setVersion(indexOfChannel);

		if (!SearchChannelActivity.containsRecent(this.activity, di)) {
			// Capped at 8 entries by dropping the oldest; the list is saved only when the channel
			// was new.
			if (SearchChannelActivity.getRecentSearches(this.activity).size() < 8) {
				SearchChannelActivity.getRecentSearches(this.activity).addLast(di);
			} else {
				SearchChannelActivity.getRecentSearches(this.activity).addLast(di);
				SearchChannelActivity.getRecentSearches(this.activity).removeFirst();
			}
			MainDatabase.getExistingInstance().saveSearchChannels(SearchChannelActivity.getRecentSearches(this.activity));
		}
		this.activity.hideSoftKeyboard(SearchChannelActivity.getSearchInput(this.activity));
		// The keyboard is hidden twice, once through the activity helper and once directly through
		// the input manager.
		SearchChannelActivity.getInputManager(this.activity).hideSoftInputFromWindow(SearchChannelActivity.getSearchInput(this.activity).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		this.activity.showWhatsOnPopup(item.getCallSign(), item.getChannelNumber(), this.activity, item, SearchChannelActivity.getFilterId(this.activity));
		// Returns false, so the long press is reported as not consumed.
		return false;
	}
}
