/*
 * Opens the guide content screen at a channel chosen from the recent-channel list, then closes the
 * search screen. The tapped position indexes recentList directly, so that list must stay in step
 * with the adapter's rows, and its entries are cast to Channel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideContentActivity;
import com.jaltetec.android.view.guide.SearchChannelActivity;

import java.util.LinkedList;

public class RecentChannelItemClickListener implements OnItemClickListener {

	final SearchChannelActivity activity;
	final LinkedList recentList;

	public RecentChannelItemClickListener(final SearchChannelActivity activity, final LinkedList recentList) {
		this.activity = activity;
		this.recentList = recentList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
		this.activity.dispatchEvent(R.raw.updown_2);
		Channel item = (Channel) this.recentList.get(position);
		// ChannelManager finds the channel's index from the activity subtitle, and that index
		// becomes the guide's position extra.
		int indexOfChannel = ChannelManager.indexOfChannel(this.activity.getSubtitle(), 0, item);

		Intent i = new Intent(this.activity, GuideContentActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("channelFilterId", SearchChannelActivity.getFilterId(this.activity));
		i.putExtra("position", indexOfChannel);
		// Same CLEAR_TOP, filter id, position and request code 10 as the search result tap path,
		// followed by finishing this activity.
		this.activity.startActivityForResult(i, 10);
		this.activity.finish();
		this.activity.hideSoftKeyboard(SearchChannelActivity.getSearchInput(this.activity));
	}

}
