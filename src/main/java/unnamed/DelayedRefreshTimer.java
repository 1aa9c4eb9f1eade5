/*
 * Countdown timer used in the deletion sequence. When it runs out, it calls runDeleteStep with the
 * activity, progress dialog, position and id list it was built with.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.CountDownTimer;

import com.jaltetec.android.view.more.ToDoListActivity;

import java.util.List;

/**
 * A countdown timer that calls startDeleting once it finishes.
 * 
 */
public class DelayedRefreshTimer extends CountDownTimer {

	final ToDoListActivity mParent;
	final ProgressDialog mDialog;
	final int mPosition;
	final List mIds;

	public DelayedRefreshTimer(ToDoListActivity parent, long millisInFuture,
			long countDownInterval, ProgressDialog dialog, int position, List ids) {

		// Ticks are ignored, so only the total duration matters; countDownInterval only sets how
		// often the empty onTick fires.
		super(millisInFuture, countDownInterval);
		mParent = parent;
		mDialog = dialog;
		mPosition = position;
		mIds = ids;
	}

	/**
	 * Nothing to do here.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		// not used
	}

	@Override
	public void onFinish() {

		ToDoListActivity.runDeleteStep(mParent, mDialog, mPosition, mIds);
	}
}
