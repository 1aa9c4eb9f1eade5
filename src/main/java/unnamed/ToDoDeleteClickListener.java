/*
 * Handles the delete action on the to-do list screen. It reads the selected ids from the
 * activity's adapter, stores their count and a new CustomAlertDialog on the activity through
 * static accessors, and shows that dialog without a title. It then attaches ConfirmDeleteListener
 * and CancelDeleteListener to the dialog's buttons, and both receive this listener, whose mParent
 * field is package-visible.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.jaltetec.android.view.more.ToDoListActivity;

import java.util.List;

/**
 * Shows a confirmation dialog for deleting the selected recordings, with
 * listeners for its confirm and cancel buttons.
 * 
 */
public class ToDoDeleteClickListener implements OnClickListener {

	/**
	 * The to-do list activity whose adapter, delete count and confirm dialog are read and written
	 * through its static accessors.
	 */
	final ToDoListActivity mParent;

	/**
	 * Constructs the listener.
	 * 
	 * @param parent
	 *            the activity
	 */
	public ToDoDeleteClickListener(ToDoListActivity parent) {

		mParent = parent;
	}

	@Override
	public void onClick(View v) {

		// An empty selection gives a count of 0 and still opens the singular prompt.
		List<Long> selectedIds = ToDoListActivity.getAdapter(mParent).getSelectedIds();

		// The count is stored on the activity first, because the dialog text below reads it back.
		ToDoListActivity.setDeleteCount(mParent, selectedIds.size());
		// More than one id uses the plural prompt with %d replaced by the count, e.g. 3 selected
		// gives the text with 3. Zero or one id uses the singular prompt.
		if (ToDoListActivity.getDeleteCount(mParent) > 1) {
			ToDoListActivity.setConfirmDialog(
					mParent,
					new CustomAlertDialog(mParent, mParent.getString(ResourceIds.DELETE) + " "
							+ mParent.getString(ResourceIds.TODO_LIST), mParent
							.getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THESE_RECORDINGS)
							.replace("%d", "" + ToDoListActivity.getDeleteCount(mParent)),
							mParent.getString(ResourceIds.OK), mParent
									.getString(ResourceIds.CANCEL)));
		} else {
			// Same title and button labels as the plural branch; only the prompt text differs and
			// it has no count.
			ToDoListActivity.setConfirmDialog(
					mParent,
					new CustomAlertDialog(mParent, mParent.getString(ResourceIds.DELETE) + " "
							+ mParent.getString(ResourceIds.TODO_LIST), mParent
							.getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THIS_RECORDING),
							mParent.getString(ResourceIds.OK), mParent
									.getString(ResourceIds.CANCEL)));
		}

		ToDoListActivity.getConfirmDialog(mParent).getWindow();
		// requestWindowFeature has to come before show(), since a dialog's window features can't
		// change once its content is set.
		ToDoListActivity.getConfirmDialog(mParent).requestWindowFeature(
				Window.FEATURE_NO_TITLE);
		// The dialog is read back from the activity for each call rather than kept in a local
		// variable.
		ToDoListActivity.getConfirmDialog(mParent).show();
		if (ToDoListActivity.getConfirmDialog(mParent) != null) {
			// The button listeners are attached after show(): left confirms the deletion, right
			// cancels it.
			ToDoListActivity.getConfirmDialog(mParent).getLeftButton().setOnClickListener(
					new ConfirmDeleteListener(this));
			ToDoListActivity.getConfirmDialog(mParent).getRightButton().setOnClickListener(
					new CancelDeleteListener(this));
		}
	}
}
