/*
 * Memory tier of DiskCache: a LinkedHashMap in insertion order, because the default constructor
 * does not enable access order. Once it holds more than DiskCache.memoryCapacity entries, it
 * evicts its eldest entry and hands it to a DiskWriteTask.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public class LruMemoryCache extends LinkedHashMap<String, JsonModel> {
	final DiskCache diskCache;
	public LruMemoryCache(DiskCache diskCache) {
		super();
		this.diskCache = diskCache;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, JsonModel> eldest) {
		boolean remove = 
			DiskCache.memoryCapacity < size()
			&& diskCache.pendingWrites != null
			&& eldest != null && eldest.getKey() !=null && eldest.getValue() != null;
		if(remove){
			// Make the data available while the write completes
			diskCache.pendingWrites.put(eldest.getKey(), eldest.getValue()); 
			final String fileName = "Disk-"+ eldest.getKey() + ".txt";
			File disk = new File(diskCache.directory,fileName);
			// A missing file has lastModified 0, so it is always written; a file touched within
			// the last five minutes is not rewritten.
			if(System.currentTimeMillis() - disk.lastModified() > DiskCache.MAX_CACHE_AGE_INTERVAL){
				diskCache.writeTask = new DiskWriteTask(this);
				try
				{
					diskCache.writeTask.execute(eldest);
				}
				catch(RejectedExecutionException rjectexcp)
				{
				}
			}
		}
		return remove;
	}
}
