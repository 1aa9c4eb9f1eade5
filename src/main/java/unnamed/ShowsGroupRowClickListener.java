/*
 * Routes a group click in the online list by the type of the group item: a container loads its
 * show details and a recording opens its info.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsGroupRowClickListener
    implements ExpandableListView.OnGroupClickListener
{
    final TivoShowsActivity outer;

    public ShowsGroupRowClickListener(TivoShowsActivity outer) {
        this.outer = outer;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
    {
        boolean rval = false;
        ProgramBase programedItem = TivoShowsActivity.getOnlineAdapter(outer).getGroupItem(groupPosition);
        if ((programedItem instanceof ContainerItem)) {
            TivoShowsActivity.loadShowDetails(outer, (ContainerItem)programedItem);
        } else if ((programedItem instanceof RecordingItem)) {
            // Only a recording consumes the click; a container or any other type returns false, so
            // the list still does its default group handling.
            rval = true;

            TivoShowsActivity.openInfoFor(outer, (RecordingItem)programedItem);
        }

        return rval;
    }
}
