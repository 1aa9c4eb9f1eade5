package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.util.LinkedList;

/**
 * ListImage version of the download task.  Allows batching up urls to load and notifies the listener
 * once all of them have been downloaded.
 *
 */
public class ListImageDownloader extends BitmapLoadTask {

	final String tag = "ListAdapterImageDownloader";

	LinkedList<String> pendingUrls;  
	DataSetChangeListener listener;
	private boolean notifyOnDone;

	@Override
	protected void showBitmap(Bitmap bitmap) {
		// simply override
	}
	
	@Override
	protected Bitmap doInBackground(String... params) {
		// loadFirstUrl ignores these arguments; only pendingUrls are downloaded.
		return loadFirstUrl(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		// The result is always null, and showBitmap here does nothing with it.
		showBitmap((Bitmap) result);
	}

	@Override
	protected void onProgressUpdate(String... values) {
		onDownloadProgress(values);
	}

	public ListImageDownloader(File cacheDir, DataSetChangeListener listener) {
		super(cacheDir);
		this.pendingUrls = new LinkedList<String>();
		this.listener = listener;
		this.notifyOnDone = true;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * Downloads all pending urls one after another.
	 * 
	 * @return always null.
	 */
	@Override
	protected Bitmap loadFirstUrl(String... urls) {
		// Drains pendingUrls on the background thread, one url at a time, and publishes one
		// progress update per url. For example, 3 urls give 3 updates.
		while (!this.pendingUrls.isEmpty()) {
			// download the list of urls added to this AsyncTask
			super.loadFirstUrl(new String[] { this.pendingUrls.poll() });
			
			// after the image is cached send a progress event to track image downloads for the list
			publishProgress((String[]) null);
		}
		
		return null;
	}

	/**
	 * Simple proxy function to allow notifying the listener when done.
	 * 
	 * @param values the progress values to pass up to the super
	 */
	protected void onDownloadProgress(String... values) {
		// Each update is passed to the superclass first.
		super.onProgressUpdate(values);
		
		// check the pendingUrls list size if it's == 0 notify the UI that the download is complete
		if(this.pendingUrls.isEmpty() && this.notifyOnDone) {
			this.listener.notifyDataSetChanged();
		}
	}
}
