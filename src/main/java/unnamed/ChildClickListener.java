/*
 * Handles a tap on a child row of the shows list. It updates the activity's selection state,
 * stores the tapped child position in preferences and highlights the child in the adapter. When
 * the row resolves to a recording, it opens that recording's info. All of this state lives in the
 * activity; the listener only holds a reference to it.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ChildClickListener
    implements ExpandableListView.OnChildClickListener
{
    
    final TivoShowsActivity activity;

    public ChildClickListener(TivoShowsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id)
    {
        activity.dispatchEvent(R.raw.updown_2);
        TivoShowsActivity.setChildIndex(activity, childPosition);
        TivoShowsActivity.setExpandedGroup(activity, groupPosition);
        PreferenceStore.putInt(activity, "selectedGroup", childPosition);
        TivoShowsActivity.getMyShowsAdapter(activity).selectChild(TivoShowsActivity.getExpandedChild(activity));
        RecordingFolderItem child = TivoShowsActivity.getMyShowsAdapter(activity).findChildItem(groupPosition, childPosition);
        if(child != null)
        {
            ProgramEntry item = child.getRecordingForChildRecordingId();
            // Stays null when the row carries no status type, and openRecordingInfo then receives
            // that null.
            String statusType = null;

            if (child.hasRecordingStatusType())
            {
                statusType = child.getRecordingStatusType().toString();
            }
            
            if (item != null)
            {
                TivoShowsActivity.openRecordingInfo(activity, item, statusType);
            }
        }
        // Returning false reports the click as not handled, so the list still applies its default
        // child-click handling.
        return false;
    }
}
