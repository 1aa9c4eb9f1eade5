/*
 * Switches the shows screen to its second tab. The empty state is cleared, the switcher and the
 * current-tab index move to 1, and the tab buttons swap their selected backgrounds. The sort field
 * may change, and the on-device shows are reloaded last.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.shows.TivoShowsActivity;

public class TabClickListener implements View.OnClickListener {

    final TivoShowsActivity activity;
    
    public TabClickListener(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            TivoShowsActivity.updateEmptyStateFor(activity, false);
            TivoShowsActivity.getTabSwitcher(activity).setDisplayedChild(1);
            TivoShowsActivity.setCurrentTab(1);
            TivoShowsActivity.getDvrTabButton(activity).setBackgroundResource(R.drawable.tab_left_unselected);
            TivoShowsActivity.getOnlineTabButton(activity).setBackgroundResource(R.drawable.tab_right_selected);
            // Only the selected online tab button gets horizontal padding, 3 pixels on each side.
            TivoShowsActivity.getOnlineTabButton(activity).setPadding(3, 0, 3, 0);
            activity.sortField = ((activity.sortField == "startTime") ? "updateDate" : activity.sortField);
            TivoShowsActivity.reloadOnDeviceShows(activity);
    }
}
