/*
 * Reacts to a group expanding in the shows list. It always records the group as the previous
 * group. For an entry with positive duration, it also adds the group's key to the expanded set and
 * counts an extra expansion. When the ringer is not normal, it collapses the other open groups.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsGroupExpandHandler
    implements ExpandableListView.OnGroupExpandListener
{
    final TivoShowsActivity outer;

    public ShowsGroupExpandHandler(TivoShowsActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onGroupExpand(int groupPosition)
    {
        if (!TivoShowsActivity.isRingerNormal()) {
            TivoShowsActivity.getMyShowsAdapter(outer).onGroupExpanded(groupPosition);
        }
        TivoShowsActivity.setPreviousGroup(outer, groupPosition);

        int count = TivoShowsActivity.getMyShowsAdapter(outer).getGroupCount();

        MediaEntry entry = TivoShowsActivity.getMyShowsAdapter(outer).getGroupData(groupPosition);

        if (entry != null)
        {
            if (entry.getDuration() > 0) {
                // The key is the position as a string; for example, group 2 adds "2".
                TivoShowsActivity.getMyShowsAdapter(outer).expandedKeys.add(groupPosition + "");
            }
            // Collapse the other expanded groups unless several may stay open
            for (int i = 0; i < count; i++) {
                if (i != groupPosition) {
                    // The group saved as expanded also stays open. For example, with the ringer
                    // not normal, groups 1 and 4 open and 1 saved as expanded, expanding group 3
                    // collapses only 4.
                    if ((!TivoShowsActivity.isRingerNormal()) && (outer.expandableList.isGroupExpanded(i)) && (TivoShowsActivity.getExpandedGroup(outer) != i) && (entry.getDuration() > 0))
                    {
                        outer.expandableList.collapseGroup(i);
                    }
                }
            }
            if ((outer.expandableList.isGroupExpanded(groupPosition)) && (entry.getDuration() > 0)) {
                // Counted only if the list already reports the group as expanded when this
                // listener runs.
                TivoShowsActivity.getMyShowsAdapter(outer).extraCount += 1;
            }
        }
    }
}
