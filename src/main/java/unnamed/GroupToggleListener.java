/*
 * Toggles a group in the expandable shows list when its header is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

class GroupToggleListener implements View.OnClickListener {

    final ShowsExpandableAdapter adapter;
    final int groupPosition;
    final MediaEntry group;

    GroupToggleListener(ShowsExpandableAdapter adapter, int groupPosition, MediaEntry group) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        ExpandableListView listView = adapter.activity.expandableList;

        // An expanded group collapses only when it has no checked-children list or that list is
        // empty, so a group with checked children stays open.
        if (listView.isGroupExpanded(groupPosition)) {
            if (adapter.checkedChildKeys.containsKey(adapter.getGroupIdAt(groupPosition))) {
                if (adapter.checkedChildKeys.get(adapter.getGroupIdAt(groupPosition)).isEmpty()) {
                    listView.collapseGroup(groupPosition);
                }
            } else {
                listView.collapseGroup(groupPosition);
            }
        } else {
            // A collapsed group expands only when its getDuration value is at least 1, after the
            // adapter refreshes that group; otherwise the click does nothing.
            if (group.getDuration() >= 1) {
                adapter.refreshGroup(groupPosition);
                listView.expandGroup(groupPosition);
            }
        }
    }
}
