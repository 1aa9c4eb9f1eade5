/*
 * On a group click in the on-device list, a group without children opens its info view directly
 * and consumes the click. A group with children is left to the list's default expand behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsGroupPlayClickListener
    implements ExpandableListView.OnGroupClickListener
{
    final TivoShowsActivity outer;

    public ShowsGroupPlayClickListener(TivoShowsActivity outer) {
        this.outer = outer;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        boolean rval = false;
        // The info object is built before the child count is checked, so it is created even when
        // it goes unused.
        RecordingInfo item = TivoShowsActivity.getOnDeviceAdapter(outer).createWithCollection(TivoShowsActivity.getOnDeviceAdapter(outer).getGroup(groupPosition));

        int count = TivoShowsActivity.getOnDeviceAdapter(outer).getChildrenCount(groupPosition);

        if (count == 0) {
            rval = true;
            TivoShowsActivity.openOnDeviceInfo(outer, item);
        }

        return rval;
    }
}
