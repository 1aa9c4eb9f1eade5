/*
 * Calls reset on the given MrpcService from an AsyncTask background thread; the task takes no
 * input and returns nothing.
 */
package unnamed;

import android.os.AsyncTask;

import com.torvatro.android.service.AbstractBGService;

// Just request reset

public class BgRequestTask extends AsyncTask<Void, Void, Void> {
	final MrpcService request;
	final AbstractBGService service;

	public BgRequestTask(AbstractBGService v, MrpcService request) {
		service = v;
		this.request = request;
	}

	protected Void doInBackground(Void... params) {
		request.reset();
		return null;
	}
}
