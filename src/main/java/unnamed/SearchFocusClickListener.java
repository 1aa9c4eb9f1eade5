/*
 * Shows the search box cursor when tapped, after earlier steps hid it.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.SearchActivity;

public class SearchFocusClickListener implements View.OnClickListener {
    final SearchActivity activity;

    public SearchFocusClickListener(SearchActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.getSearchEdit(activity).setCursorVisible(true);
    }
}
