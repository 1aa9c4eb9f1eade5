/*
 * Opens the details screen for a tapped season pass row. Rows whose lookup has not finished are
 * ignored. For the others it builds an ExploreActivity intent, adds the channel number when the
 * adapter has one, and adds season pass or collection extras depending on whether a program source
 * is cached.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassItemClickListener implements AdapterView.OnItemClickListener {

	final SeasonPassActivity activity;

	public SeasonPassItemClickListener(SeasonPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		activity.dispatchEvent(R.raw.updown_2);
		// Rows still loading have no cache entry, so the tap only dispatches the event.
		if (SeasonPassActivity.getSeasonPassAdapter( activity ).isCached(position)) {
			// The intent is stored on the activity first, because the extras methods and the
			// launch below read it back from there.
			SeasonPassActivity.setLaunchIntent( activity, new Intent(activity, ExploreActivity.class) );
			Channel channel = SeasonPassActivity.getSeasonPassAdapter( activity ).getChannelAt(position);
			if (channel != null) {
				SeasonPassActivity.getLaunchIntent(activity).putExtra("channelNumber", channel.getChannelNumber());
			}
			// No program source, as for a pass whose lookup found nothing, takes the season pass
			// extras path.
			if (SeasonPassActivity.getSeasonPassAdapter( activity ).getProgramAt(position) == null) {
				SeasonPassActivity.invokePutSeasonPassExtras( activity, position );
			} else {
				SeasonPassActivity.invokePutCollectionExtras( activity, position );
			}
			activity.startActivityForResult( SeasonPassActivity.getLaunchIntent(activity), 10 );
		}
	}
}
