package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Caches resources by name. Resources that share a name are kept in a chain
 * of entries.
 */
public class ChainedCache {

    private static Logger logger = Logger.getLogger(ChainedCache.class.getName());

    /**
     * Maps a name to the head entry of its chain. This class keeps a key present only while its
     * chain has at least one entry.
     */
    private HashMap map;

    /**
     * Counts entries across all chains, not names, so two resources under one name count as 2.
     */
    private int size;


    /**
     * Constructs an empty chained cache.
     * 
     * @param cacheSize
     *            The size of the hash to allocate.
     */
    public ChainedCache(int cacheSize) {
        // cacheSize is only the initial HashMap capacity. Nothing here evicts entries, so the
        // cache grows past it.
        map = new HashMap(cacheSize);
    }


    /** Clears all entries in this cache. */
    public synchronized void clear() {
        map.clear();
        size = 0;
    }


    /** Adds a resource to the cache. */
    public synchronized void add(Resource resource) {

        // Adding the same resource twice creates two entries, and remove drops only one per call.
        CacheEntry entry = new CacheEntry(resource);

        // insert right after the head of the chain
        CacheEntry ptr = (CacheEntry) map.get(resource.getName());
        // The head stays the first resource added under a name, and each later one goes second.
        // Adding A, B and C under one name gives the chain A, C, B.
        if (ptr == null) {
            map.put(resource.getName(), entry);
        } else {
            entry.next = ptr.next;
            ptr.next = entry;
        }

        size++;
    }


    /** Removes a resource from the cache. */
    public synchronized boolean remove(Resource resource) {

        CacheEntry next = (CacheEntry) map.get(resource.getName());
        if (next == null) {
            return false;
        }
        // Matches by identity, not equals(), so an equal but distinct object is not removed.
        if (next.value == resource) {
            // Removing the last entry drops the key, so no name maps to an empty chain.
            if (next.next == null) {
                map.remove(resource.getName());
            } else {
                map.put(resource.getName(), next.next);
            }
            size--;
            return true;
        }
        CacheEntry prev = next;
        next = next.next;
        while (next != null) {
            if (next.value == resource) {
                prev.next = next.next;
                size--;
                return true;
            }
            prev = next;
            next = next.next;
        }

        return false;
    }


    /**
     * Returns the cached resource that is equal to the resource specified, or
     * null if there is none.
     */
    public synchronized Resource find(Resource resource) {

        CacheEntry entry = getEntry(resource.getName());
        while (entry != null) {
            // find matches by equals(), whereas lookup matches by start and size, and remove
            // matches by identity.
            if (entry.value.equals(resource)) {
                return entry.value;
            }
            entry = entry.next;
        }

        return null;
    }


    /**
     * Returns the cached resource with the given name, start and size, or null
     * if there is none.
     */
    public synchronized Resource lookup(String resource, int start, int size) {

        CacheEntry entry = getEntry(resource);
        while (entry != null) {
            // The size parameter shadows the field, so this compares against the argument, not the
            // entry count.
            if (entry.value.start == start && entry.value.size == size) {
                return entry.value;
            }
            entry = entry.next;
        }

        return null;
    }


    /** Returns an iterator of chained entries. */
    public Iterator iterator2() {

        // This method is not synchronized and the values view is live. Hold this cache's lock
        // while iterating, as toString does. Each element is the head of a chain.
        return Collections.unmodifiableCollection(map.values()).iterator();
    }


    /** Returns the head of the chain stored under the given key. */
    public synchronized CacheEntry getEntry(String key) {

        // Returns the live head, so walking next sees later changes to the chain.
        return (CacheEntry) (map.get(key));
    }


    /** Prints the state of this cache. */
    public synchronized String toString() {

        StringBuffer str = new StringBuffer();

        str.append("	---- cache ----");

        Iterator iterator = iterator2();
        while (iterator.hasNext()) {
            CacheEntry entry = (CacheEntry) (iterator.next());
            while (entry != null) {
                str.append("\n		" + entry.value);
                entry = entry.next;
            }
        }

        return str.toString();

    }


}
