/*
 * Clears the activity's and the adapter's record of a group when that group collapses, and counts
 * the collapse down in the adapter's extraCount.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class GroupCollapseListener
    implements android.widget.ExpandableListView.OnGroupCollapseListener
{

    final TivoShowsActivity activity;
    
    public GroupCollapseListener(TivoShowsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition)
    {
        // Each reset happens only when the collapsed position matches the stored one; extraCount
        // is decremented on every collapse regardless.
        if(groupPosition == TivoShowsActivity.getExpandedGroup(activity))
            TivoShowsActivity.setExpandedGroup(activity, -1);
        if(TivoShowsActivity.getMyShowsAdapter(activity).getSelectedGroup() != null && groupPosition == TivoShowsActivity.getMyShowsAdapter(activity).getSelectedGroup().intValue())
            TivoShowsActivity.getMyShowsAdapter(activity).setSelectedGroup(null);
        if(TivoShowsActivity.getPreviousGroup(activity) == groupPosition)
            TivoShowsActivity.getApp(activity).setState(-1);
        TivoShowsActivity.getMyShowsAdapter(activity).extraCount--;
    }
}
