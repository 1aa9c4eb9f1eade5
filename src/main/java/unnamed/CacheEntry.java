package unnamed;

import java.util.logging.Logger;

/**
 * An entry in a chain of the <em>ChainedCache</em> class.
 *
 */
public class CacheEntry {

    private static Logger logger = Logger.getLogger(CacheEntry.class.getName());

    /** The next entry in the chain. */
    CacheEntry next;

    /** The resource reference. */
    Resource value;


    /** Constructs a chained cache entry for the given resource. */
    public CacheEntry(Resource resource) {
        // next starts as null, so a new entry is a one-element chain until ChainedCache links it.
        value = resource;
    }


    /**
     * Returns the next cache entry in the chain or <em>NULL</em> if this is
     * the last entry.
     */
    public CacheEntry getNext() {
        // next is package-private, so ChainedCache relinks entries directly. Code outside the
        // package can only read the link through this getter.
        return next;
    }


    /** Returns the resource reference for this chained cache entry. */
    public Resource getValue() {
        return value;
    }

}
