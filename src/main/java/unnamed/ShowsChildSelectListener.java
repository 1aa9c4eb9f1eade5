/*
 * On a child click in the on-device list, turns the adapter's child at that position into a
 * recording info object and opens the on-device info view for it.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsChildSelectListener
    implements ExpandableListView.OnChildClickListener
{
    final TivoShowsActivity outer;

    public ShowsChildSelectListener(TivoShowsActivity outer) {
        this.outer = outer;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id)
    {
        RecordingInfo item = TivoShowsActivity.getOnDeviceAdapter(outer).createFromCursor(TivoShowsActivity.getOnDeviceAdapter(outer).getChild(group, child));
        TivoShowsActivity.openOnDeviceInfo(outer, item);

        // Returning true consumes the click, so the list does no default handling.
        return true;
    }
}
