package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvatro.android.view.ReconnectDialogActivity;

import java.util.TimerTask;

/**
 * TimerTask that checks if we've finished connecting to the network,
 * giving up after 10 tries.
 * 
 * 
 *
 */
public class NetworkReconnectTask extends TimerTask {

	/**
	 * Data members. 
	 */
	final ReconnectDialogActivity activity;
	final ConnectivityManager connectivityManager;
	
	/**
	 * Keep a retryCount so we know when to give up 
	 */
	private int retryCount = 0;
	
	public NetworkReconnectTask(final ReconnectDialogActivity activity, final ConnectivityManager conManager) {
		super();
		this.activity = activity;
		this.connectivityManager = conManager;
	}
	
	@Override
	public void run() {
        final NetworkInfo netInfo = this.connectivityManager.getActiveNetworkInfo();
        // Runs with counts 0 to 9 check the network. The run with count 10 cancels and falls back
        // to reconnectAppFrom.
        if(this.retryCount >= 10) {
			this.cancel();

			// too many retries
			ReconnectDialogActivity.reconnectAppFrom(this.activity);
        
        } else if(netInfo == null || netInfo.getState() == NetworkInfo.State.CONNECTING) {
        	AppLogger.logWarning("ReconnectDialogActivity", "netInfo is null or connecting...try again in a second");
        	
        } else if(netInfo.getState() == NetworkInfo.State.CONNECTED) {
			this.cancel();
			// TimerTask runs on the Timer thread, so the UI work is posted with runOnUiThread.
			this.activity.runOnUiThread(new ReconnectUiRunnable(this));
        }
        // Every run counts toward the limit. Disconnected and other states just wait for it.
        this.retryCount++;
	}
}
