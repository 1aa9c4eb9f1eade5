/*
 * Immutable once built: start and size are package-visible final ints that same-package code reads
 * directly, while the name is reached through getName.
 */
package unnamed;

/**
 * A named piece of data, size bytes long from start, as kept in a ChainedCache. Several resources
 * may share one name.
 */
public class Resource {

    private final String name;

    /** Offset of the first byte. */
    final int start;

    /** Length in bytes. */
    final int size;

    public Resource(String name, int start, int size) {
        this.name = name;
        this.start = start;
        this.size = size;
    }

    public String getName() {
        return name;
    }
}
