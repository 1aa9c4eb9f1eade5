/*
 * Reacts to a click by showing a connecting progress dialog, restarting device discovery through
 * the shared DeviceManager, and starting a ReconnectTimer that gets this listener, that manager
 * and the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class ConnectClickListener implements View.OnClickListener {

	final AbstractActivity activity;
	
	public ConnectClickListener(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AbstractActivity.c(activity).dismiss();
		ProgressDialogHelper dialog = new ProgressDialogHelper(activity, R.string.CONNECTING);
		dialog.show();
		DeviceManager deviceManager = DeviceManager.getInstance();
		deviceManager.restartDiscovery((Context) activity);
		// 30 * 1000L evaluates to 30000; both long arguments are passed to the timer unchanged.
		ReconnectTimer timer = new ReconnectTimer(this, 30* 1000L, 7000L, deviceManager, dialog);
		timer.start();


	}
}
