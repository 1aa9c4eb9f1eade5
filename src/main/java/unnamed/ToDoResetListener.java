/*
 * Leaves the to-do list's delete mode on click: cancels the running step, hides the delete layout
 * and the list, refreshes disk usage and turns edit mode off.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.view.more.ToDoListActivity;

public class ToDoResetListener implements OnClickListener {

	final ToDoListActivity mParent;

	public ToDoResetListener(ToDoListActivity parent) {

		mParent = parent;
	}

	/**
	 * (re-)load the recordings
	 */
	@Override
	public void onClick(View view) {

		ToDoListActivity.runOnStepCancelled(mParent);
		ToDoListActivity.getDeleteLayout(mParent).setVisibility(View.GONE);
		mParent.setListVisibility(View.GONE);
		ToDoListActivity.runRefreshDiskUsage(mParent);

		ToDoListActivity.setEditMode(mParent, false);
	}
}
