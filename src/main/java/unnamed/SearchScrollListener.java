/*
 * Hides the soft keyboard of the search field on every scroll state change, through both the input
 * method manager and the activity's own hide call; scroll positions are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.jaltetec.android.view.SearchActivity;

public class SearchScrollListener implements AbsListView.OnScrollListener {

    final SearchActivity activity;

    public SearchScrollListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    public void onScrollStateChanged(AbsListView abslistview, int i) {
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        SearchActivity.getInputMethodManager(activity).hideSoftInputFromWindow(SearchActivity.getSearchEdit(activity).getApplicationWindowToken(), 2);
        activity.hideSoftKeyboard(SearchActivity.getSearchEdit(activity));
    }
}
