package unnamed;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two levels: an in-memory map of up to memoryCapacity entries, with evicted entries written to
 * "Disk-<key>.txt" files in directory. Keys are expected to be Strings.
 */
public class DiskCache extends AbstractMap <String, JsonModel> {
	File directory;
	private long lastCleanupTime = System.currentTimeMillis();
	// Limit memory cache to 10 entries
	static int memoryCapacity = 10;
	private static ConcurrentHashMap<File, DiskCache> instances = 
        new ConcurrentHashMap<File, DiskCache>();

	private final Map<String, JsonModel> memoryMap;
	final ConcurrentHashMap<String, JsonModel> pendingWrites;

	/**
	 * AbstractMap builds iteration, keySet, values, equals and hashCode on this method, so those
	 * operations throw.
	 */
	@Override
	public Set<Map.Entry<String, JsonModel>> entrySet() {
	    throw new RuntimeException("NOT VALID OPERATION");
	}

	public JsonModel removeEntry(Object key) {
	    return null;
	}

    @Override
    public JsonModel get(Object key) {
        return getEntry(key);
    }

    @Override
    public JsonModel put(String key, JsonModel value) {
        return putValue(key, value);
    }
    
    @Override
    public JsonModel remove(Object key) {
        return removeEntry(key);
    }
    
    /**
     * Multiton pattern prevents 2 disk caches in the same directory.
     */
    public synchronized static DiskCache getInstance(final File directory) {
        if (instances.get(directory) == null) {
            instances.put(directory, new DiskCache(directory));
        }
        return instances.get(directory);
    }

    @Override
    public int size() {
    	// Counts only entries in memory, not pending or on-disk ones.
    	return memoryMap.size();
    }

	/**
	 * Each instance starts a cleanup thread that never ends. The thread keeps a reference to the
	 * cache.
	 */
	private DiskCache(File dir) {
		super();
		directory = dir;
		Thread janitor = new Thread(new CacheCleanupRunnable(this));
        janitor.start();
		memoryMap = Collections.synchronizedMap(new LruMemoryCache(this));
		pendingWrites = new ConcurrentHashMap<String, JsonModel>();
	}

	AsyncTask<Entry<String, JsonModel>, Void, String> writeTask;

	/**
	 * Empty the in-memory cache only of objects, does not effect the disk cache.
	 */
	public void clearMemory() {
		memoryMap.clear();
	}

	/**
	 * Empty the Disk cache of files and the memory cache of objects.
	 */
	public void deleteAll(){
		// Pending writes are not cleared, so a write already running can recreate a file
		// afterwards.
		clearMemory();
		File[] files = directory.listFiles();
		for (File f : files) {
			f.delete();
		}
	}

	private static final long MILLISECONDS_PER_HOUR = 3600 * 1000;
	/**
	 * These limits are compared with File.length() totals in bytes.
	 */
	public static final long MAX_CACHE_CLEANING_INTERVAL = MILLISECONDS_PER_HOUR / 120; // 30 seconds
	public static final long MAX_CACHE_AGE_INTERVAL = MILLISECONDS_PER_HOUR / 12; // 5 minutes
    static final long DISK_CAPACITY = 0x2400000L; // 36 meg
    static final long TRIM_DISK_CACHE_TO_SIZE = 0x1B00000L; // 27 meg

	/**
	 * Remove all old files from the Disk cache.
	 */
	public void trimDiskCache(){
		if(System.currentTimeMillis() - lastCleanupTime > MAX_CACHE_CLEANING_INTERVAL){
			lastCleanupTime = System.currentTimeMillis();
			File[] files = directory.listFiles();
			int totalMeg = 0;
			for (File f : files) {
				long age = System.currentTimeMillis() - f.lastModified(); 
				if(age > MAX_CACHE_AGE_INTERVAL){
					f.delete();
				} else{
					totalMeg += f.length();
				}
			}
			if(totalMeg > DISK_CAPACITY) {
				// need to trim some more files, start with the oldest
				File[] ordered = directory.listFiles();
				Comparator<File> comparator = new FileAgeComparator(this);
				Arrays.sort(ordered, comparator);
				for (int i = 0; i < ordered.length && totalMeg > TRIM_DISK_CACHE_TO_SIZE; i++) {
					totalMeg -= ordered[i].length();
					ordered[i].delete();
					// Pauses 2 s after the 1st, 11th, 21st and later deletions, and the caller
					// blocks for each pause.
					if((i % 10) == 0) {
						try {
							Thread.sleep(2 * 1000);
						} catch (InterruptedException e) {
						}
					}
				}
			}
		}
	}
	

