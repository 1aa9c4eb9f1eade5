/*
 * Handles the recordings id list returned to the to-do screen. A non-empty list is stored on the
 * activity and shown. An empty list hides the progress and the list and shows the no-data layout.
 * An Error result goes to the activity's launch handling, and the listEmpty flag is set to match
 * either list outcome.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.more.ToDoListActivity;

/**
 * Handler for the to-do list recordings service results.
 * 
 */
public class ToDoListHandler extends Handler {

	final ToDoListActivity mParent;

	/**
	 * Constructs the handler.
	 * 
	 * @param parent
	 *            the activity
	 */
	public ToDoListHandler(ToDoListActivity parent) {

		mParent = parent;
	}

	@Override
	public void handleMessage(Message msg) {

		// Null objects and messages with what equal to 1000 are dropped; result types other than
		// IdSequence and Error are ignored.
		if (msg.obj != null && msg.what != 1000) {
			JsonModel result = (JsonModel) msg.obj;
			// Got a recordings list back
			if (result instanceof IdSequence) {
				IdSequence rl = (IdSequence) result;
				if (!rl.getObjectIdAndType().isEmpty()) {
					ToDoListActivity.setRecordingIds(mParent, rl.getObjectIdAndType());
					if (ToDoListActivity.getRecordingIds(mParent) != null
							&& !ToDoListActivity.getRecordingIds(mParent).isEmpty()) {
						ToDoListActivity.runShowRecordings(mParent,
								ToDoListActivity.getRecordingIds(mParent));
					}
					ToDoListActivity.setListEmpty(mParent, false);
				} else {
					mParent.setProgressVisible(false);
					mParent.setListVisibility(View.GONE);
					ToDoListActivity.getNoDataLayout(mParent).setVisibility(View.VISIBLE);

					ToDoListActivity.setListEmpty(mParent, true);
				}
			}

			else if (result instanceof Error) {
				ToDoListActivity.runHandleLaunch(mParent, (Error) result, mParent);
			}
		}
	}
}
