/*
 * On a long press it saves the position as the selected one, reads that item back from the result
 * adapter, updates the disk usage display when the item is non-null, and hides the keyboard.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.SearchActivity;

/**
 * Long click listener for search results.
 */
public class SearchResultLongClickListener implements AdapterView.OnItemLongClickListener {
	final SearchActivity activity;

	public SearchResultLongClickListener(SearchActivity theActivity) {
		activity = theActivity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parentView, View childView, int position, long id) {
		SearchActivity.setSelectedPosition(activity, position);

		JsonModel result = (JsonModel) SearchActivity.getResultAdapter(activity)
        .getItem(SearchActivity.getSelectedPosition(activity));

		if (result != null) {
            activity.updateDiskUsageUi(result);
        }
        activity.hideSoftKeyboard(SearchActivity.getSearchEdit(activity));
        // Returning false leaves the long click unconsumed, so other handlers such as a context
        // menu can still run.
        return false;
	}
}
