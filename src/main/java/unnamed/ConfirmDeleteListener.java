package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.R;
import com.jaltetec.android.view.more.ToDoListActivity;

/**
 * Confirms deleting the selected recordings.
 * 
 */
class ConfirmDeleteListener implements OnClickListener {

	final ToDoDeleteClickListener mParent;

	/**
	 * Constructs the listener.
	 * 
	 * @param parent
	 *            the listener that showed the dialog
	 */
	ConfirmDeleteListener(ToDoDeleteClickListener parent) {

		mParent = parent;
	}

	@Override
	public void onClick(View v) {

		mParent.mParent.dispatchEvent(R.raw.select_2);
		// The dialog is dismissed before the delete starts. The stored dialog reference is dropped
		// only after startDelete returns.
		ToDoListActivity.getConfirmDialog(mParent.mParent).dismiss();
		ToDoListActivity.runDeleteSelected(mParent.mParent, ToDoListActivity
				.getAdapter(mParent.mParent));
		ToDoListActivity.setConfirmDialog(mParent.mParent, null);
	}
}
