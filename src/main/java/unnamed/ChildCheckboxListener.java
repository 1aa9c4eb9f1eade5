/*
 * Keeps the adapter's selection bookkeeping in step with one child checkbox in the expandable
 * shows list. checkedChildKeys maps each group id to the recording ids checked in it.
 * checkedGroupIds holds the groups counted as fully checked, and selectedKeys is the flat set of
 * chosen ids. New ids go through recordSelection and removals go straight to selectedKeys, with
 * updateEmptyState following each change. Collapsing and re-expanding a group makes the list
 * rebind its rows.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import java.util.ArrayList;

class ChildCheckboxListener implements View.OnClickListener {

    final ShowsExpandableAdapter adapter;
    /**
     * Positions of the group and child when the row was bound; the group position is resolved to a
     * group id and group data through the adapter on each click.
     */
    final int groupPosition;
    final ProgramEntry child;
    final int childPosition;

    ChildCheckboxListener(ShowsExpandableAdapter adapter, int groupPosition, ProgramEntry child, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.child = child;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        ExpandableListView listView = adapter.activity.expandableList;
        // A CheckBox toggles before its click listener runs, so on is the state the user just
        // chose.
        boolean on = ((CheckBox) v).isChecked();
        if (on) {
            if (adapter.checkedChildKeys.containsKey(adapter.getGroupIdAt(groupPosition))) {
                ArrayList<String> checked = adapter.checkedChildKeys.get(adapter.getGroupIdAt(groupPosition));
                // Both branches add the id only when it is absent, so checking the same child
                // twice leaves a single entry.
                if (checked.isEmpty()) {
                    checked.add(child.getRecordingId());
                    if (!adapter.selectedKeys.contains(child.getRecordingId())) {
                        adapter.recordSelection(child.getRecordingId(), groupPosition, childPosition);
                        adapter.updateEmptyState();
                    }
                } else if (!checked.contains(child.getRecordingId())) {
                    checked.add(child.getRecordingId());
                    if (!adapter.selectedKeys.contains(child.getRecordingId())) {
                        adapter.recordSelection(child.getRecordingId(), groupPosition, childPosition);
                        adapter.updateEmptyState();
                    }
                }

                adapter.checkedChildKeys.put(adapter.getGroupIdAt(groupPosition), checked);
                // The group counts as full when its checked count equals the group's getDuration
                // value. For example, with a duration of 3, the third distinct child checked marks
                // the group and forces a redraw.
                if (checked.size() == adapter.getGroupData(groupPosition).getDuration()) {
                    if (!adapter.checkedGroupIds.contains(adapter.getGroupIdAt(groupPosition))) {
                        adapter.checkedGroupIds.add(adapter.getGroupIdAt(groupPosition));
                        if (!adapter.selectedKeys.contains(child.getRecordingId())) {
                            adapter.recordSelection(child.getRecordingId(), groupPosition, childPosition);
                            adapter.updateEmptyState();
                        }
                    }
                    // Collapse followed by expand rebinds the group's child rows against the
                    // updated bookkeeping.
                    listView.collapseGroup(groupPosition);
                    listView.expandGroup(groupPosition);
                }
            } else {
                // First check in a group that has no entry yet starts a one-element list for it;
                // the group-full test is not run on this path.
                ArrayList<String> checked = new ArrayList<String>();
                checked.add(child.getRecordingId());
                if (!adapter.selectedKeys.contains(child.getRecordingId())) {
                    adapter.recordSelection(child.getRecordingId(), groupPosition, childPosition);
                    adapter.updateEmptyState();
                }
                adapter.checkedChildKeys.put(adapter.getGroupIdAt(groupPosition), checked);
            }
        } else {
            // Unchecking removes the id from the group's list and from selectedKeys when present;
            // a group with no entry is skipped.
            if (adapter.checkedChildKeys.containsKey(adapter.getGroupIdAt(groupPosition))) {
                ArrayList<String> checked = adapter.checkedChildKeys.get(adapter.getGroupIdAt(groupPosition));
                if (checked.contains(child.getRecordingId())) {
                    checked.remove(child.getRecordingId());
                    if (adapter.selectedKeys.contains(child.getRecordingId())) {
                        adapter.selectedKeys.remove(child.getRecordingId());
                        adapter.updateEmptyState();
                    }
                }
                adapter.checkedChildKeys.put(adapter.getGroupIdAt(groupPosition), checked);
            }
            // Any uncheck clears the group's full mark, even when the child was not in the group's
            // list, and then redraws the group.
            if (adapter.checkedGroupIds.contains(adapter.getGroupIdAt(groupPosition))) {
                adapter.checkedGroupIds.remove(adapter.getGroupIdAt(groupPosition));
                if (adapter.selectedKeys.contains(child.getRecordingId())) {
                    adapter.selectedKeys.remove(child.getRecordingId());
                    adapter.updateEmptyState();
                }
                listView.collapseGroup(groupPosition);
                listView.expandGroup(groupPosition);
            }
        }
    }
}
