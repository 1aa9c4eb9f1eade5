package unnamed;

import com.torvatro.android.view.ReconnectDialogActivity;

/**
 * Continues the reconnect on the UI thread once the network is back up
 * 
 */
class ReconnectUiRunnable implements Runnable {

	/**
	 * Data members. 
	 */
	final NetworkReconnectTask task;

	ReconnectUiRunnable(NetworkReconnectTask task) {
		this.task = task;
	}

	@Override
	public void run() {
        // Runs on the UI thread once the network reports CONNECTED.
        ReconnectDialogActivity.awaitReconnectFrom(this.task.activity);
	}
}
