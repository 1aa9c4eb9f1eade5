package unnamed;

/**
 * Runnable that requests a reconnect if the ping is still running
 * and the activity is not finishing.
 * 
 *
 */
class PingRetryRunnable implements Runnable {
	
	/**
	 * Data members. 
	 */
	final KeepAliveTimer host;

    PingRetryRunnable(KeepAliveTimer host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Skips the reconnect if the ping already answered, which sets running to false, or if the
        // activity is finishing.
        if(this.host.running && !this.host.activity.isFinishing()) {
        	this.host.activity.requestReconnect();
        }
    }
}
