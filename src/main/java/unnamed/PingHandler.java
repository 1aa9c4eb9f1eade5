package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for the ping response; requests a reconnect on connection errors.
 */
class PingHandler extends Handler {
	
	final KeepAliveTimer host;
	
	PingHandler(KeepAliveTimer host) {
		super();
		this.host = host;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		// Marks the ping as answered first, so a pending PingRetryRunnable does not also request a
		// reconnect.
		this.host.running = false;
		if(msg.obj == null || msg.what == 1000) {
			// nothing to check
		} else {
			// check if there are any errors
			JsonModel jsonResponse = (JsonModel) msg.obj;
			if(jsonResponse instanceof Error) {
				Error error = (Error) jsonResponse;
				MindErrorCode errCode = error.getCode();
				// Only these three codes trigger a reconnect; any other error is ignored.
				if(errCode == MindErrorCode.BODY_NOT_CONNECTED || errCode == MindErrorCode.MIND_UNAVAILABLE || errCode == MindErrorCode.INTERNAL_ERROR) {
					AppLogger.logWarning("Pinger", "Ping Error: " + error.getCode() + " - " + error.getText());
					this.host.activity.requestReconnect();
				} 
			}
		}
	}
}
