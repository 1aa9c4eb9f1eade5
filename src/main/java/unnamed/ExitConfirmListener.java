/*
 * Handles the exit dialog's confirm button. It dismisses the dialog, flushes analytics, clears the
 * body id, user name and token properties, and starts a background disconnect of the shared TCP
 * connection. It then moves the task back, sets result -1, finishes the activity and exits the
 * process.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

final class ExitConfirmListener implements View.OnClickListener {

	final CustomAlertDialog dialog;
	final Activity activity;

	ExitConfirmListener(CustomAlertDialog paramCustomAlertDialog, Activity paramActivity) {
		this.dialog = paramCustomAlertDialog;
		this.activity = paramActivity;
	}

	@Override
	public void onClick(View paramView) {
		this.dialog.dismiss();
		AnalyticsTracker.getInstance().flush2();
		AnalyticsTracker.getInstance().clearRuntimeProperties(new SessionField[] { SessionField.BODY_ID, SessionField.USER_NAME, SessionField.USER_TOKEN });
		TcpConnection localTcpConnection = TcpConnection.getInstance();
		new ExitTask(this, localTcpConnection).execute(new Void[0]);
		this.activity.moveTaskToBack(true);
		this.activity.setResult(-1);
		this.activity.finish();
		System.exit(0);
	}
}
