/*
 * Handles a tap on a search result. It records the channel in the activity's recent searches,
 * saves the list to MainDatabase when it changed, then opens the guide content screen at the
 * channel and closes the search screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideContentActivity;
import com.jaltetec.android.view.guide.SearchChannelActivity;

public class SearchChannelItemClickListener implements OnItemClickListener {

	final SearchChannelActivity activity;

	public SearchChannelItemClickListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
		this.activity.dispatchEvent(R.raw.updown_2);
		Channel item = (Channel) parent.getItemAtPosition(position);
		int indexOfChannel = ChannelManager.indexOfChannel(this.activity.getSubtitle(), 0, item);

		// The recent entry reuses DeviceInfo fields: name holds the channel number, address the
		// source type or null, port the logo index only when present, serial the name, model the
		// call sign and version the channel index.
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
			// The list is capped at 8. At size 8 the new entry is appended, making 9, and the
			// oldest is removed, bringing it back to 8. Entries that containsRecent already
			// reports are skipped and not saved.
			if (SearchChannelActivity.getRecentSearches(this.activity).size() < 8) {
				SearchChannelActivity.getRecentSearches(this.activity).addLast(di);
			} else {
				SearchChannelActivity.getRecentSearches(this.activity).addLast(di);
				SearchChannelActivity.getRecentSearches(this.activity).removeFirst();
			}
			MainDatabase.getExistingInstance().saveSearchChannels(SearchChannelActivity.getRecentSearches(this.activity));
		}

		Intent i = new Intent(this.activity, GuideContentActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("channelFilterId", SearchChannelActivity.getFilterId(this.activity));
		i.putExtra("position", indexOfChannel);
		this.activity.startActivityForResult(i, 10);
		this.activity.finish();
		this.activity.hideSoftKeyboard(SearchChannelActivity.getSearchInput(this.activity));
	}

}
