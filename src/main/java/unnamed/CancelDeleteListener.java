/*
 * Cancel button of the delete confirmation: dispatches the select_2 raw event, dismisses the
 * confirm dialog and clears the activity's stored dialog reference, so nothing is deleted.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.R;
import com.jaltetec.android.view.more.ToDoListActivity;

class CancelDeleteListener implements OnClickListener {

	final ToDoDeleteClickListener mParent;

	CancelDeleteListener(ToDoDeleteClickListener parent) {

		mParent = parent;
	}

	@Override
	public void onClick(View v) {

		mParent.mParent.dispatchEvent(R.raw.select_2);
		ToDoListActivity.getConfirmDialog(mParent.mParent).dismiss();
		ToDoListActivity.setConfirmDialog(mParent.mParent, null);
	}
}
