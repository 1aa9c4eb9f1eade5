/*
 * Group-expand listener with an empty callback; the stored activity reference is not read.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsGroupExpandNoop
    implements ExpandableListView.OnGroupExpandListener
{
    final TivoShowsActivity outer;

    public ShowsGroupExpandNoop(TivoShowsActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onGroupExpand(int groupPosition) {}
}
