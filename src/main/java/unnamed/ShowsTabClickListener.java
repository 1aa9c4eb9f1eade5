/*
 * Switches the shows screen to its second tab. It shows the second child of the tab switcher,
 * records tab 1 as current, swaps the tab button backgrounds and then checks the shows stored on
 * the device.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsTabClickListener
    implements View.OnClickListener
{
    final TivoShowsActivity outer;

    public ShowsTabClickListener(TivoShowsActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v)
    {
        TivoShowsActivity.updateEmptyStateFor(outer, false);
        TivoShowsActivity.getTabSwitcher(outer).setDisplayedChild(1);
        TivoShowsActivity.setCurrentTab(1);
        TivoShowsActivity.getDvrTabButton(outer).setBackgroundResource(com.jaltetec.android.R.drawable.tab_left_unselected);
        TivoShowsActivity.getPhoneTabButton(outer).setBackgroundResource(com.jaltetec.android.R.drawable.tab_right_selected);
        TivoShowsActivity.getPhoneTabButton(outer).setPadding(3, 0, 3, 0);
        // A startTime sort order becomes updateDate; any other sort field is kept.
        outer.sortField = (outer.sortField == "startTime" ? "updateDate" : outer.sortField);

        TivoShowsActivity.checkDeviceShows(outer); }
}
