/*
 * On a child click in the online list, fetches the recording item at that group and child from the
 * online adapter and opens its info.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsChildClickListener
    implements ExpandableListView.OnChildClickListener
{
    final TivoShowsActivity outer;

    public ShowsChildClickListener(TivoShowsActivity outer) {
        this.outer = outer;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id)
    {
        RecordingItem item = TivoShowsActivity.getOnlineAdapter(outer).getChildItem(group, child);
        TivoShowsActivity.openInfoFor(outer, item);

        // Returning true marks the click as handled, so the list skips its default child-click
        // handling.
        return true;
    }
}
