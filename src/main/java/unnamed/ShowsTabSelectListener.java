/*
 * Selects the first tab on the shows screen. It clears the empty state, shows the tab switcher's
 * first child and records tab 0. It marks the left tab button selected and both other tab buttons
 * unselected.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsTabSelectListener implements View.OnClickListener {

    final TivoShowsActivity activity;

    public ShowsTabSelectListener(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TivoShowsActivity.updateEmptyStateFor(activity, false);
        TivoShowsActivity.getTabSwitcher(activity).setDisplayedChild(0);
        TivoShowsActivity.setCurrentTab(0);
        TivoShowsActivity.getDvrTabButton(activity).setBackgroundResource(R.drawable.tab_left_selected);
        // Padding is applied after the background, because setting a background resource can
        // replace a view's padding.
        TivoShowsActivity.getDvrTabButton(activity).setPadding(3, 0, 3, 0);
        TivoShowsActivity.getOnlineTabButton(activity).setBackgroundResource(R.drawable.tab_right_unselected);
        TivoShowsActivity.getPhoneTabButton(activity).setBackgroundResource(R.drawable.tab_right_unselected);
        // A sort field of updateDate is swapped for startTime on this tab; any other value is
        // kept.
        activity.sortField = activity.sortField == "updateDate" ? "startTime" : activity.sortField;
    }
}
