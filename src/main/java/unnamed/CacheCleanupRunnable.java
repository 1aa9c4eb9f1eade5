/*
 * Janitor loop for a DiskCache: it sleeps the cleaning interval, then trims, forever. Interrupts
 * are swallowed, so the loop never exits.
 */
package unnamed;

class CacheCleanupRunnable implements Runnable {
	final DiskCache cache;
    CacheCleanupRunnable(DiskCache cache){
    	this.cache = cache;
    }

    public void run(){
        while(true){
            try {
				Thread.sleep(DiskCache.MAX_CACHE_CLEANING_INTERVAL);
			} catch (InterruptedException e) {
			}
            cache.trimDiskCache();
        }
    }
}
