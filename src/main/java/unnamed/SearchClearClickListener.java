/*
 * Empties the search box, refreshes the results, hides the clear button and hides the progress
 * indicator.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.SearchActivity;

public class SearchClearClickListener implements View.OnClickListener {
	final SearchActivity activity;

	public SearchClearClickListener(SearchActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public void onClick(View v) {
        SearchActivity.getSearchEdit(activity).setText(null);

        SearchActivity.refreshResults(activity);

        // Hide the clear button.
        SearchActivity.getClearButton(activity).setVisibility(View.INVISIBLE);
        activity.setProgressVisible(false);
	}
}
