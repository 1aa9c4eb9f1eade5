/*
 * Long-press handler for recent searches. It first records the pressed row's position on the
 * activity through setSelectedPosition, then has the activity reset its navigation icons.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.SearchActivity;

public class RecentSearchLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final SearchActivity activity;

	public RecentSearchLongClickListener(SearchActivity searchactivity) {
		activity = searchactivity;
	}

	public boolean onItemLongClick(AdapterView adapterview, View view, int i,
			long l) {
		// Returns false, so the long click is not consumed and the default long-click handling
		// still runs.
		SearchActivity.setSelectedPosition(activity, i);
		activity.resetNavIcons();
		return false;
	}

}
