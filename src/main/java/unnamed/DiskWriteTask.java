/*
 * Background writer for entries evicted from the memory cache. doInBackground writes one entry to
 * its Disk-<key>.txt file and returns the key, and onPostExecute then drops that key from
 * pendingWrites, so reads are served from pendingWrites until the file exists.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.util.Map;

class DiskWriteTask extends AsyncTask <Map.Entry<String, JsonModel>, Void, String> {
	final LruMemoryCache memoryCache;
	DiskWriteTask(LruMemoryCache memoryCache){
		super();
		this.memoryCache = memoryCache;
	}

	protected String doInBackground(Map.Entry<String, JsonModel>... params) {
		return writeEntryToDisk(params);
	}

	protected void onPostExecute(String result) {
		removePending(result);
	}

	protected String writeEntryToDisk(Map.Entry<String, JsonModel>... params) {
	    // Locking on DiskCache.class makes the file writes of all tasks run one at a time.
	    synchronized (DiskCache.class) {
    		Map.Entry<String, JsonModel> eldest = params[0];
    		final String fileName = "Disk-"+ eldest.getKey() + ".txt";
    		File f = new File(memoryCache.diskCache.directory,fileName);
    		DiskCache.writeToFile(f,eldest.getValue());
    		return eldest.getKey();
	    }
	}
    
    protected void removePending(String key){
		memoryCache.diskCache.pendingWrites.remove(key);
	}
}
