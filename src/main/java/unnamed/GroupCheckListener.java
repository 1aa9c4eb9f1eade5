/*
 * Reacts to a tap on a group row's checkbox by updating the adapter's selection bookkeeping.
 * checkedGroupIds holds checked group ids, selectedKeys holds selected recording ids and
 * checkedChildKeys maps a group id to its checked child keys. The group's duration decides the
 * path: at 1 or more the group's expansion is refreshed, at 0 the selection goes through
 * recordSelection, and below 0 the recording id is added to selectedKeys directly. Each listener
 * is bound at construction to one group position and its entries.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import java.util.ArrayList;

class GroupCheckListener implements View.OnClickListener {
    final ShowsExpandableAdapter adapter;
    final int groupPosition;
    final ProgramEntry group;
    final MediaEntry groupInfo;
    
    GroupCheckListener(ShowsExpandableAdapter adapter, int groupPosition, ProgramEntry group, MediaEntry groupInfo) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.group = group;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onClick(View v) {
        // The view is taken to be the CheckBox itself, whose state has already toggled when
        // onClick runs, so isChecked gives the new state.
        CheckBox cb = (CheckBox)v;
        ExpandableListView expList = adapter.activity.expandableList;
        if (cb.isChecked()) {
            if (expList.isGroupExpanded(groupPosition)) {
                // These contains checks keep ids from being added twice when the box is checked
                // again.
                if (!adapter.checkedGroupIds.contains(adapter.getGroupIdAt(groupPosition))) {
                    adapter.checkedGroupIds.add(adapter.getGroupIdAt(groupPosition));
                    if (!adapter.selectedKeys.contains(group.getRecordingId())) {
                        if (groupInfo.getDuration() == 0) {
                           adapter.recordSelection(group.getRecordingId(), groupPosition, 0);
                        } else {
                            adapter.selectedKeys.add(group.getRecordingId());
                        }
                        adapter.updateEmptyState();
                    }
                }
                // Re-expand so the child rows pick up the new check state
                if (groupInfo.getDuration() >= 1) {
                    expList.collapseGroup(groupPosition);
                    expList.expandGroup(groupPosition);
                }
            } else {
                // For a collapsed group with duration 1 or more, refreshGroup runs before the
                // group id is marked and the group expanded; no recording id is added to
                // selectedKeys on this path.
                if (groupInfo.getDuration() >= 1) {
                    adapter.refreshGroup(groupPosition);
                    if (!adapter.checkedGroupIds.contains(adapter.getGroupIdAt(groupPosition))) {
                        adapter.checkedGroupIds.add(adapter.getGroupIdAt(groupPosition));
                    }
                    expList.expandGroup(groupPosition);
                } else {
                    if (!adapter.checkedGroupIds.contains(adapter.getGroupIdAt(groupPosition))) {
                        adapter.checkedGroupIds.add(adapter.getGroupIdAt(groupPosition));
                        if (!adapter.selectedKeys.contains(group.getRecordingId())) {
                            if (groupInfo.getDuration() == 0) {
                                adapter.recordSelection(group.getRecordingId(), groupPosition, 0);
                            } else {
                                adapter.selectedKeys.add(group.getRecordingId());
                            }
                            adapter.updateEmptyState();
                        }                                         
                    }
                }
            }
        } else {
            // Unchecking leaves an empty child list for the group, creating one if none existed,
            // so checkedChildKeys always has an entry for it afterwards.
            if (adapter.checkedChildKeys.containsKey(adapter.getGroupIdAt(groupPosition))) {
                ArrayList<String> childList = adapter.checkedChildKeys.get(adapter.getGroupIdAt(groupPosition));
                childList.clear();
                adapter.checkedChildKeys.put(adapter.getGroupIdAt(groupPosition), childList);
            } else {
                ArrayList<String> childList = new ArrayList<String>();
                adapter.checkedChildKeys.put(adapter.getGroupIdAt(groupPosition), childList);
            }
            
            // The recording id is removed only when the group id was marked as checked.
            if (adapter.checkedGroupIds.contains(adapter.getGroupIdAt(groupPosition))) {
                adapter.checkedGroupIds.remove(adapter.getGroupIdAt(groupPosition));
                if (adapter.selectedKeys.contains(group.getRecordingId())) {
                    adapter.selectedKeys.remove(group.getRecordingId());
                }
            }
            adapter.updateEmptyState();
            if (groupInfo.getDuration() >= 1) {
                expList.collapseGroup(groupPosition);
                expList.expandGroup(groupPosition);
            }
        }
    }
}
