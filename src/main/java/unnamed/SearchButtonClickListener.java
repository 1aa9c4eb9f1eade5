/*
 * Starts a search from the search button. With text in the box, it shows progress and starts a
 * 3-second SearchDelayTimer that runs the search. With an empty box and stored recent searches, it
 * only hides the progress. With an empty box and none stored, it hides the list, the
 * recent-searches text and the divider, then refreshes.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.SearchActivity;

/**
 * Click listener for the search button.
 */
public class SearchButtonClickListener implements View.OnClickListener {
	final SearchActivity activity;

	public SearchButtonClickListener(SearchActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public void onClick(View v) {
        activity.setProgressVisible(true);

        if (SearchActivity.getSearchEdit(activity).getText().toString().length() != 0) {
            (new SearchDelayTimer(this, 3000, 1000)).start();
        } else {
            if (SearchActivity.getRecentSearches(activity) != null) {
                activity.setProgressVisible(false);
            } else {
                SearchActivity.getProgramList(activity).destroyDrawingCache();
                SearchActivity.getProgramList(activity).setVisibility(View.GONE);
                SearchActivity.getRecentText(activity).setVisibility(View.GONE);
                SearchActivity.getHrDivider(activity).setVisibility(View.GONE);
                activity.setProgressVisible(false);
                SearchActivity.refreshResults(activity);
            }
        }
    }
}