	/**
	 * Store the value in memory first, if the in memory cache is full the LRU entry
	 * will be "saved" to disk in the background.
	 * @return the value previously held in memory for the key
	 */
	public JsonModel putValue(String key, JsonModel value) {
		// Only the memory value is returned. Disk and pending entries are not checked, and the put
		// can evict the eldest entry to disk.
		JsonModel prevResult = memoryMap.get(key);
		memoryMap.put(key, value);
		return prevResult;
	}

	/**
	 * An item is considered to be present in the cache if it is in memory, or
	 * on disk.
	 */
	@Override
    public boolean containsKey(Object key) {
	    // A file counts as present from its existence alone. A corrupt file is only detected and
	    // deleted when read.
	    return key != null && (containsInMemory(key) || existsOnDisk(key));
	}

	/**
	 * Checks if the key is in the in-memory cache or waiting to be written.
	 * @param key
	 * @return true if the in-memory cache contains the given key.
	 */
	public boolean containsInMemory(Object key) {
		return key !=null && (memoryMap.containsKey(key) || pendingWrites.containsKey(key));
	}

	/**
	 * Check if a file exists on disk for a given key.
	 * @param key
	 * @return true if the disk cache contains the given key.
	 */
	public boolean existsOnDisk(Object key) {
		if(key != null){
			// Must build the same name as readEntry, LruMemoryCache and DiskWriteTask, from the
			// key's string form.
			final String fileName = "Disk-" + key + ".txt";
			File f = new File(directory,fileName);
			return f.exists();
		}
		return false;
	}

	/**
	 * Looks the key up in memory, then in the pending writes, then on disk.
	 */
    public JsonModel getEntry(Object key) {
        return readEntry(key, true);
    }
    
	/**
	 * Looks the key up in memory, then in the pending writes, then on disk.
	 * @param key
	 * @param updateMemoryCache true to put a value read from disk into the memory cache;
	 *            a value read from disk is only returned in that case.
	 */
	public JsonModel readEntry(Object key, boolean updateMemoryCache) {
		// A key is found in memory first, then in pending writes, then on disk. A value read from
		// disk refreshes the file's lastModified. Putting that value into memory can evict another
		// entry, and the cast throws ClassCastException for a non-String key.
		if(key != null){
			if(memoryMap.containsKey(key)){
				return memoryMap.get(key);
			}
			// Still waiting for disk?
			if(pendingWrites.containsKey(key))
				return pendingWrites.get(key);
			
			String fileName = "Disk-"+ key + ".txt";
			File f = new File(directory,fileName);
			if(f.exists()){		
				JsonModel result = readFromFile(f);
				if(result != null && updateMemoryCache){
					memoryMap.put((String)key, result);
					return result;
				}
			}
		}
		return null;
	}

    @Override
	public String toString(){
		return getClass().getSimpleName();
	}

	/**
	 * Writes, does not syncronize an external object because the calling class should have done that if necessary.
	 */
	static void writeToFile(File theDir, JsonModel result) {
		int sequence = Integer.MAX_VALUE;
		if(result.hasSequence()){
			sequence = result.getSequence();
		}
		Writer writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(theDir), 32*1024);
			writer.write(sequence + "@" + JsonModel.serialize(result));
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if(writer !=null) {
					try {
						writer.close();
					} catch (IOException e) {
					}
			}
		}
	}

	/**
	 * Returns null and deletes the file when the header is missing, the sequence is not a number
	 * or parsing fails.
	 */
	private static JsonModel readFromFile(File theDir) {
		BufferedReader reader = null;
		JsonModel result = null;
		try {
			if(theDir.exists()){
				reader = new BufferedReader(new FileReader(theDir),32*1024);
				char[] buffer = new char[32*1024];
				StringBuffer fileContents = new StringBuffer();
		        int read = 0;
		        while ((read = reader.read(buffer)) != -1) {
		            fileContents.append(buffer, 0, read);
		        }
		        Integer sequence = null;
		        int delim = fileContents.indexOf("@", 0);
		        int endOfHeaders = fileContents.indexOf("{", 0);
		        // The header counts only when an '@' comes before the first '{'. With no '{' at
		        // all, endOfHeaders is -1 and the header is rejected.
		        if(delim >=0 && delim < endOfHeaders) {
		        	sequence = Integer.parseInt(fileContents.substring(0, delim));
		        	delim = delim + 1;
		            fileContents.delete(0, delim);
		        }
	
		        if (sequence == null) {
		            throw new Exception("Cache file missing schema version header information");
		        }
		        result = (JsonModel) JsonModel.parse(fileContents.toString(),sequence);
		        // Touching the file keeps it from age-based trimming and moves it later in the
		        // oldest-first order.
		        theDir.setLastModified(System.currentTimeMillis());
			}
		} catch (Exception e) {
			e.printStackTrace();
			theDir.delete();
		} finally {
			if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
					}
			}
		}
		return result;
	}
}
