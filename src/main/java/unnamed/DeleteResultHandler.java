package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.more.ToDoListActivity;

import java.util.List;

/**
 * Service result handler as part of the recording deletion; on success it
 * cancels the delete timer and continues.
 * 
 */
public class DeleteResultHandler extends Handler {

	final ToDoListActivity mParent;
	final ProgressDialog mDialog;
	final int mPosition;
	final List mIds;

	public DeleteResultHandler(ToDoListActivity parent, ProgressDialog dialog, int position,
			List ids) {

		mParent = parent;
		mDialog = dialog;
		mPosition = position;
		mIds = ids;
	}

	@Override
	public void handleMessage(Message msg) {

		if ((msg.obj != null) && (msg.what != 1000)) {
			JsonModel result = (JsonModel) msg.obj;
			// Only a "success" type cancels the delete timer and continues at once. Other types
			// leave the timer running. A null type throws here.
			if (result.getType().equals("success")) {
				ToDoListActivity.getDeleteTimer(mParent).cancel();
				ToDoListActivity.runDeleteStep(mParent, mDialog, mPosition, mIds);
			}
		}
	}
}
