/*
 * Disconnects the given TCP connection on AsyncTask's background thread, so the disconnect does
 * not run on the UI thread; doInBackground forwards to flushCache, which returns null.
 */
package unnamed;

import android.os.AsyncTask;

class ExitTask extends AsyncTask {

	final ExitConfirmListener parent;
	final TcpConnection cache;

	ExitTask(ExitConfirmListener paramExitConfirmListener, TcpConnection paramTcpConnection) {
		this.parent = paramExitConfirmListener;
		this.cache = paramTcpConnection;
	}

	@Override
	protected Object doInBackground(Object[] paramArrayOfObject) {
		return this.flushCache((Void[]) paramArrayOfObject);
	}

	protected Void flushCache(Void[] paramArrayOfVoid) {
		this.cache.disconnect();
		return null;
	}
}
