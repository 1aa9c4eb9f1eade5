/*
 * Turns a long press in the flat shows list into a request for recording options. It maps the flat
 * position back to a group, or to a child of the one expanded group. Only the first entry of
 * expandedKeys is used, parsed as a group position. Every path returns false.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.shows.TivoShowsActivity;

import java.util.List;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener{
    
    final TivoShowsActivity activity;
    
    public ItemLongClickListener(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MediaEntry groupEntry;
        // Without an adapter or its expandedKeys list, no position can be mapped.
        if (TivoShowsActivity.getMyShowsAdapter(activity) == null || TivoShowsActivity.getMyShowsAdapter(activity).expandedKeys == null) {
            return false;
        }
        
        List<String> expandedGroups = TivoShowsActivity.getMyShowsAdapter(activity).expandedKeys;
        if (expandedGroups.isEmpty()) {
            groupEntry = TivoShowsActivity.getMyShowsAdapter(activity).getGroupData(position);
            // A group opens options only when its duration is 0 or less and it carries a rule.
            if (groupEntry != null && groupEntry.getDuration() <= 0 && groupEntry.getRule() != null) {
                activity.showRecordingOptions(groupEntry);
                return false;
            }
        } else {
            // The expanded group's children sit right after it in the flat list
            int groupNum = Integer.parseInt(expandedGroups.get(0));
            // The expanded group's duration is used as its child count when shifting positions.
            int expandedGroupSize = TivoShowsActivity.getMyShowsAdapter(activity).getGroupData(groupNum).getDuration();
            // Example with group 2 expanded and 3 children: positions 0 and 1 are groups 0 and 1,
            // positions 3 to 5 are children 0 to 2, and 6 is group 3 after subtracting 3; position
            // 2 itself matches no branch.
            if (position < groupNum) {
                groupEntry = TivoShowsActivity.getMyShowsAdapter(activity).getGroupData(position);
                if (groupEntry != null && groupEntry.getDuration() <= 0 && groupEntry.getRule() != null) {
                    activity.showRecordingOptions(groupEntry);
                    return false;
                }
            } else if (position > groupNum)
                if (position > groupNum + expandedGroupSize) {
                    groupEntry = TivoShowsActivity.getMyShowsAdapter(activity).getGroupData(position - expandedGroupSize);
                    if (groupEntry != null && groupEntry.getDuration() <= 0 && groupEntry.getRule() != null) {
                        activity.showRecordingOptions(groupEntry);
                        return false;
                    }
                } else {
                    RecordingFolderItem childRecord = TivoShowsActivity.getMyShowsAdapter(activity).findChildItem(groupNum, position - (groupNum + 1));
                    if (childRecord != null) {
                        ProgramEntry childEntry = childRecord.getRecordingForChildRecordingId();
                        if (childEntry != null) {
                            activity.showRecordingOptions(childEntry);
                            return false;
                        }
                    }
                }
        }
        return false;
    }
}
