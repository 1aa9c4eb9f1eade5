package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.more.ToDoListActivity;

import java.util.List;

/**
 * Handler dealing with the result of the delete progress service call.
 * 
 */
public class DeleteProgressHandler extends Handler {

	final ToDoListActivity mParent;
	final ProgressDialog mDialog;
	final int mPosition;
	final List mIds;

	public DeleteProgressHandler(ToDoListActivity parent, ProgressDialog dialog, int position,
			List ids) {

		mParent = parent;
		mDialog = dialog;
		mPosition = position;
		mIds = ids;
	}

	/**
	 * Whatever the content of the result, continues with the current
	 * recording id.
	 */
	@Override
	public void handleMessage(Message msg) {

		// Results with no object or with what 1000 don't advance. Otherwise the activity's current
		// recording id is deleted next, whatever the result, with the same dialog, position and
		// ids.
		if (msg.obj != null && msg.what != 1000) {
			ToDoListActivity.runDeleteRecording(mParent, ToDoListActivity
					.getCurrentRecordingId(mParent), mDialog, mPosition, mIds);
		}
	}
}
