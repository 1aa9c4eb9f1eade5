/*
 * Resets the service's request dispatcher on an AsyncTask background thread, taking no parameters
 * and returning null.
 */
package unnamed;

import android.os.AsyncTask;

import com.torvatro.android.service.AbstractBGService;

// Just reset

public class BgServiceTask extends AsyncTask<Void, Void, Void> {
	final AbstractBGService service;

	public BgServiceTask(AbstractBGService v) {
		service = v;
	}

	protected Void doInBackground(Void... voiddParams) {
		AbstractBGService.getRequestDispatcher(service).reset();
		return null;
	}
}
