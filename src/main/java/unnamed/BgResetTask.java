/*
 * Background reset that clears every pending request and optionally detaches the listeners of a
 * new MrpcService. It then clears the BgManager listener, stops its probe and resets the
 * MrpcService.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.torvatro.android.service.AbstractBGService;

public class BgResetTask extends AsyncTask<Boolean, Void, Void> {
	final AbstractBGService service;

	public BgResetTask(AbstractBGService abstractbgservice) {
		service = abstractbgservice;
	}

	protected Void doInBackground(Boolean booleans[]) {

		AbstractBGService.getPendingRequests().clear();
		// execute must be given at least one Boolean. Only the Boolean.TRUE instance enables
		// detaching, so null or false skip it.
		Boolean willDetach = booleans[0];

		MrpcService mrpcService = new MrpcService(null, service);

		if (Boolean.TRUE == willDetach) {
			mrpcService.setListener((Handler) null);
			mrpcService.setErrorListener((Handler) null);
		}

		// Attach null listener
		BgManager.getInstance().setListener(null);
		BgManager adapter = BgManager.getInstance();

		adapter.stopProbe();
		mrpcService.reset();

		return null;
	}
}
